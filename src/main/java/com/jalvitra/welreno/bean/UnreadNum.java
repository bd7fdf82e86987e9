package com.jalvitra.welreno.bean;

/**
 * Answer of sms/unread-num.
 */
public class UnreadNum {
    public int num;
}

package com.jalvitra.welreno.bean;

/**
 * Answer of uc/ready-bonus: the id the red packet is paid under.
 */
public class RedPacketId {
    public String payId;
}

/*
 * Result of marking all messages read, holding only update_status.
 */
package com.welreno.im.message.bean;

/**
 * 全部已读的结果
 */
public class MsgReadAll {
    public int update_status;
}

/*
 * Result of marking one message read. update_status 1 means updated.
 */
package com.welreno.im.message.bean;

/**
 * 标记已读的结果：1 有更新
 */
public class UpdateStatusBean {
    public int update_status;
}

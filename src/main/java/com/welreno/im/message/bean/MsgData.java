/*
 * One notice row of a message list. is_read equal to 1 means read.
 */
package com.welreno.im.message.bean;

/**
 * 一条通知
 */
public class MsgData {
    public String id;
    public String title;
    public String content;
    public String url;
    public String create_time;
    public int is_read;
}

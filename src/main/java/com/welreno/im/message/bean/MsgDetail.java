/*
 * The detail of one notice: title, content, link and creation time.
 */
package com.welreno.im.message.bean;

/**
 * 通知详情
 */
public class MsgDetail {
    public String id;
    public String title;
    public String content;
    public String url;
    public String create_time;
}

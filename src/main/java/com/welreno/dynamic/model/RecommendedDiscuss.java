/*
 * A read-only holder of three strings; with no setters, they never change after filling.
 */
package com.welreno.dynamic.model;

/**
 * One comment line under a recommended trend.
 */
public class RecommendedDiscuss {
    private String user_name;
    private String reply_user_name;
    private String content;

    public String getUser_name() { return user_name; }

    public String getReply_user_name() { return reply_user_name; }

    public String getContent() { return content; }
}

package com.welreno.dynamic.model;

/**
 * Answer of sq-active/reply.
 */
public class Reply {
    public String tips;
    public String url;
}

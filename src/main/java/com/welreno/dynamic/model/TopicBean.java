package com.welreno.dynamic.model;

/**
 * A topic with its latest post, as the home page lists it.
 */
public class TopicBean {
    public String topic_id;
    public String topic_title;
    public String topic_cover;
    public String describe;
    public String posts_count;
    public String focuse_count;
    public String visit_count;
    public int active_id;
    public String active_title;
    public String name;
    public String header;
    public String time_str;
}

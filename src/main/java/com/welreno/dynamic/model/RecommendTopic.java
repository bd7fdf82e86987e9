/*
 * Holds one topic as strings, counts included. focus_state is the only field with a setter, so it
 * is the one value a screen can change after loading.
 */
package com.welreno.dynamic.model;

/**
 * One topic of a topic list.
 */
public class RecommendTopic {
    private String topic_id;
    private String topic_title;
    private String img_bg_url;
    private String trend_num;
    private String focus_num;
    private String focus_state;

    public String getTopic_id() { return topic_id; }
    public String getTopic_title() { return topic_title; }
    public String getImg_bg_url() { return img_bg_url; }
    public String getTrend_num() { return trend_num; }
    public String getFocus_num() { return focus_num; }
    public String getFocus_state() { return focus_state; }
    public void setFocus_state(String focus_state) { this.focus_state = focus_state; }
}

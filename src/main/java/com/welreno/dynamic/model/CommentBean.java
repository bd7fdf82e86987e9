/*
 * Holds one comment: who wrote it, its text and times, counts, an optional listen link and share
 * data. The fields are private and read through getters. praise and praise_count are the only
 * fields with setters, so those two can change in place while everything else stays as loaded.
 */
package com.welreno.dynamic.model;

import com.welreno.ydlcommon.data.ShareData;

/**
 * One comment of a trend, as the detail and the comment list return it.
 */
public class CommentBean {
    private int id;
    private String uid;
    private String name;
    private String content;
    private String avatar;
    private String header;
    private int gender;
    private int user_type;
    private int identity_certified;
    private String time;
    private String time_str;
    private int praise;
    private int praise_count;
    private int replycount;
    private String zan_name;
    private String to_name;
    private String to_content;
    /**
     * is_zan has no setter, unlike praise and praise_count.
     */
    private int is_zan;
    private String doctor_id;
    /**
     * isAvailable and isOpenListen are int flags, not booleans.
     */
    private int isAvailable;
    private int isOpenListen;
    private String listenLinkUrl;
    /**
     * Share data comes as a nested ShareData object rather than flat fields.
     */
    private ShareData share_data;

    public int getId() { return id; }
    public String getUid() { return uid; }
    public String getName() { return name; }
    public String getContent() { return content; }
    public String getAvatar() { return avatar; }
    public String getHeader() { return header; }
    public int getGender() { return gender; }
    public int getUser_type() { return user_type; }
    public int getIdentity_certified() { return identity_certified; }
    public String getTime() { return time; }
    public String getTime_str() { return time_str; }
    public int getPraise() { return praise; }
    public void setPraise(int praise) { this.praise = praise; }
    public int getPraise_count() { return praise_count; }
    public void setPraise_count(int praise_count) { this.praise_count = praise_count; }
    public int getReplycount() { return replycount; }
    public String getZan_name() { return zan_name; }
    public String getTo_name() { return to_name; }
    public String getTo_content() { return to_content; }
    public int getIs_zan() { return is_zan; }
    public String getDoctor_id() { return doctor_id; }
    public int getIsAvailable() { return isAvailable; }
    public int getIsOpenListen() { return isOpenListen; }
    public String getListenLinkUrl() { return listenLinkUrl; }
    public ShareData getShare_data() { return share_data; }
}

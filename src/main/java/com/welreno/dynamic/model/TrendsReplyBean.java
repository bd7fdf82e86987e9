/*
 * Holds the reply detail in three read-only parts: the post (Info), the single comment (Comment)
 * and the avatars in members. Comment.setIs_zan is the only setter, so that flag can be updated on
 * the shown comment without rebuilding the object.
 */
package com.welreno.dynamic.model;

import java.util.List;

/**
 * Answer of sq-active/reply-detail: the post, one comment and who liked it.
 */
public class TrendsReplyBean {
    private Info info;
    private Comment comment;
    /**
     * Reuses TrendsInfoBean.ZanImg, so each entry holds only a head and a uid.
     */
    private List<TrendsInfoBean.ZanImg> members;

    public Info getInfo() { return info; }
    public Comment getComment() { return comment; }
    public List<TrendsInfoBean.ZanImg> getMembers() { return members; }

    public static class Info {
        private String uid;
        private int active_id;
        private String header;
        private String name;
        private String time_str;
        private String content;
        /**
         * zan_count is an int, while total_comments is a string, so they need different handling
         * when shown.
         */
        private int zan_count;
        private String total_comments;

        public String getUid() { return uid; }
        public int getActive_id() { return active_id; }
        public String getHeader() { return header; }
        public String getName() { return name; }
        public String getTime_str() { return time_str; }
        public String getContent() { return content; }
        public int getZan_count() { return zan_count; }
        public String getTotal_comments() { return total_comments; }
    }

    public static class Comment {
        private String uid;
        private int id;
        private String name;
        private String header;
        private int gender;
        private String time_str;
        private String content;
        private int user_type;
        /**
         * is_delete and is_zan are int flags, not booleans.
         */
        private int is_delete;
        private int is_zan;

        public String getUid() { return uid; }
        public int getId() { return id; }
        public String getName() { return name; }
        public String getHeader() { return header; }
        public int getGender() { return gender; }
        public String getTime_str() { return time_str; }
        public String getContent() { return content; }
        public int getUser_type() { return user_type; }
        public int getIs_delete() { return is_delete; }
        public int getIs_zan() { return is_zan; }
        public void setIs_zan(int is_zan) { this.is_zan = is_zan; }
    }
}

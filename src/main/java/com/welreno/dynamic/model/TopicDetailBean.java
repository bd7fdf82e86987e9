/*
 * Plain data model for a topic detail response: the topic's text and counters, share info, member
 * avatars and a list of top entries. TopicTopData returns its four string fields through the
 * ITopTrends getters, so it can be handled wherever ITopTrends is expected, alongside
 * TrendsListBean.ExtData.
 */
package com.welreno.dynamic.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class TopicDetailBean {

    /**
     * Int counters absent from the data stay 0.
     */
    public int totalMembers;
    public Topic topic;
    public Share share;
    public List<TopicTopData> top_data;
    public List<Member> members;

    public static class Topic {
        public String title;
        public String description;
        public String cover;
        public int postsCount;
        public int visitCount;
        public int focusCount;
        /**
         * Kept as a String, not a boolean, so callers compare the text value.
         */
        public String isFocused;
    }

    public static class Share {
        public String title;
        public String desc;
        public String cover;
        public String shareUrl;
    }

    /**
     * Each getter returns the public field of the same name directly. The fields can also be read
     * or set without the interface.
     */
    public static class TopicTopData implements ITopTrends {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getTitle() {
            return title;
        }

        @Override
        public String getIs_top() {
            return is_top;
        }

        @Override
        public String getCreate_time() {
            return create_time;
        }

        public String id;
        public String title;
        public String is_top;
        public String create_time;
    }

    /**
     * Only an avatar URL and uid per member.
     */
    public static class Member {
        public String head;
        public String uid;
    }
}

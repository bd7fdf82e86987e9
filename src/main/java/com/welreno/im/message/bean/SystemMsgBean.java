/*
 * One system message post, with its post time and one or more content items. Gson-style getters
 * expose the fields, and there are no setters, so values come only from deserialization.
 */
package com.welreno.im.message.bean;

import com.welreno.ydlcommon.data.ShareData;

import java.util.List;

/**
 * 系统消息：一条或多条（图文）
 */
public class SystemMsgBean {
    private String post_time;
    private List<SystemMBean> items;

    public String getPost_time() {
        return post_time;
    }

    public List<SystemMBean> getItems() {
        return items;
    }

    /**
     * One content item of a post: text, image URL, link and share data. Any of these may be null
     * when the server omits it.
     */
    public static class SystemMBean {
        private String content;
        private String image_url;
        private String link;
        private ShareData share;

        public String getContent() {
            return content;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getLink() {
            return link;
        }

        public ShareData getShare() {
            return share;
        }
    }
}

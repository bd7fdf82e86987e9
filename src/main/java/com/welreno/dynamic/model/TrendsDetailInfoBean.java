/*
 * Gson model for one trend's detail view. It holds the post in active, the ads, the comments, and
 * members as ZanImg entries. TrendBody describes the post, with IMage entries for its attached
 * images and an ExtAd card. Ad also builds a text dump of its fields.
 */
package com.welreno.dynamic.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.ydlcommon.data.ShareData;

import java.util.ArrayList;
import java.util.List;

public class TrendsDetailInfoBean {
    public TrendBody active;
    public List<Ad> adsData;
    public List<CommentBean> comments;
    public List<ZanImg> members;

    public static class Ad {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int focId;
        public String adImg;
        public String url;
        public String title;
        public String content;
        public ShareData share;
        public int visitCount;


        @Override
        public String toString() {
            // When PatchProxy reports the call as supported, its string is returned instead of the
            // built text.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6534, new Class[0], String.class);
            if (result.isSupported) {
                return (String) result.result;
            } else {
                // Text fields are wrapped in single quotes, and share appears through ShareData's
                // own toString. A null share prints as "null".
                return "Ad{" +
                        "focId=" + focId +
                        ", adImg='" + adImg + '\'' +
                        ", url='" + url + '\'' +
                        ", title='" + title + '\'' +
                        ", content='" + content + '\'' +
                        ", share=" + share +
                        ", visitCount=" + visitCount +
                        '}';
            }
        }
    }

    public static class ZanImg {
        public String head;
        /**
         * uid is an int here, while TrendBody.uid is a String.
         */
        public int uid;

        public ZanImg() {
        }

        /**
         * Lets code build an entry directly. The empty constructor above keeps a no-argument form
         * available for Gson.
         */
        public ZanImg(String head, int uid) {
            this.head = head;
            this.uid = uid;
        }
    }

    public static class TrendBody {
        public int gender;
        public int id;
        public String uid;
        public String multitextType;
        public String name;
        /**
         * Reads either header or avatar from the JSON.
         */
        @SerializedName(value = "header", alternate = {"avatar"})
        public String header;
        public String title;
        public String content;
        public int zanCount;
        public int replyCounter;
        public String timeStr;
        public String from;
        /**
         * Detail images carry width and height with the URL. In TrendsListBean.Trend, bigAttach is
         * a plain list of URL strings.
         */
        public ArrayList<IMage> bigAttach;
        public int isZan;
        public ExtAd ext;
        /**
         * Flags are ints. Reading accepts the camelCase name or the snake_case alternate.
         */
        @SerializedName(value = "isSelf", alternate = {"is_self"})
        public int is_self;
        @SerializedName(value = "isFocused", alternate = {"is_focused"})
        public int is_focused;
        /**
         * visitCount is a String, while ZanImg and the other counters here are ints.
         */
        public String visitCount;
        public String topicTitle;
        public int topicId;
        public int is_top;
    }

    /**
     * Same shape as TrendsListBean.Trend.Ext: a title, a cover and a url.
     */
    public static class ExtAd {
        public String title;
        public String cover;
        public String url;
    }

    public static class IMage {
        public int width;
        public int height;
        public String url;
    }
}

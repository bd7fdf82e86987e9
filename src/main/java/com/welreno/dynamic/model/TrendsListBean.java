/*
 * Gson model for one page of the trend list: status fields, the trends in data, banners and
 * ext_data entries. Most Trend fields accept both snake_case and camelCase keys through
 * SerializedName alternates, so one class parses either form, and Gson writes the primary name
 * when serializing. ExtData returns its fields through ITopTrends, like
 * TopicDetailBean.TopicTopData.
 */
package com.welreno.dynamic.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.welreno.ydlcommon.data.ShareData;

import java.util.List;

/**
 * @场景 存放列表数据解析的model
 */

public class TrendsListBean {


    /**
     * Response status fields. Int values absent from the JSON stay 0.
     */
    public String msg;
    public int status;
    public int code;
    public int array_flag;
    public List<Trend> data;
    public List<Banner> bannerResps;
    /**
     * Reads ext_data or extData.
     */
    @SerializedName(value = "ext_data", alternate = {"extData"})
    public List<ExtData> ext_data;

    public static class ExtData implements ITopTrends {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Empty-string defaults mean the getters return "" rather than null when a key is absent.
         * An explicit JSON null still replaces them.
         */
        public String id = "";
        public String title = "";
        /**
         * Accepts is_top or isTop. Serializing writes is_top.
         */
        @SerializedName(value = "is_top", alternate = {"isTop"})
        public String is_top = "";
        @SerializedName(value = "create_time", alternate = {"createTime"})
        public String create_time = "";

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
    }

    /**
     * One list entry. A JSON key matching neither the primary name nor its alternate leaves the
     * field at its default.
     */
    public static class Trend {
        public String uid;
        public String name;
        public String id;
        public String avatar;
        public String title;
        public String content;
        @SerializedName(value = "zan_count", alternate = {"zanCount"})
        public int zanCount;
        @SerializedName(value = "comments_count", alternate = {"commentsCount"})
        public int commentsCount;
        @SerializedName(value = "time_str", alternate = {"timeStr"})
        public String timeStr;
        public String from;
        /**
         * An int here, while TrendsDetailInfoBean.TrendBody.multitextType is a String.
         */
        @SerializedName(value = "multitext_type", alternate = {"multitextType"})
        public int multitextType;
        /**
         * Attachments are plain URL strings, unlike the detail model's IMage objects with width
         * and height.
         */
        @SerializedName(value = "small_attach", alternate = {"smallAttach"})
        public List<String> smallAttach;
        @SerializedName(value = "big_attach", alternate = {"bigAttach"})
        public List<String> bigAttach;
        @SerializedName(value = "is_zan", alternate = {"isZan"})
        public int isZan;
        /**
         * Fields with no SerializedName, such as comments, match only their exact Java name.
         */
        public List<Comments> comments;
        /**
         * gender is a String here, but an int in TrendsDetailInfoBean.TrendBody.
         */
        public String gender;
        public String url;
        public Ext ext;
        @SerializedName(value = "foc_id", alternate = {"focId"})
        public int focId;
        /**
         * Accepts is_ad or isAd.
         */
        @SerializedName(value = "is_ad", alternate = {"isAd"})
        public int isAd;
        @SerializedName(value = "ad_img", alternate = {"adImg"})
        public String adImg;
        public String utype;
        /**
         * Kept as a String, unlike the int zanCount and commentsCount.
         */
        @SerializedName(value = "visit_count", alternate = {"visitCount"})
        public String visitCount;
        @SerializedName(value = "topic_id", alternate = {"topicId"})
        public String topicId;
        @SerializedName(value = "topic_title", alternate = {"topicTitle"})
        public String topicTitle;
        /**
         * These have no alternates, so only is_hot and is_top are read.
         */
        public int is_hot;
        public int is_top;
        public ShareData share;

        /**
         * Mirrors TrendsDetailInfoBean.ExtAd: a title, a cover and a url.
         */
        public static class Ext {
            public String title;
            public String cover;
            public String url;
        }

        /**
         * Carries only names and text. It has no ids or timestamps.
         */
        public static class Comments {
            public String name;
            public String to_name;
            public String content;
        }
    }

    /**
     * Banner fields are all Strings. The ids and links are kept as text.
     */
    public static class Banner {
        public String bannerId;
        public String bannerImageUrl;
        public String bannerTitle;
        public String bannerLinkUrl;
    }
}

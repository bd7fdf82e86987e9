/*
 * Holds one section of a home-feed ask list as Gson parses it: a list of posts, optional banners
 * and extra ask records, with one nested class for each kind of JSON object. Gson fills the fields
 * by reflection after the no-arg constructor runs, so a key missing from the JSON keeps the
 * default declared here: null for references and 0 for Int. Fields with alternate names take
 * either the camelCase or the snake_case key into the same property.
 */
package com.obtenia.home_module.model.bean

import com.google.gson.annotations.SerializedName

class HomeAskBean : HomeItemBaseBean {

    var data: List<DataBean>? = null
    var bannerResps: List<BannerResp>? = null

    @SerializedName(value = "ext_data", alternate = ["extData"])
    var ext_data: List<ExtDataBean>? = null

    /**
     * Gson picks this no-arg constructor when it deserialises, so parsed instances pass false to
     * the base class; the second constructor lets code set realEmpty itself.
     */
    constructor() : super(false) {}

    constructor(realEmpty: Boolean) : super(realEmpty) {}

    /**
     * One feed post; flags such as isZan, isSelf and isFocused are Int and default to 0, so a
     * missing key reads the same as an explicit 0.
     */
    class DataBean {

        /**
         * Typed Any?, so this field accepts any JSON shape; Gson yields numbers as Double and
         * objects as maps, and callers must check the runtime type.
         */
        var share: Any? = null
        var from: String? = null
        var isZan: Int = 0
        /**
         * Gson writes this field directly by reflection and skips the setter, which runs only when
         * Kotlin code assigns isAd.
         */
        @SerializedName(value = "isAd", alternate = ["is_ad"])
        var isAd: Int = 0
            set(value: Int) {
                field = value
            }

        var avatar: String? = null
        var bigAttach: List<*>? = null
        var smallAttach: List<*>? = null
        var gender: Int = 0
        @SerializedName(value = "timeStr", alternate = ["time_str"])
        var timeStr: String? = null
        var content: String? = null
        var multitextType: Int = 0
        var commentsCount: Int = 0
        var ext: Any? = null
        var replyCounter: Int = 0
        var name: String? = null
        var focId: Int = 0
        var utype: Int = 0
        var uid: Int = 0
        var zanCount: Int = 0
        var comments: List<CommentsBean>? = null
        var askTag: String? = null
        var visitCount: Int = 0
        var title: String? = null
        var isSelf: Int = 0
        var adImg: String? = null
        var extContent: String? = null
        var topicTitle: String? = null
        var header: String? = null
        var isFocused: Int = 0
        var url: String? = null
        var hits: Int = 0
        var id: Int = 0
        var topicId: Int = 0

        class CommentsBean {
            @SerializedName(value = "doctorId", alternate = ["doctor_id"])
            var doctorId: Int = 0
            @SerializedName(value = "toContent", alternate = ["to_content"])
            var toContent: String? = null
            var askId: Int = 0
            var zan: Int = 0
            var isAvailable: Int = 0
            var gender: Int = 0
            var content: String? = null
            @SerializedName(value = "toName", alternate = ["to_name"])
            var toName: String? = null
            @SerializedName(value = "userType", alternate = ["user_type"])
            var userType: Int = 0
            var isOpenListen: Int = 0
            var listenLinkUrl: String? = null
            var answerCreateTime: String? = null
            var name: String? = null
            var id: Int = 0
            var uid: Int = 0
            var userHead: String? = null
            /**
             * This field has no alternate name, so only the snake_case key fills it, unlike
             * timeStr on the post.
             */
            var time_str: String? = null
        }
    }

    /**
     * A raw ask record; its Any? fields take whatever type the server sends without failing the
     * parse.
     */
    class ExtDataBean {
        var createTime: String? = null
        var id: Int = 0
        var updateTime: Any? = null
        var tags: String? = null
        var checkStatus: Any? = null
        var isDelete: Int = 0
        var status: Int = 0
        var ffrom: String? = null
        var type: Int = 0
        var uid: Int = 0
        var isDoctorShow: Any? = null
        var isPublish: Any? = null
        var extContent: String? = null
        var topicId: Int = 0
        var content: String? = null
        var multitextType: Any? = null
        var operateStatus: Any? = null
        var parentId: Int = 0
        var showTips: Any? = null
        var favTotalNum: Int = 0
        var ip: String? = null
        var tags2: String? = null
        var doctorId: Int = 0
        var fsid: String? = null
        var topPage: Any? = null
        var channel: String? = null
        var browser: String? = null
        var topRule: Any? = null
        var askSource: String? = null
        var title: String? = null
        var deleteUser: String? = null
        var zhuishuTop: Int = 0
        var deleteTime: Any? = null
        var anonymous: Any? = null
        var isTop: Int = 0
        var isHot: Any? = null
        var zanCounter: Int = 0
        var hotTime: Int = 0
        var topTime: Int = 0
        var platform: String? = null
        var replyCounter: Int = 0
        var hits: Int = 0
    }

    class BannerResp {

        /**
         * Nullable, unlike the other Int fields: a missing key keeps 0, while an explicit JSON
         * null sets it to null.
         */
        var bannerId: Int? = 0
        var bannerImageUrl: String? = null
        var bannerTitle: String? = null
        var bannerLinkUrl: String? = null
    }
}

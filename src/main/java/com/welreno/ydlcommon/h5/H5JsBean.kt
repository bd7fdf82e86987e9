/*
 * Holds the URL of an H5 page together with a command made of an action name and a flat bag of
 * parameters. The nesting runs H5JsBean, then H5JsCmd, then Params, and each level is a nullable
 * property, so a parameter is reached through a null-safe chain such as cmd?.params?.id. Every
 * property is mutable and is either nullable or has a default, so an empty object can be built and
 * then filled in one property at a time.
 */
package com.welreno.ydlcommon.h5

import com.welreno.ydlcommon.data.ShareData

class H5JsBean {
    var url: String? = null
    var cmd: H5JsCmd? = null

    /**
     * Pairs an action name with its parameters; Params declares its own action_name, which is a
     * separate value from this one.
     */
    class H5JsCmd {
        var action_name: String? = null
        var params: Params? = null

        /**
         * Gathers the fields of many different commands in one class, so any single command sets
         * only some of them and the rest keep their defaults.
         */
        class Params {
            var url: String? = null
            var action_name: String? = null
            var weixin: String? = null
            /**
             * An unset Int field reads 0, so a missing id cannot be told apart from an id that was
             * set to 0.
             */
            var id: Int = 0
            var title: String? = null
            var uid: Int = 0
            var toUid: Int = 0
            var doctorId: Int = 0
            var test_items_id: Int = 0
            var docHead: String? = null
            var toName: String? = null
            var user_url: String? = null
            var doc_url: String? = null
            var toggleRightTopMenu: Int = 0
            var listenerId: Int = 0
            var phoneNumber: String? = null
            var orderStatus: Int = 0
            var orderStatusDesc: String? = null
            /**
             * Unlike the Int fields, the Double fields start as null, so an unset price is
             * distinguishable from a price of zero.
             */
            var orderPrice: Double? = null
            var orderContent: String? = null
            var type: String? = null
            var login: String? = null
            var orderid: String? = null
            var toggleShareMenu: Int = 0
            var share: ShareData? = null
            var payId: String? = null
            var money: String? = null
            var avliableMoney: Double? = null
            var orderId: String? = null
            var succ: String? = null
            var payTitle: String? = null
            var coupnPrice: Double? = null
            var schedule_time: String? = null
            var schedule_id: String? = null
            var doctor_id: Int = 0
            // start 电台
            var roomid: String? = null
            var roomname: String? = null
            var live_cid: String? = null
            var httpPullUrl: String? = null
            var hlsPushUrl: String? = null
            var host_name: String? = null
            var host_uid: Int = 0
            var host_head: String? = null
            var live_online_counter: Int = 0
            var live_status: Int = 0
            var replay_url: String? = null
            var start_time: String? = null
            // end 电台
            var switch: Boolean = false
            /**
             * Starts as an empty string rather than null, so reading it without a value gives "".
             */
            var couponMoney: String? = ""  // 优惠券金额
            var dot_flag: Boolean = false
            /**
             * Non-null with an empty default, so Kotlin callers cannot assign null; the custom
             * setter only stores the value.
             */
            var search_name: String = ""
            set(value) {
                field = value
            }
            var isFromQingShu: Int = 0
            var imageBase64:String? = null //图片base64编码
            var open_long:Int = 0
            /**
             * Nullable yet defaulting to 0, so it is null only when null is assigned explicitly;
             * price below follows the same pattern.
             */
            var testResultId: Int? = 0
            var price: Float? = 0.0f
            var confideUrl: String? = null
            /**
             * Defaults to 1, unlike the other Int fields, which default to 0.
             */
            var confideType: Int = 1
            var courseType:Int = 0
            var course_id:Int = 0
            var product_id: String? = null
            var tid:Int = 0
            var sourceUrl:String? = null
            var cate_id:Int = 0
            var liveType: String? = null
            var dsmId: Int = 0
            var goodsId: String? = null

            /**
             * Prints only a subset of the fields; share, imageBase64, price and goodsId, for
             * example, are left out.
             */
            override fun toString(): String {
                return "Params(url=$url, search_name='$search_name', id=$id, uid=$uid, toName=$toName, toUid=$toUid, " +
                        "docHead=$docHead, doctorId=$doctorId, listenerId=$listenerId, orderStatus=$orderStatus, " +
                        "orderStatusDesc=$orderStatusDesc, orderContent=$orderContent, action_name=$action_name, " +
                        "login=$login, orderid=$orderid, weixin=$weixin, phoneNumber=$phoneNumber, type=$type, " +
                        "dot_flag=$dot_flag, payId=$payId, money=$money, orderId=$orderId, succ=$succ, " +
                        "course_id=$course_id, tid=$tid, doctor_id=$doctor_id, open_long=$open_long, roomid=$roomid, " +
                        "roomname=$roomname, httpPullUrl=$httpPullUrl, hlsPushUrl=$hlsPushUrl, live_cid=$live_cid, " +
                        "host_uid=$host_uid, host_head=$host_head, live_status=$live_status, replay_url=$replay_url, " +
                        "start_time=$start_time, host_name=$host_name, live_online_counter=$live_online_counter, " +
                        "product_id=$product_id, schedule_id=$schedule_id, schedule_time=$schedule_time, " +
                        "cate_id=$cate_id)"
            }
        }
    }
}

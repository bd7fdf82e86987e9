/*
 * Receives JSON command strings from web pages and passes them to native handling. sendDataToOC
 * offers each string first to WebViewRouterManager, then to YDLRouterManager. Only if neither
 * takes it does it parse the string with Gson into an H5JsBean and branch on its action name and
 * url. The "ydl_app" branch ends in jumpAction, which maps each action name to one callback on the
 * shared wvEnventPro listener. Android calls @JavascriptInterface methods on a WebView background
 * thread rather than the main thread, so every listener callback reached from here runs on that
 * thread.
 */
package com.welreno.ydlcommon.h5

import android.webkit.JavascriptInterface
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.obtenia.js_module.manager.WebViewRouterManager
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.common.tools.LogUtil
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.router.YdlCommonRouterManager

/**
 * H5 交互协议处理
 */
class JavascriptHandler(listener: WebViewClientClickListener) {

    /**
     * Starts as the constructor's listener but stays a mutable nullable var. Most dispatches below
     * check it for null first, so assigning null makes those branches do nothing.
     */
    var wvEnventPro: WebViewClientClickListener? = listener

    /**
     * 用于JS调用原生的协议入口
     *
     * @param params 协议内容(JSON)
     */
    @JavascriptInterface
    fun sendDataToOC(params: String) {
        // Logs the raw payload before any routing, so every call is recorded, including ones that
        // fail to parse.
        LogUtil.i("js", params)
        LogUtil.d("sendDataToOC")

        // A new manager is built on every call. A true result means it handled the string as a
        // page jump, and nothing else runs.
        val webViewRouterManager = WebViewRouterManager()
        if (webViewRouterManager.toNative(params)) {//H5与原生跳转页面
            return
        }

        // Second router, consulted only after WebViewRouterManager declined. A true result again
        // ends processing.
        if (YDLRouterManager.router(params)) {
            return
        }
        val gson = Gson()
        // Malformed JSON throws JsonParseException, which is mapped to null. Gson also returns
        // null for empty input. The elvis return then drops both cases silently.
        val h5JsBean = try {
            gson.fromJson(params, H5JsBean::class.java)
        } catch (e: JsonParseException) {
            null
        } ?: return
        // Login is checked before the url field, so a "login" action is handled the same way
        // whatever url says. The match is exact and case-sensitive.
        if (h5JsBean.cmd?.action_name != null && h5JsBean.cmd!!.action_name!!.equals("login")) {
            if (wvEnventPro != null) {
                wvEnventPro!!.jumpLogin(h5JsBean.cmd?.params)
            }
            return
        }

        // The url value is a routing tag compared exactly with "http" or "ydl_app". Any other
        // value, including null, is ignored after parsing.
        if (h5JsBean.url.equals("http")) {// 跳转h5
            //如果params 的toUid 是0, 则直接打开H5
            if (h5JsBean.cmd != null && h5JsBean.cmd!!.params != null && h5JsBean.cmd!!.params!!.toUid == 0) {
                if (wvEnventPro != null) {
                    wvEnventPro!!.openH5(h5JsBean.cmd?.params?:null)
                }
                return
            }
            if (wvEnventPro != null) {
                // Chat is opened from the current user's uid and access token. The third argument
                // is always 0 here.
                wvEnventPro!!.chat(YdlCommonRouterManager.getYdlCommonRoute().getUid(), h5JsBean.cmd?.params?.toUid?:0,
                        0, YdlCommonRouterManager.getYdlCommonRoute().getAccessToken(), h5JsBean.cmd?.params?.isFromQingShu?:0)
            }
        } else if (h5JsBean.url.equals("ydl_app")) {

            if (wvEnventPro != null) {// 跳转本地其他界面
                // ydlNative receives cmd first, and then jumpAction also runs for the same bean.
                // Both callbacks fire for every "ydl_app" command.
                wvEnventPro!!.ydlNative(h5JsBean.cmd)
            }
            jumpAction(h5JsBean)
        }
    }

    /**
     * js直接进行函数调用
     *
     * @param jsData 协议内容
     */
    fun jumpAction(jsData: H5JsBean) {

        // Requires jsData.cmd to be non-null, because the when subject dereferences it with !!.
        // Action names are matched exactly, hyphenated forms included. A name with no branch does
        // nothing, since the when has no else.
        LogUtil.d("jumpAction")

        when (jsData.cmd!!.action_name) {
            "close" -> if (wvEnventPro != null) {/// js直接关闭H5
                wvEnventPro!!.closeWebKit()
            }
            "refresh" -> {
                if (wvEnventPro != null) {/// js刷新
                    wvEnventPro!!.refresh()
                }
            }
            "down_refresh" -> if (wvEnventPro != null) {
                wvEnventPro!!.switchDownRefresh(jsData.cmd?.params?:null)
            }
            "back" -> if (wvEnventPro != null) {
                wvEnventPro!!.back()
            }

            "hideStatusBar" -> if (wvEnventPro != null) {
                wvEnventPro!!.hideStatusBar()
            }
            "openRightTopMenu" -> if (wvEnventPro != null) {//显示右上角菜单
                wvEnventPro!!.openRightTopMenu()
            }

            "openShareMenu"//分享
            -> if (wvEnventPro != null) {
                wvEnventPro!!.openShareMenu(jsData.cmd?.params?:null)
            }
            "view-eval" -> if (wvEnventPro != null) {
                wvEnventPro!!.visitEval(jsData.cmd?.params?:null)
            }
            "modify-eval" -> if (wvEnventPro != null) {
                wvEnventPro!!.modifyEval(jsData.cmd?.params?:null)
            }
            "detail-sub" -> if (wvEnventPro != null) {
                wvEnventPro!!.detailSub(jsData.cmd?.params?:null)
            }

            "good_expert" -> {
                if (wvEnventPro != null) {/// 好评
                    wvEnventPro!!.goodExpert()
                }
            }
            "order" -> if (wvEnventPro != null) {/// 下单
                wvEnventPro!!.order(jsData.cmd?.params?:null)
            }

            "gowechat" -> if (wvEnventPro != null) {
                wvEnventPro!!.goWechat()
            }
            "copywechat" -> if (wvEnventPro != null) {
                wvEnventPro!!.copyWechat(jsData.cmd?.params?:null)
            }
            "pay" -> {
                if (wvEnventPro != null) {
                    wvEnventPro!!.pay(jsData.cmd?.params)
                }
            }
            "recharge" -> if (wvEnventPro != null) {
                wvEnventPro!!.recharge()
            }

            "chat" -> {
                if (wvEnventPro != null) {// 聊天
                    // Unlike the "http" path in sendDataToOC, this branch requires non-null params
                    // and passes toUid and isFromQingShu without defaults.
                    wvEnventPro!!.chat(YdlCommonRouterManager.getYdlCommonRoute().getUid(), jsData.cmd!!.params!!.toUid,
                            0, YdlCommonRouterManager.getYdlCommonRoute().getAccessToken(), jsData.cmd!!.params!!.isFromQingShu)
                }
            }

            "onorder_by_app" -> {
                if (wvEnventPro != null) {/// 申请随机
                    wvEnventPro!!.onOrderByApp(jsData.cmd?.params?:null)
                }
            }
            "chat_schedule" -> {
                if (wvEnventPro != null) {
                    wvEnventPro!!.chatSchedule(jsData.cmd?.params?:null)
                }
            }
            "bind_phone" -> {
                if (wvEnventPro != null) {/// 绑定手机号
                    wvEnventPro!!.bindPhone()
                }
            }
            "tel" -> {
                if (wvEnventPro != null) {/// 打电话
                    wvEnventPro!!.tel(jsData.cmd?.params?:null)
                }
            }
            "test" -> {
                if (wvEnventPro != null) {/// 查看测试
                    // "test" and "article" both end in openH5 with the same params.
                    wvEnventPro!!.openH5(jsData.cmd?.params?:null)
                }
            }

            "article" -> if (wvEnventPro != null) {
                wvEnventPro!!.openH5(jsData.cmd?.params?:null)
            }
            "pay_receipt" -> {
                if (wvEnventPro != null) {
                    wvEnventPro!!.payReceipt(jsData.cmd?.params?:null)
                }
            }
            "action_fund" -> if (wvEnventPro != null) {
                wvEnventPro!!.balance(jsData.cmd?.params?:null)
            }
            "action_invite" -> if (wvEnventPro != null) {
                wvEnventPro!!.invite(jsData.cmd?.params?:null)
            }
            "article_list" -> if (wvEnventPro != null) {
                wvEnventPro!!.openArticle()
            }

            "expert_product" -> if (wvEnventPro != null) {//套餐购买页面
                wvEnventPro!!.expertProduct(jsData.cmd?.params?:null)
            }
            "active_detail" -> if (wvEnventPro != null) {
                // A null params or id becomes the string "null" through toString. Example: id 42
                // gives "42".
                wvEnventPro!!.activeDetail(jsData.cmd?.params?.id.toString() + "")
            }
            "agreement" -> if (wvEnventPro != null) {
                wvEnventPro!!.openAgreement(jsData.cmd?.params?:null)
            }
            "sq_topic" -> if (wvEnventPro != null) {
                wvEnventPro?.openTopicDetail(jsData.cmd?.params?.id.toString() + "")
            }
            "course_list" -> if (wvEnventPro != null) {
                wvEnventPro!!.courseList()
            }

            "feedback" -> if (wvEnventPro != null) {
                wvEnventPro!!.feedBack()
            }

            "to_order_ct" -> if (wvEnventPro != null) {
                wvEnventPro!!.toOrderCt(jsData.cmd?.params?:null)
            }
            "common_pay" -> if (wvEnventPro != null) {
                wvEnventPro!!.commonPay(jsData.cmd?.params?:null)
            }
            "contact_yi" -> if (wvEnventPro != null) {
                wvEnventPro!!.contactYi()
            }
            "show_doc" -> if (wvEnventPro != null) {
                wvEnventPro!!.showDocList(jsData.cmd?.params?:null)
            }
            "set_time_warn"// 设置时间提醒
            -> if (wvEnventPro != null) {
                // The receiver gets toUid as text, not the number.
                wvEnventPro!!.sendSubscriptionTimeMessage(jsData.cmd?.params?.toUid.toString() + "")
            }
            "course_media" -> {
                if (wvEnventPro != null) {
                    // The second argument picks the media kind: 0 for audio, 1 for video.
                    wvEnventPro!!.playCourse(jsData.cmd?.params, 0)//音频播放
                }
            }
            "course_video" -> {
                // This branch calls the listener with no null check, unlike its neighbours.
                wvEnventPro!!.playCourse(jsData.cmd?.params, 1)//视频播放
            }
            "pay_course" -> {
                if (wvEnventPro != null) {
                    wvEnventPro!!.payCourse(jsData.cmd?.params?:null)//去支付
                }
            }
            "voice_broadcast" -> {
                // The log line is written before the listener check, so it is recorded even when
                // no listener is attached.
                LogHelper.getInstance()
                        .writeLogSync("课程详情页进入课程 replay_url = " + jsData.cmd?.params?.replay_url + ", roomid = "
                                + jsData.cmd?.params?.roomid + ", roomname = " + jsData.cmd?.params?.roomname
                                + ", starttime = " + jsData.cmd?.params?.start_time)
                if (wvEnventPro != null) {
                    wvEnventPro!!.voiceBroadcast(jsData.cmd?.params)//进入课程直播间
                }
            }
            "course_comments" -> {
                if (wvEnventPro != null) {
                    wvEnventPro?.courseComment(jsData.cmd?.params?:null)// 课程评论列表
                }
            }
            "course_demo" -> if (wvEnventPro != null) {
                // Here the log sits inside the listener check, so nothing is logged when the
                // listener is null.
                LogHelper.getInstance().writeLogSync("课程详情页点击试听按钮：courseid = " + jsData.cmd?.params?.course_id)
                wvEnventPro!!.tryCourse(jsData.cmd?.params?:null)
            }

            "doctor_home" -> if (wvEnventPro != null) {// 个人主页
                wvEnventPro!!.openExpertsHome(jsData.cmd?.params?:null)
            }
            "user_home" -> if (wvEnventPro != null) {// 个人主页
                // The uid is converted to text; an absent uid yields "null".
                wvEnventPro!!.openMember(jsData.cmd?.params?.uid.toString() + "")
            }
            "confide_connect" -> if (wvEnventPro != null) {
                wvEnventPro!!.confideConnect(jsData.cmd?.params?:null)
            }// 倾诉联系专家
            "test_detail" ->
                if (wvEnventPro != null) {
                    wvEnventPro!!.openTestDetail(jsData.cmd?.params?:null)
                }
            "test_list" -> if (wvEnventPro != null) {
                wvEnventPro!!.openTestList()
            }
            "test_item" -> if (wvEnventPro != null) {
                wvEnventPro!!.openTest(jsData.cmd?.params?:null)
            }
            "confide_pay" ->// 向个人用户倾诉，付费的
                if (wvEnventPro != null) {
                    wvEnventPro!!.confidePay(jsData.cmd?.params?:null)
                }
            "set_title" ->// 更新标题
                if (wvEnventPro != null) {
                    wvEnventPro!!.setTitle(jsData.cmd?.params?:null)
                }
            "search_list" ->
                if (wvEnventPro != null) {
                    wvEnventPro!!.searchList(jsData.cmd?.params?:null)
                }
            "topic_detail" ->
                if (wvEnventPro != null) {
                    wvEnventPro?.openTopicDetail(jsData.cmd?.params?.id.toString() + "")
                }
            "search_service_doc" ->
                if (wvEnventPro != null) {
                    // Requires non-null params, because cate_id is read through !!.
                    wvEnventPro!!.searchServiceDoc(jsData.cmd!!.params!!.cate_id)
                }
            "fm"// 查看单个课程或课程分类
            -> if (jsData.cmd!!.params!!.id > 0) {
                if (wvEnventPro != null) {// 查看单个课程
                    wvEnventPro!!.openFmDetail(jsData.cmd!!.params!!.id)
                }
            } else {
                if (wvEnventPro != null) {// 查看课程分类
                    wvEnventPro!!.openFmList()
                }
            }
            "fm_detail"// 查看课程详情
            -> if (wvEnventPro != null) {
                // Unlike "fm", any id is forwarded here, including 0 or negative values.
                wvEnventPro!!.openFmDetail(jsData.cmd!!.params!!.id)
            }

            "pay_test"// 支付测试
            -> if (wvEnventPro != null) {
                wvEnventPro!!.payTest(jsData.cmd?.params?:null)
            }
            "view_test_result"// 查看测试结果
            -> if (wvEnventPro != null) {
                wvEnventPro!!.viewTestResult(jsData.cmd?.params?:null)
            }
            "active_send"// 发布动态
            -> if (wvEnventPro != null) {
                wvEnventPro!!.sendTrend()
            }
            "listen_tel"// 打电话给专家
            -> if (wvEnventPro != null) {
                wvEnventPro!!.listenTel(jsData.cmd?.params?:null)
            }
            "listen_list"// 查看通话列表
            -> if (wvEnventPro != null) {
                wvEnventPro?.phoneCall()
            }
            "listen_agora"// 声网通话
            -> if (wvEnventPro != null) {
                wvEnventPro!!.listenAgora(jsData.cmd?.params?:null)
            }
            "order_set_time"// 订单设置通话时间
            -> if (wvEnventPro != null) {
                wvEnventPro!!.orderSetTime(jsData.cmd?.params?:null)
            }
            "listen-order-detail"// 通话结果
            -> if (wvEnventPro != null) {
                wvEnventPro!!.listenOrderDetail(jsData.cmd?.params?:null)
            }
            "active_send_share"// 分享动态
            -> {
                // All four share fields are read before the listener check. Both params and
                // params.share must be non-null.
                val cover = jsData.cmd!!.params!!.share!!.cover
                val title = jsData.cmd!!.params!!.share!!.title
                val purl = jsData.cmd!!.params!!.share!!.url
                val share_url = jsData.cmd!!.params!!.share!!.share_url
                if (wvEnventPro != null) {
                    wvEnventPro!!.sendResultTrend(cover, title, purl, share_url)
                }
            }
            "save_image"// 保存图片
            -> if (wvEnventPro != null) {
                wvEnventPro!!.saveImage(jsData.cmd?.params?:null)
            }
            "sendResult"
            -> if (wvEnventPro != null) {
                // Params are forwarded without !!, so a null value reaches sendInfo unchanged.
                wvEnventPro!!.sendInfo(jsData.cmd!!.params)
            }

            "send_to_expert"// 联系专家
            -> if (wvEnventPro != null) {
                wvEnventPro!!.sendToExpert(jsData.cmd?.params?:null)
            }

            "action_share"// 分享
            -> {
                LogUtil.d("action_share")
                if (wvEnventPro != null) {
                    wvEnventPro!!.shareAction(jsData.cmd?.params?:null)
                }
            }

            "order_detail"
            -> if (wvEnventPro != null) {
                wvEnventPro!!.openOrderDetail(jsData.cmd?.params?:null)
            }
            "chat_team"
            -> if (wvEnventPro != null) {
                // Both tid and doctor_id come from params, which must be non-null.
                wvEnventPro!!.chatTeam(jsData.cmd!!.params!!.tid, jsData.cmd!!.params!!.doctor_id)
            }
            "chat_send_message" ->
                //开启聊天发送消息
                if (wvEnventPro != null) {
                    // Built the same way as the "chat" branch, from the current uid and access
                    // token with a fixed 0 third argument, but dispatched to chatSendMessage.
                    wvEnventPro!!.chatSendMessage(YdlCommonRouterManager.getYdlCommonRoute().getUid(), jsData.cmd!!.params!!.toUid,
                            0, YdlCommonRouterManager.getYdlCommonRoute().getAccessToken(), jsData.cmd!!.params!!.isFromQingShu)
                }
        }
    }

}

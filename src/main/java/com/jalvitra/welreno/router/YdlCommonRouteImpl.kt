/*
 * Implements IYdlCommonRouter for the app module. It builds H5 JS listeners, starts app screens,
 * and forwards user, IM and app queries to the routers from RouterManager. The main flow is the
 * confide call: getH5WebListener creates an H5WebClickListener, whose commands call
 * connectionJava, callPhp, confidePayDialog or callAgora. ConnectResponseConsumer then feeds
 * results back into these same methods. Each request is an Rx chain that delivers results on the
 * main thread, with small consumer classes that show and hide the activity's progress dialog. Most
 * methods first ask PatchProxy whether a patch replaces them.
 */
package com.jalvitra.welreno.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvitra.welreno.MainActivity
import com.jalvitra.welreno.R
import com.jalvitra.welreno.h5.WVClickAbstractListener
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.netease.nim.uikit.common.util.sys.NetworkUtil
import com.welreno.dynamic.publishTrend.PublishTrendActivity
import com.welreno.im.MsgReceiveHelper
import com.welreno.im.session.MyP2PMoreListener
import com.welreno.im.session.SessionHelper
import com.welreno.phonecall.PhoneCallDataManager
import com.welreno.phonecall.bean.ExpertInfoBean
import com.welreno.phonecall.param.ConnectParam
import com.welreno.phonecall.param.ConnectParamJava
import com.welreno.router.RouterManager
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.h5.TellData
import com.welreno.ydlcommon.h5.WebViewClientClickListener
import com.welreno.ydlcommon.pay.payDialog.CallBack
import com.welreno.ydlcommon.pay.payDialog.ConfidePayParams
import com.welreno.ydlcommon.pay.payDialog.PayDialog
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.router.IYdlCommonRouter
import com.welreno.ydlcommon.router.YdlUserInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class YdlCommonRouteImpl : IYdlCommonRouter {

    override fun getH5WebListener(activity: NewH5Activity, tellData: TellData): WebViewClientClickListener {
        // This Robust hook is repeated in most methods. When a patch installed in
        // changeQuickRedirect supports this method, PatchProxy runs it with the same arguments,
        // and its result is returned instead of the code below.
        if (PatchProxy.isSupport(arrayOf<Any?>(activity, tellData), this, changeQuickRedirect, false, 935, arrayOf<Class<*>>(NewH5Activity::class.java!!, TellData::class.java!!), WebViewClientClickListener::class.java!!)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(activity, tellData), this, changeQuickRedirect, false, 935, arrayOf<Class<*>>(NewH5Activity::class.java!!, TellData::class.java!!), WebViewClientClickListener::class.java!!) as WebViewClientClickListener
        } else {
            // The activity is passed twice. It is the NewH5Activity the listener acts on, and the
            // Activity that the base class WVClickAbstractListener receives.
            return H5WebClickListener(this, activity, tellData, activity)
        }
    }

    /**
     * 倾诉支付弹窗，支付成功后发起倾诉连接或打开倾诉页面
     */
    internal fun confidePayDialog(id: Int?, type: Int?, activity: NewH5Activity, confidePay: ConfidePayParams) {
        if (PatchProxy.isSupport(arrayOf<Any?>(id, type, activity, confidePay), this, changeQuickRedirect, false, 936, arrayOf<Class<*>>(Integer::class.java!!, Integer::class.java!!, NewH5Activity::class.java!!, ConfidePayParams::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(id, type, activity, confidePay), this, changeQuickRedirect, false, 936, arrayOf<Class<*>>(Integer::class.java!!, Integer::class.java!!, NewH5Activity::class.java!!, ConfidePayParams::class.java!!), Void.TYPE)
            return
        }

        // The pay dialog is shown with confidePay. After a successful payment, the callback either
        // reconnects or opens a page, and onError takes no action.
        PayDialog(activity).setCallback(object :CallBack{
            override fun onSuccess() {
                if (PatchProxy.isSupport(arrayOf<Any?>(), this, changeQuickRedirect, false, 965, arrayOf<Class<*>>(), Void.TYPE)) {
                    PatchProxy.accessDispatchVoid(arrayOf<Any?>(), this, changeQuickRedirect, false, 965, arrayOf<Class<*>>(), Void.TYPE)
                    return
                }
                // A null or empty confideUrl runs connectionJava again with id defaulting to 0,
                // type to 1, and no tellData. A set URL, for example one from an H5 confidePay
                // command, opens in a new NewH5Activity instead.
                if (TextUtils.isEmpty(confidePay.confideUrl)) {
                    connectionJava(id?:0, type?:1, activity, null)
                } else {
                    // isEmpty was false here, so the url is not null and the throw cannot be
                    // reached. The elvis only narrows the nullable type.
                    NewH5Activity.start(activity, H5Params(confidePay.confideUrl ?: throw KotlinNullPointerException(), ""))
                }
            }

            override fun onError() {

            }

        }).show(confidePay)
    }

    /**
     * confideConnect 倾诉链接
     */
    internal fun connectionJava(id: Int, type: Int, activity: NewH5Activity, tellData: TellData?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(id, type, activity, tellData), this, changeQuickRedirect, false, 937, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, NewH5Activity::class.java!!, TellData::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(id, type, activity, tellData), this, changeQuickRedirect, false, 937, arrayOf<Class<*>>(Integer.TYPE, Integer.TYPE, NewH5Activity::class.java!!, TellData::class.java!!), Void.TYPE)
            return
        }
        // id and type are sent as strings: id 12 and type 3 become "12" and "3". subscribeOn moves
        // the request onto the I/O scheduler, and observeOn delivers results on the main thread,
        // where the consumers touch views and dialogs. doOnSubscribe shows the progress dialog
        // when the chain starts. doAfterTerminate hides it after either the response consumer or
        // ConnectErrorConsumer has run, so neither consumer needs to dismiss it.
        PhoneCallDataManager.getHttp()
                .connectionJava(ConnectParamJava(id.toString(), type.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(ConnectProgressConsumer<Any>(activity))
                .doAfterTerminate(ConnectDismissAction(activity))
                .subscribe(ConnectResponseConsumer<Any>(this, id, type, activity, tellData), ConnectErrorConsumer)
    }

    /**
     * listenTel 语音拨打
     */
    internal fun callPhp(id: Int, activity: NewH5Activity, tellData: TellData?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(id, activity, tellData), this, changeQuickRedirect, false, 938, arrayOf<Class<*>>(Integer.TYPE, NewH5Activity::class.java!!, TellData::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(id, activity, tellData), this, changeQuickRedirect, false, 938, arrayOf<Class<*>>(Integer.TYPE, NewH5Activity::class.java!!, TellData::class.java!!), Void.TYPE)
            return
        }
        // ConnectParam carries the id with a fixed 0 and an empty string. This chain has no
        // doAfterTerminate, so CallPhpResponseConsumer or CallPhpErrorConsumer closes the dialog
        // opened by CallPhpProgressConsumer.
        PhoneCallDataManager.getHttp()
                .connectListen(ConnectParam(id, 0, ""))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(CallPhpProgressConsumer<Any>(activity))
                .subscribe(CallPhpResponseConsumer<Any>(activity, tellData), CallPhpErrorConsumer(activity))
    }

    /**
     * listenAgora 语音拨打
     */
    internal fun callAgora(activity: NewH5Activity, confideId: Int, expertInfo: ExpertInfoBean, call_id: String?, relation_id: Long, tellData: TellData?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(activity, confideId, expertInfo, call_id, relation_id, tellData), this, changeQuickRedirect, false, 939, arrayOf<Class<*>>(NewH5Activity::class.java!!, Integer.TYPE, ExpertInfoBean::class.java!!, String::class.java!!, java.lang.Long.TYPE, TellData::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(activity, confideId, expertInfo, call_id, relation_id, tellData), this, changeQuickRedirect, false, 939, arrayOf<Class<*>>(NewH5Activity::class.java!!, Integer.TYPE, ExpertInfoBean::class.java!!, String::class.java!!, java.lang.Long.TYPE, TellData::class.java!!), Void.TYPE)
            return
        }
        // The checks run in order and the first match wins. If isWifiOr3G reports false, a
        // fallback dialog is offered. A listenerStatus other than 1, or an empty channelId,
        // produces a toast. Only when all checks pass does the audio screen open.
        if (!NetworkUtil.isWifiOr3G(activity)) {//网络异常时提示改用普通电话
            CommonDialog.create(activity).setTitle("温馨提示")
                    .setMessage("当前网络异常\n请使用普通电话拨打？").setLeftOnclick("暂不拨打", NoCallClickListener)
                    .setRightClick("普通电话拨号", object : View.OnClickListener {
                        override fun onClick(view: View) {
                            if (PatchProxy.isSupport(arrayOf<View>(view), this, changeQuickRedirect, false, 957, arrayOf<Class<*>>(View::class.java!!), Void.TYPE)) {
                                PatchProxy.accessDispatchVoid(arrayOf<View>(view), this, changeQuickRedirect, false, 957, arrayOf<Class<*>>(View::class.java!!), Void.TYPE)
                                return
                            }
                            // The fallback reconnects through connectionJava with type 1 and the
                            // same confideId and tellData. ConnectResponseConsumer then chooses
                            // the route again.
                            connectionJava(confideId, 1, activity, tellData)
                        }
                    }).show()
        } else if (expertInfo.listenerStatus != 1) {//老师忙
            ToastHelper.show("老师正在通话中，请稍后重试")
        } else if (TextUtils.isEmpty(expertInfo.channelId)) {//房间号为空
            ToastHelper.show("服务端返回参数异常，请刷新页面后重试")
        } else {
            // When remainingTime or its inner value is null, a new ListenRemainingTime is built
            // from totalDuration before the extras are filled.
            if (expertInfo.remainingTime?.remainingTime == null) {//无剩余时间
                expertInfo.remainingTime = ExpertInfoBean.ListenRemainingTime(expertInfo.totalDuration)
            }
            // Navigates by ARouter path to the audio screen and passes the expert details, tokens
            // and ids as string extras. relation_id and confideId are converted to strings, for
            // example 42L becomes "42". call_id may be null.
            ARouter.getInstance().build("/av/AudioHomeActivity")
                    .withString("intent_expert_head_url", expertInfo.expertHeadUrl)
                    .withString("intent_expert_name", expertInfo.expertName)
                    .withString("intent_expert_tips", expertInfo.expertTips)
                    .withString("intent_room_id", expertInfo.channelId)
                    .withString("intent_remain_time", expertInfo.remainingTime.remainingTime)
                    .withString("INTENT_CALL_ID", call_id)
                    .withString("intent_relation_id", relation_id.toString())
                    .withString("intent_token", expertInfo.token)
                    .withString("intent_signal_token", expertInfo.signalToken)
                    .withString("intent_listener_uid", expertInfo.listenerUid)
                    .withString("intent_total_duration", expertInfo.totalDuration)
                    .withString("intent_comment_url", expertInfo.commentUrl)
                    .withString("intent_listen_id", confideId.toString())
                    .navigation(activity)
        }

    }

    override fun getDiscoveryWebListener(activity: Activity): WebViewClientClickListener {
        if (PatchProxy.isSupport(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 940, arrayOf<Class<*>>(Activity::class.java!!), WebViewClientClickListener::class.java!!)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 940, arrayOf<Class<*>>(Activity::class.java!!), WebViewClientClickListener::class.java!!) as WebViewClientClickListener
        } else {
            // Returns a plain base listener, without any of the overrides that H5WebClickListener
            // adds for the confide commands.
            return WVClickAbstractListener(activity)
        }
    }
    override fun startChooseLoginWay(activity: NewH5Activity) {
        if (PatchProxy.isSupport(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 941, arrayOf<Class<*>>(NewH5Activity::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 941, arrayOf<Class<*>>(NewH5Activity::class.java!!), Void.TYPE)
            return
        }
        RegisterAndLoginActivity.start(activity)
    }

    override fun startPublishTrend(activity: NewH5Activity, url: String, cover: String, title: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(activity, url, cover, title), this, changeQuickRedirect, false, 942, arrayOf<Class<*>>(NewH5Activity::class.java!!, String::class.java!!, String::class.java!!, String::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(activity, url, cover, title), this, changeQuickRedirect, false, 942, arrayOf<Class<*>>(NewH5Activity::class.java!!, String::class.java!!, String::class.java!!, String::class.java!!), Void.TYPE)
            return
        }
        // The three values travel in a Bundle stored under the "bundle" extra, with the keys
        // "Test_url", "Test_cover" and "Test_title".
        val bundle = Bundle()
        bundle.putString("Test_url", url)
        bundle.putString("Test_cover", cover)
        bundle.putString("Test_title", title)
        val intent = Intent(activity, PublishTrendActivity::class.java)
        intent.putExtra("bundle", bundle)
        activity.startActivity(intent)
    }

    override fun publishArticleToTrend(activity: Activity, url: String, cover: String, title: String) {
        if (PatchProxy.isSupport(arrayOf<Any?>(activity, url, cover, title), this, changeQuickRedirect, false, 943, arrayOf<Class<*>>(Activity::class.java!!, String::class.java!!, String::class.java!!, String::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(activity, url, cover, title), this, changeQuickRedirect, false, 943, arrayOf<Class<*>>(Activity::class.java!!, String::class.java!!, String::class.java!!, String::class.java!!), Void.TYPE)
            return
        }
        // Unlike startPublishTrend, this method gets its intent from
        // PublishTrendActivity.newIntentForArticle.
        activity.startActivity(PublishTrendActivity.newIntentForArticle(activity, url, cover, title))
    }

    override fun startMain(activity: Activity, isSplashActivity: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>(activity, java.lang.Boolean.valueOf(isSplashActivity)), this, changeQuickRedirect, false, 944, arrayOf<Class<*>>(Activity::class.java!!, java.lang.Boolean.TYPE!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(activity, java.lang.Boolean.valueOf(isSplashActivity)), this, changeQuickRedirect, false, 944, arrayOf<Class<*>>(Activity::class.java!!, java.lang.Boolean.TYPE!!), Void.TYPE)
            return
        }
        // The static flag is set before the start call, so it already holds the new value when
        // MainActivity is launched.
        MainActivity.isSplashActivity = isSplashActivity
        MainActivity.start(activity)
    }

    override fun isHasUnread(): Boolean {
        // Unlike the methods around it, this one has no PatchProxy check and reads the
        // MsgReceiveHelper flag directly.
        return MsgReceiveHelper.isHasUnread
    }

    override fun startMain(context: Context, selectTab: Int, trend_tap: String?) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context, selectTab, trend_tap), this, changeQuickRedirect, false, 945, arrayOf<Class<*>>(Context::class.java!!, Integer.TYPE, String::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(context, selectTab, trend_tap), this, changeQuickRedirect, false, 945, arrayOf<Class<*>>(Context::class.java!!, Integer.TYPE, String::class.java!!), Void.TYPE)
            return
        }
        // This overload forwards the tab index and trend_tap unchanged and does not touch the
        // splash flag.
        MainActivity.start(context, selectTab, trend_tap)
    }

    override fun setMoreService(context: Context) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 946, arrayOf<Class<*>>(Context::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(context), this, changeQuickRedirect, false, 946, arrayOf<Class<*>>(Context::class.java!!), Void.TYPE)
            return
        }
        // Logged-in users get a P2P session with account "14" and a title from R.string.service.
        // Everyone else is sent to the login screen.
        if (AppIn.isLogin()) {
            SessionHelper.startP2PSession(context, -1, "14", null, MyP2PMoreListener("14", context.getString(R.string.service), "http://static.app.example/mobile/images/avatar_girl_app.png"))
        } else {
            RegisterAndLoginActivity.start(context)
        }
    }

    override fun safeTipViewGone(): Boolean {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 947, arrayOf(), java.lang.Boolean.TYPE)) {
            return (PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 947, arrayOf(), java.lang.Boolean.TYPE) as Boolean)!!
        }
        // The user-router queries below all delegate to RouterManager.getUserRouter(). When it is
        // absent, they fall back to false, 0L, 0 or null.
        return RouterManager.getUserRouter()?.safeTipViewGone() ?: false
    }

    override fun setTrendsSafeTip(status: Boolean) {
        if (PatchProxy.isSupport(arrayOf<Any?>(java.lang.Boolean.valueOf(status)), this, changeQuickRedirect, false, 948, arrayOf<Class<*>>(java.lang.Boolean.TYPE!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(java.lang.Boolean.valueOf(status)), this, changeQuickRedirect, false, 948, arrayOf<Class<*>>(java.lang.Boolean.TYPE!!), Void.TYPE)
            return
        }
        // Does nothing when no user router is available.
        RouterManager.getUserRouter()?.setTrendsSafeTip(status)
    }

    override fun startPrivacy(context: Context) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 949, arrayOf<Class<*>>(Context::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(context), this, changeQuickRedirect, false, 949, arrayOf<Class<*>>(Context::class.java!!), Void.TYPE)
            return
        }
        // The cast requires context to be an Activity; any other Context type throws
        // ClassCastException here.
        context.startActivity(RouterManager.getUserRouter()?.privacyIntent(context as Activity))
    }

    override fun errorAgainTime(): Long {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 950, arrayOf(), java.lang.Long.TYPE)) {
            return (PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 950, arrayOf(), java.lang.Long.TYPE) as Long)!!
        }
        // Returns 0L when no user router is available.
        return RouterManager.getUserRouter()?.errorAgainTime() ?: 0L
    }

    override fun getUserInfo(): YdlUserInfo? {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 951, arrayOf(), YdlUserInfo::class.java!!)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 951, arrayOf(), YdlUserInfo::class.java!!) as YdlUserInfo?
        } else {
            // YdlUserInfo is built only when the user router and its userResponse both exist. A
            // missing uid, accessToken, hxpwd, nick_name or head becomes an empty string. userInfo
            // itself is dereferenced with !!, so it must be set whenever userResponse is.
            RouterManager.getUserRouter()?.userResponse?.let {
                return YdlUserInfo(it.uid ?: "", it.accessToken ?: "", it.hxpwd ?: "", it.userInfo!!.nick_name
                        ?: "", it.userInfo!!.head ?: "")
            }
            // Returns null when there is no user router or userResponse.
            return null
        }
    }

    override fun startP2PXiaoYi(context: Context) {
        if (PatchProxy.isSupport(arrayOf<Any?>(context), this, changeQuickRedirect, false, 952, arrayOf<Class<*>>(Context::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(context), this, changeQuickRedirect, false, 952, arrayOf<Class<*>>(Context::class.java!!), Void.TYPE)
            return
        }
        RouterManager.getImRouter().startP2PXiaoYi(context)
    }

    override fun isLogin(): Boolean {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 953, arrayOf(), java.lang.Boolean.TYPE)) {
            return (PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 953, arrayOf(), java.lang.Boolean.TYPE) as Boolean)!!
        }
        return RouterManager.getUserRouter()?.isLogin() ?: false
    }

    override fun getUid(): Int {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 954, arrayOf(), Integer.TYPE)) {
            return (PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 954, arrayOf(), Integer.TYPE) as Int)!!
        }
        // Returns 0 when the router, the userInfo or the uid is missing.
        return RouterManager.getUserRouter()?.userInfo?.uid?.toInt() ?: 0
    }

    override fun getAccessToken(): String? {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 955, arrayOf(), String::class.java!!)) {
            return PatchProxy.accessDispatch(arrayOf<Any?>(), this, changeQuickRedirect, false, 955, arrayOf(), String::class.java!!) as String?
        }
        // Returns null when the router or the userInfo is missing.
        return RouterManager.getUserRouter()?.userInfo?.accessToken
    }

    override fun cleanUnReadNum() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 956, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(), this, changeQuickRedirect, false, 956, arrayOf(), Void.TYPE)
            return
        }
        // Does nothing when no app router is available.
        RouterManager.getAppRouter()?.cleanUnReadnum()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

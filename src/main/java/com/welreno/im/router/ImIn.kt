package com.welreno.im.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.util.Log

import com.netease.nim.uikit.NimUIKit
import com.netease.nim.uikit.UserPreferences
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.im.ImApplication
import com.welreno.router.RouterManager
import com.welreno.router.app.ReceiveRedPacketParam
import com.welreno.router.user.UserResponse
import com.welreno.ydlcommon.GlobalInfo
import com.welreno.ydlcommon.router.YdlCommonOut

object ImIn {
    fun closeMeidplayer() {
        RouterManager.getCourseRouter()?.closePlayer()
        RouterManager.getFMRouter()?.closePlayer()
    }

    fun  setChatTeamHisShowed() {
        RouterManager.getUserRouter()?.setChatTeamHisShowed(true)
    }


    // Returns false only when not logged in and the login page has been opened
    fun isLogin(activity: Context, flag: Boolean): Boolean {
        if (!isLogin() && flag) {
            YDLRouterManager.router("ydl-user://mine/login")
            return false
        }
        return true
    }

    fun membersIntent(activity: Activity, userId: String): Intent? {
        return RouterManager.getDynamicRouter()?.membersIntent(activity, userId)
    }

    fun replayInfoIntent(activity: Activity, replyId: String, aid: String): Intent? {
        return RouterManager.getDynamicRouter()?.replyInfoIntent(activity, replyId, aid)
    }

    fun myRedPockIntent(activity: Activity): Intent? {
        return RouterManager.getAppRouter()?.myRedPockIntent(activity)
    }

    fun trendsDetailIntent(activity: Activity, trendId: Int): Intent? {
        return RouterManager.getDynamicRouter()?.trendsDetailIntent(activity, trendId)
    }

    fun trendsDetailIntent(activity: Activity, trendId: Int, isScrollToZan: Boolean): Intent? {
        return RouterManager.getDynamicRouter()?.trendsDetailIntent(activity, trendId, isScrollToZan)
    }

    fun trendsDetailIntent(activity: Activity, trendId: Int, isScrollToZan: Boolean, lastId: Int): Intent? {
        return RouterManager.getDynamicRouter()?.trendsDetailIntent(activity, trendId, isScrollToZan, lastId)
    }

    fun topicDetailActivity(context: Context, topic_id: String) {
        val intent = RouterManager.getDynamicRouter()?.topicDetailIntent(context, false, topic_id)
        intent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun courseTopic(activity: Activity, id:String) {
        RouterManager.getCourseRouter()?.courseTopic(activity, id)
    }

    fun fmDetailIntent(activity: Activity, id: Int): Intent? {
        return RouterManager.getFMRouter()?.fmDetailIntent(activity, id)
    }

    fun sendRedPacketIntent(activity: Activity, toUid: String): Intent? {
        return RouterManager.getAppRouter()?.sendRedPacketIntent(activity, toUid)
    }

    fun testDetailIntent(activity: Activity, testId: Int): Intent? {
        return RouterManager.getTestsRouter()?.testDetailIntent(activity, testId)
    }

    fun testResultIntent(activity: Activity, testId: Int): Intent? {
        return RouterManager.getTestsRouter()?.testResultIntent(activity, testId)
    }

    fun testResultH5(testResultId: Int) {
        RouterManager.getTestsRouter()!!.testH5Result(testResultId.toString())
    }

    fun testDetailH5(testId: Int) {
        RouterManager.getTestsRouter()?.testDetailH5(testId.toString())
    }

    fun receiveRedPacketIntent(activity: Activity, param: ReceiveRedPacketParam): Intent? {
        return RouterManager.getAppRouter()?.receiverRedPacketIntent(activity, param)
    }

    fun inputPhoneIntent(activity: Activity, smsAction: String): Intent? {
        return RouterManager.getUserRouter()?.inputPhoneIntent(activity, smsAction)
    }

    fun getInUnreadNum(): Int {
        return NIMClient.getService(MsgService::class.java).getTotalUnreadCount()
    }

    fun loginIm(uid: String, pwd: String) {
        var info = LoginInfo(uid, pwd);
        var callback = object: RequestCallback<LoginInfo> {
            override fun onSuccess(param: LoginInfo?) {
                Log.d("","")
            }
            override fun onFailed(code: Int) {
            }
            override fun onException(exception: Throwable?) {
            }
        }
        NimUIKit.setAccount(info.account) // 同时保存IMAccount到app
        NimUIKit.doLogin(info, callback)
    }

    fun updateEarMode(boo: Boolean) {
        UserPreferences.setEarPhoneModeEnable(boo)
    }

    fun getEarModeIsOpen(): Boolean {
        return UserPreferences.isEarPhoneModeEnable()
    }

    fun updateUserHead(head: String) {
        val fields = HashMap<UserInfoFieldEnum, Any>(1)
        fields[UserInfoFieldEnum.AVATAR] = head
        NIMClient.getService(UserService::class.java).updateUserInfo(fields)
    }

    fun setRing(boo: Boolean) {
        ImApplication.config.ring = boo
        NIMClient.updateStatusBarNotificationConfig(ImApplication.config)
    }

    fun setVibrate(boo: Boolean) {
        ImApplication.config.vibrate = boo
        NIMClient.updateStatusBarNotificationConfig(ImApplication.config)
    }

    fun isLogin(): Boolean {
        return RouterManager.getUserRouter()?.isLogin() ?: false
    }

    fun getUserInfo(): UserResponse.UserInfo? {
        return RouterManager.getUserRouter()?.getUserInfo()
    }

    fun getUserResponse(): UserResponse? {
        return RouterManager.getUserRouter()?.getUserResponse()
    }

    fun getChatTeamHisShow(): Boolean {
        return RouterManager.getUserRouter()?.getChatTeamHisShow() ?: false
    }

    fun loginWayIntent(context: Context): Intent? {
        return RouterManager.getUserRouter()?.loginWayIntent(context)
    }

    fun mainIntent(context: Context, selectTab: Int): Intent? {
        return RouterManager.getAppRouter()?.mainIntent(context, selectTab, false)
    }

    fun feedBackIntent(activity: Activity): Intent? {
        return RouterManager.getAppRouter()?.feedBackIntent(activity)
    }

    fun getGlobalInfo(): GlobalInfo? {
        return YdlCommonOut.getGlobalInfo()
    }

}

/*
 * Declares the services the common module needs from the hosting app. These cover user identity,
 * login state and access token, navigation to the main screen and other pages, and WebView
 * listeners for H5 pages. They also cover flags for safety tips and unread markers. Code in this
 * module calls these through the interface without knowing which class implements them.
 */
package com.welreno.ydlcommon.router

import android.app.Activity
import android.content.Context
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.h5.TellData
import com.welreno.ydlcommon.h5.WebViewClientClickListener

/**
 * startMain is overloaded: one version takes a context, a tab index and an optional trend tap, and
 * the other takes an Activity and a splash flag.
 */
interface IYdlCommonRouter {

    /**
     * 获取Uid
     */
    fun getUid(): Int

    /**
     * 隐私协议
     */
    fun startPrivacy(context: Context)

    /**
     * 获取用户信息
     */
    fun getUserInfo(): YdlUserInfo?

    /**
     * 是否登录
     */
    fun isLogin(): Boolean


    /**
     * Requires the concrete NewH5Activity, so callers must hold that screen rather than any
     * Activity.
     */
    fun startChooseLoginWay(activity: NewH5Activity)

    /**
     * 获取token
     */
    fun getAccessToken(): String?

    fun startMain(context: Context,selectTab: Int,trend_tap:String?)

    /**
     * 同城上报-警告次数（取消警告显示，点击查看上次时间）
     */
    fun errorAgainTime(): Long

    /**
     * 同城上报——动态安全提示隐藏
     */
    fun safeTipViewGone(): Boolean

    /**
     * 同城上报——设置动态安全隐藏状态
     */
    fun setTrendsSafeTip(status:Boolean)

    /**
     * 掌上工具栏扫描
     */
    fun setMoreService(context: Context)

    /**
     * 启动主界面
     */
    fun startMain(activity: Activity, isSplashActivity: Boolean)

    /**
     * 爱答疑是否有未读
     */
    fun isHasUnread(): Boolean

    /**
     * 不再提示爱答疑未读红点
     */
    fun cleanUnReadNum()

    /**
     * 获取Discovery的WebListener
     */
    fun getDiscoveryWebListener(activity: Activity): WebViewClientClickListener

    /**
     * 获取H5的WebListener
     */
    fun getH5WebListener(activity: NewH5Activity, tellData: TellData): WebViewClientClickListener

    /**
     * 启动发布心旅
     */
    fun startPublishTrend(activity: NewH5Activity,url: String,cover: String,title: String)

    /**
     * 文章发布至心旅
     */
    fun publishArticleToTrend(activity: Activity,url: String,cover: String,title: String)

    /**
     * P2P小懿
     */
    fun startP2PXiaoYi(context: Context)
}

/*
 * Turns taps on the home screen into navigation, mostly by passing URI strings to YDLRouterManager
 * and path strings to ARouter, with ids carried as extras or in a Bundle. Chat, focus and Zan
 * actions check login first and redirect to a login route when the user is logged out. Data
 * requests and the ask actions go back to the IHomeContract.View given at construction, so this
 * class loads nothing itself. The scroll listener it builds caches the list's first child in a
 * field and uses that child's offset to fade a background. Many handlers record a UMEventUtils
 * event before navigating.
 */
package com.obtenia.home_module.event

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.umeng.socialize.utils.DeviceConfig
import com.obtenia.home_module.R
import com.obtenia.home_module.constract.IHomeContract
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeCourseBean
import com.obtenia.home_module.model.bean.HomeFMBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.obtenia.ydl_router.manager.YDLRouterParams
import com.welreno.router.RouterManager
import com.welreno.router.im.IMRequestCallback
import com.welreno.ydlcommon.base.BaseActivity
import com.welreno.ydlcommon.data.ShareData
import com.welreno.ydlcommon.dialog.CommonDialog
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.player.YDLMusicHelper
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.utils.PlayerFloatHelper
import com.welreno.ydlcommon.utils.UMEventUtils

/**
 * Keeps the context and view given at construction. Every handler reads mContext, and the data and
 * ask handlers pass their work on through mHomeView.
 */
class HomeImpl//构造方法
    (context: Context, homeView: IHomeContract.View) : IHomeEvent {

    // Extra key under which searchTvClick passes the query text to the hot search screen.
    val HOT_SEARCH_DOCTOR_NAME = "hot_search_doctor_name"

    // Base of the course detail page. courseItemClick appends the course id, so a bean id of 12
    // gives this prefix followed by 12.
    var COURSE_DETAIL_H5 = YdlRetrofitUtils.WEB_URL + "fe-app-example/course/Detail/"

    private var mContext: Context? = context

    private var mHomeView: IHomeContract.View? = homeView

    // First child of the scrolled list, cached on the first onScrolled call and reused for every
    // later offset reading.
    private var headerView: View? = null


    // Links starting with http open in the in-app H5 page, with the link as the url extra. Any
    // other link is routed as a router URI, and null or empty links do nothing.
    override fun consultItemClick(linkUrl: String?) {
        if (linkUrl == null || linkUrl.length == 0) {
            return
        }
        if (linkUrl.startsWith("http")) {
            YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams().putExtra("url", linkUrl), "")
            return
        }
        YDLRouterManager.router(linkUrl)
    }

    // A logged-out user is sent to login and nothing else happens. A chat opens only when the
    // context is an AppCompatActivity and the doctor id is non-empty.
    override fun consultChatClick(doctorId: String?) {
        if (!YdlCommonRouterManager.getYdlCommonRoute().isLogin()) {
            //让去登录
            jumpToLogin()
            return
        }
        if (mContext is AppCompatActivity && !TextUtils.isEmpty(doctorId)) {
            YDLRouterManager.router(
                "ydl-user://chat/private",
                YDLRouterParams().putExtra("toUid", doctorId!!)
                    .putExtra("userType", "1")
            )
        }
    }

    fun jumpToLogin() {
        ARouter.getInstance().build("/user/login").navigation()
    }

    // Strips one trailing question mark from the bean's url in place, so "a?b?" becomes "a?b". The
    // caller's bean is modified.
    private fun goExpertSearch(data: HomeHeaderBean.AskCategoryDataBean) {
        if(!TextUtils.isEmpty(data.url) && data.url!!.endsWith("?")){
            data.url = data.url?.substring(0, data.url!!.length -1)
        }

        // Either of the two catch-all titles opens the H5 expert category page. Any other title
        // opens the consult list filtered by cateId, which needs a non-null cateTitle.
        if("全部类别" == data.cateTitle || "全部分类" == data.cateTitle){
            YDLRouterManager.router("ydl-user://h5/h5",YDLRouterParams().putExtra("url",YdlCommonOut.API_HOST_H5+"experts/cates"))
        } else {
            UMEventUtils.um_search(DeviceConfig.context)
            YDLRouterManager.router("ydl-user://consult/list",YDLRouterParams().putExtra("cateId",data.cateId.toString())
                .putExtra("cateTitle",data.cateTitle!!)
                .putExtra("showType", "0"))
        }
    }

    override fun categoryClick(data: HomeHeaderBean.AskCategoryDataBean) {
        goExpertSearch(data)
    }

    override fun bannerClick(banner: HomeHeaderBean.FocusListBean) {
        //umeng
        UMEventUtils.click_banner()
        // Records the banner click, then routes the banner's link as a router URI with no http
        // check, unlike consultItemClick.
        linkTo(banner.linkUrl.toString())
    }

    override fun consultMoreClick() {
        reservationExpertsClick()
    }

    override fun searchTvClick(text: String) {
        var text = text
        // When the text is only one of the two placeholder strings, the search screen opens with
        // an empty query. For example, text equal to search_hint becomes "".
        if (text == mContext?.getResources()?.getString(R.string.search_hint)) {
            text = ""
        }
        if (text == mContext?.getResources()?.getString(R.string.search)) {
            text = ""
        }
        ARouter.getInstance().build("/consult/hot_search").withString(HOT_SEARCH_DOCTOR_NAME, text).navigation()
    }

    override fun serviceCallClick() {
        try {
            // Falls back to the fixed hotline when no global info or no info part is loaded. The
            // dialog text below falls back separately, also when info itself is null.
            val tel = if (YdlCommonOut.getGlobalInfo()?.info == null) {
                "400-555-0100"
            } else YdlCommonOut.getGlobalInfo()!!.info!!.tel

            var con = "\n400-555-0100\n早8:30-凌晨2:00"
            if (YdlCommonOut.getGlobalInfo() != null && YdlCommonOut.getGlobalInfo()!!.info != null) {
                con = "${YdlCommonOut.getGlobalInfo()!!.info!!.tel}\n${YdlCommonOut.getGlobalInfo()!!.info!!.work_time}"
            }
            val dialog = CommonDialog(mContext)
                .setTitle("欢迎致电示例客服热线")
                .setMessage(con)
                .setLeftOnclick("取消") {}
                .setRightClick("拨打") {
                    // The dial intent only pre-fills the dialer. It uses tel chosen above, not the
                    // dialog text.
                    val phoneIntent = Intent("android.intent.action.DIAL", Uri.parse("tel:$tel"))
                    mContext?.startActivity(phoneIntent)
                }
            dialog.setMessageOnclick { }
            dialog.show()
        } catch (e: Exception) {
            // Any exception while building or showing the dialog is only printed, so the tap
            // leaves no visible result.
            e.printStackTrace()
        }
    }


    override fun linkTo(linkUrl: String) {
        YDLRouterManager.router(linkUrl)
    }

    override fun reservationExpertsClick() {
        // All three extras are Ints: category 0, showType 0 and fromPage 1. goExpertSearch instead
        // sends showType as a string to a different route.
        ARouter.getInstance().build("/consult/list").withInt("category", 0).withInt("showType", 0).withInt("fromPage", 1).navigation()
    }

    override fun nowConfideClick() {
        //让到后台倾诉指定页面
        YDLRouterManager.router("ydl-user://confide/home")
    }

    override fun psychologyClassClick() {
        //umeng
        UMEventUtils.click_top_kecheng_tab()
        YDLRouterManager.router("ydl-user://main/tab", YDLRouterParams().putExtra("tab", "2"))
    }

    override fun psychologyTestClick() {
        YDLRouterManager.router("ydl-user://ceshi/home")
    }

    override fun confideMoreClick() {
        UMEventUtils.click_qingsumore()
        YDLRouterManager.router("ydl-user://confide/home")
    }

    override fun confideClick(linkUrl: String?) {
        if (linkUrl == null || linkUrl.length == 0) {
            return
        }
        // This is the same http-versus-router split as consultItemClick, but the click is recorded
        // only after the empty check, so empty links are not counted.
        UMEventUtils.click_qingsu()
        if (linkUrl.startsWith("http")) {
            YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams().putExtra("url", linkUrl), "")
            return
        }
        YDLRouterManager.router(linkUrl)
    }

    override fun toChatForMsg(doctorId: String?) {
        // Unlike consultChatClick, this logged-out path uses the router login URI.
        if (!YdlCommonRouterManager.getYdlCommonRoute().isLogin()) {
            //让去登录
            YDLRouterManager.router("ydl-user://mine/login")
            return
        }
        if (mContext is AppCompatActivity && !TextUtils.isEmpty(doctorId)) {
            YDLRouterManager.router(
                "ydl-user://chat/private",
                YDLRouterParams().putExtra("toUid", doctorId!!)
                    .putExtra("userType", "1")
            )
        }
        // The fixed text message is sent to doctorId whether or not the chat route above ran. Each
        // callback casts mContext to BaseActivity to dismiss its progress dialog, then shows a
        // toast.
        RouterManager.getImRouter().createTextMessage(
            doctorId?.toString(),
            "你好，我想找你倾诉，请尽快上线私聊我，我在等你。",
            object : IMRequestCallback<Void> {
                override fun onSuccess(aVoid: Void?) {
                    (mContext as BaseActivity).dismissProgressDialog()
                    ToastHelper.show("发送成功")
                }

                override fun onFailed(i: Int) {
                    (mContext as BaseActivity).dismissProgressDialog()
                    // Code 7101 gets its own message, and every other code gets the generic
                    // failure toast.
                    val error = when (i) {
                        7101 -> "您已被对方拉黑！"
                        else -> "发送失败"
                    }
                    ToastHelper.show(error)
                }

                override fun onException(throwable: Throwable?) {
                    (mContext as BaseActivity).dismissProgressDialog()
                    ToastHelper.show("发送异常")
                }
            }
        )
    }

    override fun courseMreClick() {
        UMEventUtils.click_kechengmore()
        YDLRouterManager.router("ydl-user://main/tab", YDLRouterParams().putExtra("tab", "2"))
    }

    override fun courseItemClick(bean: HomeCourseBean.ListBean) {
        // The title comes from the course_detail string resource. A null mContext leaves the title
        // null.
        val h5Params = H5Params(COURSE_DETAIL_H5 + bean.id, mContext?.getString(R.string.course_detail))
        val shareData = bean.shareData
        // Share data is attached only when a share URL is present, with its four fields copied
        // into a new ShareData.
        if (!TextUtils.isEmpty(shareData?.shareUrl)) {
            val shareData5 = ShareData(bean.shareData?.shareUrl, bean.shareData?.title, bean.shareData?.cover, bean.shareData?.desc)
            h5Params.shareData = shareData5
        }
        UMEventUtils.click_kecheng()
        NewH5Activity.start(mContext, h5Params)
    }

    override fun askItemFocusClick(position: Int, id: String) {
        // When the user is logged in, the position and id are passed unchanged to the view's
        // askFocus. askItemZanClick follows the same login rule.
        if (!YdlCommonRouterManager.getYdlCommonRoute().isLogin()) {
            //让去登录
            YDLRouterManager.router("ydl-user://mine/login")
            return
        }
        mHomeView?.askFocus(position, id)
    }

    override fun askItemZanClick(position: Int, index: Int, id: String) {
        if (!YdlCommonRouterManager.getYdlCommonRoute().isLogin()) {
            //让去登录
            YDLRouterManager.router("ydl-user://mine/login")
            return
        }
        mHomeView?.askZan(position, index, id)
    }

    override fun askMoreClick() {
        UMEventUtils.click_dongtaimore()
        YDLRouterManager.router("ydl-user://answers/home")
    }

    override fun fmItemClick(bean: HomeFMBean.ListBean) {
        UMEventUtils.click_fm()
        YDLRouterManager.router("ydl-user://fm/detail", YDLRouterParams().putExtra("id", bean.id.toString()))
    }

    override fun fmPlayClick(fmDetail: HomeFMBean.ListBean) {
        // If the floating player is already shown, only its state is set to playing; otherwise it
        // is shown first. Playback then starts, and fmId, title and cover are stored on
        // YDLMusicHelper from the same bean.
        if (PlayerFloatHelper.isShow(mContext!!)) {
            PlayerFloatHelper.setPlayingState()
        } else {
            if (mContext != null) {
                PlayerFloatHelper.show(mContext!!)
            }
        }
        YDLMusicHelper.fmPlay(fmDetail.fmUrl)
        YDLMusicHelper.fmId = fmDetail.id
        YDLMusicHelper.title = fmDetail.name
        YDLMusicHelper.cover = fmDetail.imageUrl
    }

    override fun fmMoreClick() {
        UMEventUtils.click_fmmore()
        YDLRouterManager.router("ydl-user://fm/list")
    }

    override fun articleItemClick(linkUrl: String) {
        UMEventUtils.click_wenzhang()
        YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams().putExtra("url", linkUrl), "")
    }

    override fun articleMoreClick() {
        UMEventUtils.click_wenzhangmore()
        YDLRouterManager.router("ydl-user://article/list")
    }

    override fun askItemClick(bean: HomeAskBean.DataBean) {
        UMEventUtils.click_dongtai()
        // The three values go into a Bundle passed under the key "bundle", not as separate extras.
        val bundle = Bundle()
        bundle.putInt("trend_id", bean.id)
        bundle.putInt("comment_count", bean.commentsCount)
        bundle.putBoolean("is_comment", false)
        ARouter.getInstance().build("/trends/detail").withBundle("bundle", bundle).navigation()
    }

    override fun publishTrendClick() {
        //umeng 动态 开始编辑埋点
        UMEventUtils.click_ask() //"写动态"
        // Opens the publisher preset to a fixed topic, with id "44" and a fixed title, passed as
        // strings in a Bundle.
        val bundle = Bundle()
        bundle.putString("publish_type", "topic_publish")
        bundle.putString("topic_id", "44")
        bundle.putString("topic_title", "今日打卡")
        ARouter.getInstance().build("/trend/publish").withBundle("bundle", bundle).navigation()
    }

    override fun getConsultData(type: String, selectPosition: Int) {
        // mHomeView is set at construction and never reassigned in this class, so the !! relies on
        // the view passed in. getConfideData works the same way.
        mHomeView!!.getConsultData(type, selectPosition)
    }

    override fun getConfideData(type: String, selectPosition: Int) {
        mHomeView!!.getConfideData(type, selectPosition)
    }

    override fun onPageScroll(view_rl_top_bg: View): RecyclerView.OnScrollListener? {
        // A new listener is returned on each call. It sets the background's alpha from how far the
        // first child's top has moved.
        return object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView?, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                if (headerView == null) {
                    headerView = recyclerView?.getChildAt(0)
                }
                // Fade the top background in over the first 500px of scrolling
                val height = Math.abs(headerView!!.top)
                // For example, a header top of -250 gives per 0.5 and alpha 127. A top of -800
                // gives per 1.6, which is clamped to 1.0, giving alpha 255.
                var per = height.toFloat() / 500
                if (per > 1.0f) {
                    per = 1.0f
                }
                val alpha: Int = (255 * per).toInt()

                Log.e("Tag", "alpha=" + alpha + "--per=" + per)
                // mutate keeps the alpha change on this view's drawable rather than on state
                // shared with other users of the same drawable.
                view_rl_top_bg.background.mutate().alpha = alpha
            }
        }
    }

}

/*
 * A bottom share sheet: it offers four social share targets, optional action buttons (publish to
 * feed, delete, report, back home) and an optional poster image. A styleN factory sets the shared
 * typeStyle and builds the dialog. Each onResume first wires clicks in initView, then hides and
 * re-lays out buttons in initParams according to typeStyle. Share clicks go to ShareUtils.shareTo,
 * and results are relayed to IShareCallBack; action buttons report a CLICK_ constant through
 * ICallBack and then dismiss. Because typeStyle lives in the companion, whichever factory ran last
 * decides the layout of any instance that resumes afterwards.
 */
package com.welreno.ydlcommon.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DialogFragment
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.umeng.socialize.bean.SHARE_MEDIA
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.picker.util.ImageUtil
import com.welreno.ydlcommon.share.ShareActionCallBack
import com.welreno.ydlcommon.share.ShareUtils
import com.welreno.ydlcommon.utils.ScreenUtil

import java.util.concurrent.Executors

import kotlinx.android.synthetic.main.dialog_share.*

class YDLShareDialog : DialogFragment {

    // Set by the full constructor, or filled from the fragment's activity in onCreate; share and
    // showPictureView dereference it with !!.
    private var mActivity: Activity? = null
    private var shareTitle: String? = null
    private var shareUrl: String? = null
    private var shareContent: String? = null
    private var shareHead: String? = null
    private var mCallback: ICallBack? = null
    // Fixed width given to every button laid out in setStyle and initParams.
    private var dp55 = RxImageTool.dip2px(55f)
    // Gap between neighbouring share buttons, computed once per instance; for example, if
    // dip2px(260f) gives 780 on a 1080-pixel-wide screen, each gap is (1080 - 780) / 3 = 100 px.
    private var llmargin = (ScreenUtil.screenWidth - RxImageTool.dip2px(260f)) / 3
    // Outer margin placed before the first and after the last button of a row.
    private var dp7 = RxImageTool.dip2px(7.5f)
    private var mShareCallBack: IShareCallBack? = null

    // Receives CLICK_DYNAMIC, CLICK_DELETE, CLICK_REPORT or CLICK_BACKHOME; the dialog dismisses
    // itself right after the call.
    interface ICallBack {
        fun callBack(type: Int)
    }

    // Relayed from the ShareActionCallBack that share() installs on ShareUtils.
    interface IShareCallBack {
        fun onShareSuccessed(share_media: SHARE_MEDIA)

        fun onShareFailed(share_media: SHARE_MEDIA, throwable: Throwable)
    }

    companion object {
        const val CLICK_DYNAMIC = 1 //点击了发布至动态
        const val CLICK_DELETE = 2 //点击了删除
        const val CLICK_REPORT = 3 //点击了举报
        const val CLICK_BACKHOME = 4 //点击了返回首页
        /**
         * These equal the values the styleN factories store; initView compares against TYPE2 and
         * TYPE3, while initParams matches the literal numbers.
         */
        const val TYPE1 = 1
        const val TYPE2 = 2
        const val TYPE3 = 3
        const val TYPE4 = 4
        /**
         * One value for all instances; the default 0 matches no initParams branch, so nothing is
         * hidden and only the poster check runs.
         */
        var typeStyle: Int = 0
            set(i) {
                field = i
            }

        /**
         * Hides the second row, ll_layout2, and keeps the feed button.
         */
        fun style1(activity: Activity, shareTitle: String?, shareUrl: String?, shareContent: String?, shareHead: String?): YDLShareDialog {
            typeStyle = 1
            return YDLShareDialog(activity, shareTitle, shareUrl, shareContent, shareHead)
        }

        /**
         * Hides the feed and report buttons and keeps delete at the row end.
         */
        fun style2(activity: Activity, shareTitle: String?, shareUrl: String?, shareContent: String?, shareHead: String?): YDLShareDialog {
            typeStyle = 2
            return YDLShareDialog(activity, shareTitle, shareUrl, shareContent, shareHead)
        }

        /**
         * Hides the feed and delete buttons and keeps report at the row end.
         */
        fun style3(activity: Activity, shareTitle: String?, shareUrl: String?, shareContent: String?, shareHead: String?): YDLShareDialog {
            typeStyle = 3
            return YDLShareDialog(activity, shareTitle, shareUrl, shareContent, shareHead)
        }

        /**
         * Hides the feed button and the second row.
         */
        fun style4(activity: Activity, shareTitle: String?, shareUrl: String?, shareContent: String?, shareHead: String?): YDLShareDialog {
            typeStyle = 4
            return YDLShareDialog(activity, shareTitle, shareUrl, shareContent, shareHead)
        }

    }

    // This constructor is used by the styleN factories. The no-argument one leaves mActivity and
    // all share fields null until onCreate restores them, and share() asserts mActivity, title and url non-null.
    @SuppressLint("ValidFragment")
    constructor(activity: Activity, shareTitle: String?, shareUrl: String?, shareContent: String?, shareHead: String?) : super() {
        this.mActivity = activity
        this.shareTitle = shareTitle
        this.shareUrl = shareUrl
        this.shareContent = shareContent
        this.shareHead = shareHead

    }

    // Used when the system recreates the fragment; the share fields then come back only through
    // onCreate's bundle.
    constructor() : super()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (mActivity == null) mActivity = activity
        // Keys must match those written in onSaveInstanceState; only the four share strings
        // survive.
        if (savedInstanceState != null) {
            shareTitle = savedInstanceState.getString("shareTitle")
            shareUrl = savedInstanceState.getString("shareUrl")
            shareContent = savedInstanceState.getString("shareContent")
            shareHead = savedInstanceState.getString("shareHead")
        }
    }

    // Neither base64DataStr nor the two callbacks are saved, so after recreation no poster is
    // shown and clicks reach no listener until they are set again.
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("shareTitle", shareTitle)
        outState.putString("shareUrl", shareUrl)
        outState.putString("shareContent", shareContent)
        outState.putString("shareHead", shareHead)
    }

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val dialog = dialog
        // Must precede the content view, which DialogFragment installs after onCreateView returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val mWindow = dialog.window!!
        mWindow.decorView.setPadding(0, 0, 0, 0)
        val lp = mWindow.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM
        lp.windowAnimations = R.style.BottomDialogAnimation
        mWindow.attributes = lp
        // A ColorDrawable without a color is transparent, so only the inflated layout is visible.
        mWindow.setBackgroundDrawable(ColorDrawable())
        // Inflated without a parent, so the root's XML layout params are dropped and the window
        // attributes above set the size.
        return inflater!!.inflate(R.layout.dialog_share, null)
    }

    private var base64DataStr: String? = null
    // Must be called before the dialog resumes, because showPictureView reads the string only from
    // initParams.
    fun setPosterPicture(base64DataStr:String){
        this.base64DataStr = base64DataStr
    }


    // The synthetic view lookups are valid only after onCreateView, so wiring happens here; it
    // repeats on every resume.
    override fun onResume() {
        super.onResume()
        initView()
        initParams()
    }


    private fun initParams() {
        // Hidden views keep their slot out of the row; setStyle then spaces the four share buttons
        // and restores fixed widths.
        when (typeStyle) {
            1 -> {
                val layout1 = ll_layout2
                layout1.visibility = View.GONE
            }
            2 -> {
                val layout1 = ll_dynamic
                layout1.visibility = View.GONE
                val layout2 = ll_report
                layout2.visibility = View.GONE
                //正常数据的时候
                setStyle()

                //删除按钮的显示
                val deleteParams = LinearLayout.LayoutParams(dp55, ViewGroup.LayoutParams.WRAP_CONTENT)//这里用线性布局做为父布局
                // Delete closes the row with a leading dp7 and a trailing llmargin, matching the
                // share-button spacing.
                deleteParams.setMargins(dp7, 0, llmargin, 0)
                deleteParams.weight = 0f
                val layout3 = ll_delete
                layout3.layoutParams = deleteParams
            }
            3 -> {
                val layout1 = ll_dynamic
                layout1.visibility = View.GONE
                val layout2 = ll_delete
                layout2.visibility = View.GONE
                //正常数据的时候
                setStyle()
                //举报按钮的显示
                val reportParams = LinearLayout.LayoutParams(dp55, ViewGroup.LayoutParams.WRAP_CONTENT)//这里用线性布局做为父布局
                // Same spacing as delete in style 2.
                reportParams.setMargins(dp7, 0, llmargin, 0)
                reportParams.weight = 0f
                val layout3 = ll_report
                layout3.layoutParams = reportParams
            }
            4 -> {
                val layout1 = ll_dynamic
                layout1.visibility = View.GONE
                val layout2 = ll_layout2
                layout2.visibility = View.GONE
                setStyle()
            }
        }
        //如果有海报返回有海报  没有海报没有海报
        showPictureView()
    }

    private fun showPictureView() {
        // With no poster, cv_pic keeps the visibility given in the layout.
        if(base64DataStr.isNullOrEmpty()){
            return
        }
        val view = cv_pic
        view.visibility = View.VISIBLE
        // Decoding runs off the main thread; the bytes are then handed to Glide on the UI thread,
        // with no disk cache because the image comes from memory.
        val exec = Executors.newCachedThreadPool()
        exec.execute {
            val base64Data = Base64.decode(base64DataStr, Base64.DEFAULT)

            mActivity!!.runOnUiThread {
                GlideApp.with(this@YDLShareDialog)
                        .load(base64Data)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(img_pic)
            }

        }
        val textView = tv_save_pic
        textView.setOnClickListener {
            // Passes the original Base64 string, not the decoded bytes.
            ImageUtil.savePicture(mActivity,base64DataStr)
        }
    }

    // Gives the first share button a leading dp7, the last a trailing dp7 and the middle gaps
    // llmargin, each button dp55 wide with no weight.
    private fun setStyle() {
        //正常数据的时候
        var weixinParams = LinearLayout.LayoutParams(dp55, ViewGroup.LayoutParams.WRAP_CONTENT)//这里用线性布局做为父布局
        weixinParams.setMargins(dp7, 0, 0, 0)
        weixinParams.weight = 0f
        var layout1 = ll_weixin
        layout1.layoutParams = weixinParams

        weixinParams = LinearLayout.LayoutParams(dp55, ViewGroup.LayoutParams.WRAP_CONTENT)//这里用线性布局做为父布局
        weixinParams.setMargins(llmargin, 0, 0, 0)
        weixinParams.weight = 0f
        layout1 = ll_friends
        layout1.layoutParams = weixinParams

        weixinParams = LinearLayout.LayoutParams(dp55, ViewGroup.LayoutParams.WRAP_CONTENT)//这里用线性布局做为父布局
        weixinParams.setMargins(llmargin, 0, 0, 0)
        weixinParams.weight = 0f
        layout1 = ll_qqzone
        layout1.layoutParams = weixinParams

        weixinParams = LinearLayout.LayoutParams(dp55, ViewGroup.LayoutParams.WRAP_CONTENT)//这里用线性布局做为父布局
        weixinParams.setMargins(llmargin, 0, dp7, 0)
        weixinParams.weight = 0f
        layout1 = ll_qq
        layout1.layoutParams = weixinParams
        // Requests a redraw of the share row after the new params are applied.
        ll_layout.invalidate()

        /*
         *设置返回主页的参数
         * */
        weixinParams = LinearLayout.LayoutParams(dp55, ViewGroup.LayoutParams.WRAP_CONTENT)//这里用线性布局做为父布局
        // Back-home gets no margins, unlike the share buttons.
        weixinParams.setMargins(0, 0, 0, 0)
        weixinParams.weight = 0f
        layout1 = ll_backhome
        layout1.layoutParams = weixinParams
    }

    fun setCallBack(callback: ICallBack) {
        this.mCallback = callback
    }

    fun setShareCallBack(callBack: IShareCallBack) {
        this.mShareCallBack = callBack
    }

    private fun initView() {
        ll_dynamic.setOnClickListener {
            if (mCallback != null) {
                mCallback!!.callBack(CLICK_DYNAMIC)
            }
            dismiss()
        }
        ll_weixin.setOnClickListener { share(SHARE_MEDIA.WEIXIN) }
        ll_friends.setOnClickListener { share(SHARE_MEDIA.WEIXIN_CIRCLE) }
        ll_qqzone.setOnClickListener { share(SHARE_MEDIA.QZONE) }
        ll_qq.setOnClickListener { share(SHARE_MEDIA.QQ) }
        // In styles 1 and 4, and when typeStyle is 0, delete, report and back-home have no
        // listener, so tapping them does nothing.
        if (TYPE2 == typeStyle || TYPE3 == typeStyle) {
            ll_delete.setOnClickListener {
                if (mCallback != null) {
                    mCallback!!.callBack(CLICK_DELETE)
                }
                dismiss()
            }
            ll_report.setOnClickListener {
                if (mCallback != null) {
                    mCallback!!.callBack(CLICK_REPORT)
                }
                dismiss()
            }
            ll_backhome.setOnClickListener {
                if (mCallback != null) {
                    mCallback!!.callBack(CLICK_BACKHOME)
                }
                dismiss()
            }
        }
        tv_cancel.setOnClickListener { dismiss() }
        // A tap on the root area outside the buttons closes the sheet.
        rl_root.setOnClickListener { dismiss() }
    }

    private fun share(platform: SHARE_MEDIA) {
        // Throws if the activity, title or url is null; content and head may be null.
        ShareUtils.shareTo(platform, mActivity!!, shareTitle!!, shareUrl!!, shareContent, shareHead)
        // ShareUtils.callBack is a single slot, so each share replaces the previous listener; it
        // is assigned after shareTo is started.
        ShareUtils.callBack = (object : ShareActionCallBack {
            override fun onShareSuccessed(share_media: SHARE_MEDIA) {
                if (mShareCallBack != null) {
                    mShareCallBack!!.onShareSuccessed(share_media)
                }
            }

            override fun onShareFailed(share_media: SHARE_MEDIA, throwable: Throwable) {
                if (mShareCallBack != null) {
                    mShareCallBack!!.onShareFailed(share_media, throwable)
                }
            }
        })
        // The dialog closes at once; results still arrive because the installed callback keeps a
        // reference to this instance and its mShareCallBack.
        dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}

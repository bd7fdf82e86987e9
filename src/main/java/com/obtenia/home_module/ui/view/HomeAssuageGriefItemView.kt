/*
 * Binds one question-and-answer entry of the home feed onto an inflated layout. updateData fills
 * the avatar, name, time, title, tag, counts and like state from a HomeAskBean.DataBean, and it
 * sends clicks to the IHomeEvent passed at construction. The same instance can be bound again, so
 * each call resets visibilities, swaps the attached image view and rebuilds the comment preview
 * without relying on earlier state. The comment preview writes a coloured author name, an optional
 * badge and a colon into one TextView. It then prefixes the comment content with transparent
 * filler, so the visible content starts after roughly the width of that header.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.DynamicDrawableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.ydl_image.config.SimpleImageOpConfiger
import com.obtenia.ydl_image.manager.YDLImageCacheManager
import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.RxImageTool
import com.welreno.ydlcommon.utils.MoonUtil
import com.welreno.ydlcommon.utils.Utils
import kotlinx.android.synthetic.main.home_module_assuage_grief_item_view.view.*

/**
 * 首页问答
 */
class HomeAssuageGriefItemView : LinearLayout {

    private lateinit var mContext: Context
    private var focusClick:Boolean = false
    // Every use goes through ?., so with a null homeEvent the clicks do nothing.
    private var homeEvent : IHomeEvent? = null
    constructor(mContext: Context, homeEvent: IHomeEvent?) : super(mContext) {
        this.mContext = mContext
        this.homeEvent = homeEvent
        initView()
    }

    // Holds the attachment view added by the last bind, so the next bind can remove it before
    // adding another.
    private var homeAssuageGriefImageItemView:HomeAssuageGriefImageItemView? = null
    private fun initView() {
        //只负责布局创建
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Margins are 15dp at the sides, 0 at the top and 16dp at the bottom, converted with the
        // screen density; at density 3 that is 45px, 0, 45px and 48px.
        params.setMargins((15 * RxDeviceTool.getScreenDensity(mContext)).toInt(), (0 * RxDeviceTool.getScreenDensity(mContext)).toInt(), (15 * RxDeviceTool.getScreenDensity(mContext)).toInt(), (16 * RxDeviceTool.getScreenDensity(mContext)).toInt())
        this.layoutParams = params
        View.inflate(mContext, R.layout.home_module_assuage_grief_item_view, this)
    }

    fun updateData(bean: HomeAskBean.DataBean, position: Int,index: Int) {
        // The listener is replaced on every bind, so it always reports the bean bound most
        // recently.
        this.setOnClickListener {
            homeEvent?.askItemClick(bean)
        }
        val op = SimpleImageOpConfiger()
        op.errorPic = com.welreno.ydlcommon.R.drawable.head_place_hold_pic
        op.loadingPic = com.welreno.ydlcommon.R.drawable.head_place_hold_pic
        YDLImageCacheManager.showImage(mContext, bean.header,homeModuleAssuageGriefViewPersonImg, op)
        homeModuleAssuageGriefViewPersonName.text = bean.name
        homeModuleAssuageGriefViewTime.text = bean.timeStr
        MoonUtil.identifyFaceExpression(mContext, homeModuleAssuageGriefViewContent, bean.content, 0)
        homeModuleAssuageGriefViewTag.text = bean.askTag
        homeModuleAssuageGriefViewCommentsCount.text = bean.commentsCount.toString()
        homeModuleAssuageGriefViewZanCount.text = bean.zanCount.toString()


        // The position, the index within the section and the bean id as a string go to the event.
        // The click is dropped when Utils.isFastClick() returns true.
        ll_zan.setOnClickListener {
            if (!Utils.isFastClick())
            homeEvent?.askItemZanClick(position,index,bean.id.toString())
        }

        homeModuleAssuageGriefItemViewIsFollow.setOnClickListener {
            // If the user is already followed, this button opens the item like a row click;
            // otherwise it asks to follow the uid, with fast clicks dropped.
            if (bean.isFocused == 1){
                homeEvent?.askItemClick(bean)
            }else{
                if (!Utils.isFastClick())
                    homeEvent?.askItemFocusClick(position,bean.uid.toString())
            }
        }
        // Reset to VISIBLE first, because an earlier bind with uid 0 may have hidden it.
        homeModuleAssuageGriefItemViewIsFollow.visibility = View.VISIBLE
        // A uid of 0 hides the follow control; otherwise isFocused == 1 picks the followed look
        // and any other value the unfollowed look.
        if (bean.uid == 0) {
            homeModuleAssuageGriefItemViewIsFollow.visibility = View.GONE
        } else if (bean.isFocused == 1) {
            setFollowType(true)
        } else {
            setFollowType(false)
        }
        if (!TextUtils.isEmpty(bean.title)) {
            homeModuleAssuageGriefViewTitle.visibility = VISIBLE
            homeModuleAssuageGriefViewTitle.text = bean.title
        } else {
            homeModuleAssuageGriefViewTitle.visibility = View.GONE
        }
        if (bean.isZan == 1) {
            homeModuleAssuageGriefViewZanState.setImageResource(R.drawable.home_module_assuage_grief_item_view_tab_warm_has_zan)
        } else {
            homeModuleAssuageGriefViewZanState.setImageResource(R.drawable.home_module_assuage_grief_item_view_tab_warm)
        }
        val smallAttach = bean.smallAttach
        // A null or empty attachment list leaves the entry without an image view.
        if (smallAttach != null && !smallAttach.isEmpty()){
           //添加图片view
            if (homeAssuageGriefImageItemView != null){
                // Only one attachment view may sit in the child layout, so the previous one is
                // removed before a new one is built.
                homeModuleAssuageGriefViewChildLayout.removeView(homeAssuageGriefImageItemView)
            }
            homeAssuageGriefImageItemView = HomeAssuageGriefImageItemView(mContext,smallAttach as List<String>,homeEvent)
            // Index 1 places the images directly after the first child of the child layout.
            homeModuleAssuageGriefViewChildLayout.addView(homeAssuageGriefImageItemView,1)
            //添加image之后再添加评论
            initComment(bean)
        }else{
            // The field keeps its old reference after removal, so a later bind may call removeView
            // again with the same view.
            homeAssuageGriefImageItemView?.let {
                homeModuleAssuageGriefViewChildLayout.removeView(homeAssuageGriefImageItemView)
            }
            // The comment preview is rebuilt in both branches, after the image view has been
            // handled.
            initComment(bean)
        }
    }

    // Exactly one of the two follow views is visible after each call.
    private fun setFollowType(follow: Boolean) {
        if (follow) {
            homeModuleAssuageGriefItemViewFollow.visibility = View.VISIBLE
            homeModuleAssuageGriefItemViewUnFollow.visibility = View.GONE
        } else {
            homeModuleAssuageGriefItemViewFollow.visibility = View.GONE
            homeModuleAssuageGriefItemViewUnFollow.visibility = View.VISIBLE
        }
    }

    private fun initComment(bean: HomeAskBean.DataBean) {
        // A positive commentsCount shows the first comment; zero or less hides the whole comment
        // block.
        if (bean.commentsCount > 0) {
            homeModuleAssuageGriefViewComment.visibility = View.VISIBLE
            val homeCommentBean = bean.comments!![0]
            // setPartTextColor replaces the TextView's text, so it must run before the badge and
            // colon are appended. The colour span covers the whole name, from 0 to its length.
            if (homeCommentBean.name != null && homeCommentBean.name!!.length > 0){
                setPartTextColor(homeModuleAssuageGriefViewHotViewComment,homeCommentBean.name,0,homeCommentBean.name?.length!!,Color.parseColor("#1DA1F2"))
            }
            // userType 2 appends a 13dp by 13dp badge image after the name.
            if (homeCommentBean.userType == 2){
                setImage(mContext,homeModuleAssuageGriefViewHotViewComment,"vip",R.drawable.home_module_assuage_grief_item_user_type_v,
                        RxImageTool.dp2px(13f), RxImageTool.dp2px(13f))
            }
            setAppendPartTextColor(homeModuleAssuageGriefViewHotViewComment,"：",0,1,Color.parseColor("#1DA1F2"))
            MoonUtil.identifyFaceExpression(mContext, homeModuleAssuageGriefViewHotViewCommentContent, homeCommentBean.content, 0)

            //添加空格
            var emptyString = ""
            // One filler character stands for the badge and one for the colon. For the name "Ann",
            // userType 2 gives a 5-character prefix and any other userType gives 4. With no name,
            // the prefix stays empty.
            if (homeCommentBean.name != null && homeCommentBean.name!!.length > 0){
                if (homeCommentBean.userType == 2){//带v图标时多留一个字的宽度
                    emptyString += "缩"
                }
                for (i  in 0 until homeCommentBean.name!!.length){
                    emptyString += homeCommentBean.name!![i]
                }
                emptyString += "缩"
            }
            val spannableStringBuilder = SpannableStringBuilder(emptyString).append(homeModuleAssuageGriefViewHotViewCommentContent.text)
            val colorSpan = ForegroundColorSpan(Color.TRANSPARENT)
            // The transparent span keeps the prefix taking up width but draws it invisibly; it
            // covers exactly the prefix characters.
            spannableStringBuilder.setSpan(colorSpan, 0, emptyString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            homeModuleAssuageGriefViewHotViewCommentContent.text = spannableStringBuilder
        } else {
            homeModuleAssuageGriefViewComment.visibility = View.GONE
        }
    }

    /**
     * 改变部分文字颜色
     *
     * @param textView  ：显示文字的TextView
     * @param text      ：被改变颜色的文字
     * @param start     ：开始
     * @param end       ：结束
     * @param colorId   ：颜色值
     */
    fun setPartTextColor(textView: TextView, text: String?, start: Int, end: Int, colorId: Int) {
        // Replaces the TextView's whole text with a copy of text coloured over [start, end); end
        // must not exceed the text length.
        val ss = SpannableString(text)
        val span = ForegroundColorSpan(colorId)
        ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = ss
    }

    /**
     * 为TextView添加  部分文字颜色
     *
     * @param textView  ：追加文字的TextView
     * @param text      ：被改变颜色的文字
     * @param start     ：开始
     * @param end       ：结束
     * @param colorId   ：颜色值
     */
    fun setAppendPartTextColor(textView: TextView, text: String?, start: Int, end: Int, colorId: Int) {
        // Same colouring as setPartTextColor, but the result is appended after the TextView's
        // existing text.
        val ss = SpannableString(text)
        val span = ForegroundColorSpan(colorId)
        ss.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.append(ss)
    }

    /**
     * 向TextView中append图片
     */
    fun setImage(context: Context, textView: TextView, bitmapText: String, resId: Int, width: Int, height: Int) {
        // The characters of bitmapText are covered by an ImageSpan of width by height pixels,
        // aligned to the baseline, so the image shows instead of those characters.
        val ss = SpannableString(bitmapText)
        val drawable = context.resources.getDrawable(resId)
        drawable!!.setBounds(0, 0, width, height)
        val imageSpan = ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE)
        ss.setSpan(imageSpan, 0, bitmapText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.append(ss)
    }
}

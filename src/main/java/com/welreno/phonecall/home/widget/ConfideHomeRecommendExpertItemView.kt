/*
 * Builds one recommendation card from the first entry of a body bean's data list: background
 * image, status label, avatar, voice button, name, sex icon, counts, tags, content and action
 * button. The constructor inflates the layout and caches pixel sizes, and initData must then be
 * called to bind data; it hands the first entry to a series of private setters. Avatar and
 * background loads are skipped when the image view's tag already holds the same URL, so binding
 * the same data again does not reload images. User actions go to the IConfideHomeEvent given at
 * construction: the voice button plays or pauses, and a click on the card dispatches on the
 * confideLine value.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.config.IConfideHomeConfig
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.ydlcommon.utils.ScreenUtil
import kotlinx.android.synthetic.main.confidehome_recommend_expert_item_view.view.*

class ConfideHomeRecommendExpertItemView : FrameLayout {
    // Receives voice and navigation callbacks; assigned once in the constructor and never
    // replaced.
    private var confideHomeEvent: IConfideHomeEvent
    // Screen width minus 30dp, in pixels; used as the decode width for the background image.
    private var bgWidth:Int = 0
    // Pixel sizes converted once in initView, so each tag built in setConfideTag reuses them
    // instead of converting again.
    private var dp100:Int = 0
    private var dp16:Int = 0
    private var dp3:Int = 0
    private var dp4:Int = 0

    constructor(mContext: Context, confideHomeEvent : IConfideHomeEvent) : super(mContext){
        this.confideHomeEvent = confideHomeEvent
        initView()
    }

    private fun initView(){
        // Inflates into this frame so the synthetic view references used by every setter resolve;
        // it has to run before initData.
        View.inflate(getContext(), R.layout.confidehome_recommend_expert_item_view, this)
        bgWidth = ScreenUtil.screenWidth - RxImageTool.dip2px(30f)
        dp100 = RxImageTool.dip2px(100f)
        dp16 = RxImageTool.dip2px(16f)
        dp4 = RxImageTool.dip2px(4f)
        dp3 = RxImageTool.dip2px(3f)
    }

    // Hides the whole card when the bean, its list, or the list's contents are missing; otherwise
    // only element 0 is bound and further elements are ignored.
    fun initData(bodyBean: ConfideHomeBodyBean?, position: Int) {
        if (bodyBean == null || bodyBean.bodyData == null || bodyBean.bodyData!!.isEmpty()) {
            visibility = View.GONE
            return
        }
        val dataBean = bodyBean.bodyData!![0]
        visibility = View.VISIBLE
        // The title is replaced only when non-empty; an empty title leaves the previous text in
        // place.
        if (!TextUtils.isEmpty(bodyBean.confidedTitle)) {
            tv_title.text = bodyBean.confidedTitle
        }
        setBGUrl(bodyBean)
        setLineStatu(dataBean)
        setHead(dataBean)
        setPlay(dataBean, bodyBean.confideIsPlay, position)
        if (!TextUtils.isEmpty(dataBean.confidedName)) {
            tv_name.text = dataBean.confidedName
        }
        setSex(dataBean)
        setConfideNum(dataBean)
        setConnection(dataBean)
        setConfideTag(dataBean)
        tv_content.text = dataBean.confideContent
        setConfideButton(dataBean)
        // The card click captures the entry bound here, so a later bind replaces the listener
        // along with its data.
        setOnClickListener { click(dataBean) }
    }

    private fun setBGUrl(bodyBean: ConfideHomeBodyBean){
        if(!TextUtils.isEmpty(bodyBean.confideBgUrl)){
            // The tag under R.id.img_bg holds the last requested URL; != on these values uses
            // equals, so an equal URL skips the Glide request.
            if(img_bg.getTag(R.id.img_bg)!=bodyBean.confideBgUrl) {
                GlideApp.with(context)
                        .load(bodyBean.confideBgUrl)
                        .override(bgWidth, RxImageTool.dip2px(250f))
                        .into(img_bg)
                img_bg.setTag(R.id.img_bg,bodyBean.confideBgUrl)
            }
        }
    }

    // Codes 1 and 4 share the same text and background; values outside 1–4 leave the label as it
    // was.
    private fun setLineStatu(bodyBean: ConfideHomeBodyBean){
        when(bodyBean.confideLine){
            1, 4 -> {
                tv_isLine.text = "在线"
                tv_isLine.setBackgroundResource(R.drawable.confidehome_bg_main_color)
            }
            2 -> {
                tv_isLine.text = "离线"
                tv_isLine.setBackgroundResource(R.drawable.confidehome_bg_color_666666)
            }
            3 -> {
                tv_isLine.text = "通话中"
                tv_isLine.setBackgroundResource(R.drawable.confidehome_bg_color_ff8f38)
            }
        }
    }

    private fun setHead(bodyBean: ConfideHomeBodyBean){
        if(!TextUtils.isEmpty(bodyBean.confidedIcon)){
            if(img_head.getTag(R.id.img_head)!=bodyBean.confidedIcon) {
                GlideApp.with(context)
                        .load(bodyBean.confidedIcon)
                        .override(dp100, dp100)
                        .into(img_head)
                img_head.setTag(R.id.img_head, bodyBean.confidedIcon)
            }
        }
    }

    // Visibility depends only on whether a voice string exists, while the icon and click action
    // follow the confideIsPlay flag of the body bean.
    private fun setPlay(bodyBean: ConfideHomeBodyBean, confideIsPlay: Boolean, position : Int){
        when {
            TextUtils.isEmpty(bodyBean.confideVoice) -> img_play.visibility = View.GONE
            else -> img_play.visibility = View.VISIBLE
        }
        if(confideIsPlay){
            img_play.setImageResource(R.drawable.confidehome_playing)
        }else{
            img_play.setImageResource(R.drawable.confidehome_sond_play)
        }
        // While the flag is true the click pauses; otherwise it plays this entry's voice with
        // TYPE_CONSULTANT and the card position.
        img_play.setOnClickListener {
            if (confideIsPlay){
                confideHomeEvent.pauseVoice()
            } else{
                confideHomeEvent.playVoice(IConfideHomeConfig.TYPE_CONSULTANT, position, bodyBean.confideVoice)
            }
        }
    }

    private fun setSex(bodyBean: ConfideHomeBodyBean){
        // Only the value 1 selects the male drawable; any other value, including 0, selects the
        // female one.
        if(bodyBean.confideSex == 1){
            img_sex.setImageResource(R.drawable.confidehome_new_male)
        }else{
            img_sex.setImageResource(R.drawable.confidehome_new_female)
        }
    }

    private fun setConfideNum(bodyBean: ConfideHomeBodyBean){
        // The number and its companion label are shown or hidden together, so neither appears
        // alone.
        if (TextUtils.isEmpty(bodyBean.confideNum)) {
            tv_confideNum.visibility = View.GONE
            tv_tv_confideNumContent.visibility = View.GONE
        } else {
            tv_confideNum.visibility = View.VISIBLE
            tv_tv_confideNumContent.visibility = View.VISIBLE
            tv_confideNum.text = bodyBean.confideNum
        }
    }

    private fun setConnection(bodyBean: ConfideHomeBodyBean){
        if (TextUtils.isEmpty(bodyBean.confideConnection)) {
            tv_Connection.visibility = View.GONE
            tv_ConnectionContent.visibility = View.GONE
        } else {
            tv_Connection.visibility = View.VISIBLE
            tv_ConnectionContent.visibility = View.VISIBLE
            tv_Connection.text = bodyBean.confideConnection
        }
    }

    private fun setConfideTag(bodyBean: ConfideHomeBodyBean){
        // Clearing first keeps a rebind from stacking old tags; a null or empty list leaves the
        // layout empty.
        flowlayout_tag.removeAllViews()
        if (bodyBean.confidedTag == null || bodyBean.confidedTag!!.isEmpty()) {
            return
        }
        // at most five tags are shown
        for (i in bodyBean.confidedTag!!.indices) {
            // Index 5 breaks the loop, so a list of 7 tags shows entries 0 to 4.
            if (i > 4) {
                break
            }
            // Each tag is 16dp tall, as wide as its text, with a 4dp right margin and 3dp side
            // padding.
            val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp16)
            layoutParams.setMargins(0, 0, dp4, 0)
            val tag = TextView(context)
            tag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
            tag.setTextColor(Color.parseColor("#808080"))
            tag.gravity = Gravity.CENTER
            tag.setPadding(dp3, 0, dp3, 0)
            tag.setBackgroundResource(R.drawable.confidehome_bg_tag)
            tag.layoutParams = layoutParams
            tag.text = bodyBean.confidedTag!![i]
            flowlayout_tag.addView(tag)
        }
    }

    private fun setConfideButton(bodyBean: ConfideHomeBodyBean){
        // Codes 1, 3 and 4 share one button text and 2 has another; other values keep the current
        // text.
        when(bodyBean.confideLine){
            1,3,4 -> tv_confide.text = "向TA倾诉"
            2 -> tv_confide.text = "喊TA上线"
        }
    }

    private fun click(bodyBean: ConfideHomeBodyBean){
        // Code 2 opens a chat using the uid as a string, codes 1, 3 and 4 pass linkUrl, and any
        // other value makes the click do nothing.
        when(bodyBean.confideLine){
            1, 3, 4 -> confideHomeEvent.consultantClick(bodyBean.linkUrl)
            2 -> confideHomeEvent.toChatForMsg(bodyBean.uid.toString() + "")
        }
    }
}

/*
 * Shows one recommended person as a card by inflating a layout into this FrameLayout and filling
 * its child views from a ConfideHomeBodyBean. The init block inflates the layout and converts
 * fixed dp sizes to pixels, so initData can bind data afterwards, running a fixed sequence of
 * private setters that each update their own child views. Taps on the card, the play icon and the
 * line button are forwarded to the IConfideHomeEvent given to the constructor, and some taps are
 * also logged through UMEventUtils. The card can be rebound, and most setters set both the shown
 * and the hidden state so old values don't linger.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.graphics.Color
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.config.IConfideHomeConfig
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.ydlcommon.utils.UMEventUtils

/**
@Description:  倾诉页面的Item
 */
class ConfideHomeRecommendView(view: IConfideHomeContract.View, context: Context, confideHomeEvent: IConfideHomeEvent) : FrameLayout(context) {
    /**
     * Pixel sizes are zero until initView fills them: dp96 sizes the head image load, dp16 is the
     * tag height, dp4 the gap after each tag and dp3 the tag side padding.
     */
    private var dp96: Int = 0
    private var dp16: Int = 0
    private var dp4: Int = 0
    private var dp3: Int = 0

    var view: IConfideHomeContract.View = view

    /**
     * All click handling in this view ends in a call on this object.
     */
    private var confideHomeEvent: IConfideHomeEvent = confideHomeEvent

    /**
     * A null bean only hides the card and returns, so the child views and listeners from the last
     * bind stay as they were; position and recommendId are only passed on to playVoice.
     */
    fun initData(data: ConfideHomeBodyBean?, position: Int, recommendId: Int) {
        if (data == null) {
            this.visibility = View.GONE
            return
        }
        // Needed because an earlier null bind may have left the card GONE.
        this.visibility = View.VISIBLE
        //线路状态
        setLineStatu(data)
        //头像
        setHead(data)
        //播放
        setPlay(data, position, recommendId)
        //姓名
        findViewById<TextView>(R.id.tv_name).text = data.confidedName
        //显示性别
        setSex(data)
        //显示倾诉数
        setConfideNum(data)
        //显示服务时长
        setConnection(data)
        //价格
        setPrice(data)
        //优惠券
        setCoupon(data)
        //标签
        setConfideTag(data)
        //内容
        findViewById<TextView>(R.id.tv_content).text = data.confideContent
        //线路按钮处理
        setConfideButton(data)
        // The card tap opens linkUrl whatever the line status is, unlike the line button, which
        // branches in click.
        setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                UMEventUtils.umEvent("列表展示点击", "图片点击", "图片点击")
                confideHomeEvent.consultantClick(data.linkUrl)
            }
        })
    }

    //处理线路和状态
    private fun setLineStatu(bodyBean: ConfideHomeBodyBean) {
        val confideLine = bodyBean.confideLine

        // Values 1 and 4 both show as online, 2 as offline and 3 as in a call; null or any other
        // value leaves the label and background from the previous bind.
        if (confideLine != null && confideLine == 1 || confideLine != null && confideLine == 4) {
            //在线
            findViewById<TextView>(R.id.tv_isLine).text = "在线"
            findViewById<TextView>(R.id.tv_isLine).setBackgroundResource(R.drawable.confidehome_bg_main_color)
        } else if (confideLine != null && confideLine == 2) {
            //离线
            findViewById<TextView>(R.id.tv_isLine).text = "离线"
            findViewById<TextView>(R.id.tv_isLine).setBackgroundResource(R.drawable.confidehome_bg_color_666666)
        } else if (confideLine != null && confideLine == 3) {
            //通话中
            findViewById<TextView>(R.id.tv_isLine).text = "通话中"
            findViewById<TextView>(R.id.tv_isLine).setBackgroundResource(R.drawable.confidehome_bg_color_ff8f38)
        }
    }

    //处理头像
    private fun setHead(bodyBean: ConfideHomeBodyBean) {
        // The tag stored under the image's own id holds the last loaded URL, so rebinding the same
        // URL skips a new Glide request; an empty icon keeps the old image.
        if (!TextUtils.isEmpty(bodyBean.confidedIcon) && findViewById<ImageView>(R.id.img_head).getTag(R.id.img_head) != bodyBean.confidedIcon) {
            // The load is sized to a dp96 square in pixels, for example 192 by 192 when dip2px
            // doubles 96.
            GlideApp.with(context).load(bodyBean.confidedIcon).override(dp96, dp96).into(findViewById<ImageView>(R.id.img_head))
            findViewById<ImageView>(R.id.img_head).setTag(R.id.img_head, bodyBean.confidedIcon)
        }
    }

    //播放
    private fun setPlay(bodyBean: ConfideHomeBodyBean, position: Int, recommendId: Int) {
        // The icon is hidden only when there is no voice; its image below is still set either way.
        if (TextUtils.isEmpty(bodyBean.confideVoice)) {
            findViewById<ImageView>(R.id.iv_play).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.iv_play).visibility = View.VISIBLE
        }
        //播放
        if (bodyBean.confideIsPlay) {
            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.confidehome_playing)
        } else {
            findViewById<ImageView>(R.id.iv_play).setImageResource(R.drawable.confidehome_sond_play)
        }
        //点击播放
        findViewById<ImageView>(R.id.iv_play).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                if (bodyBean.confideIsPlay) {
                    //是否在播放
                    confideHomeEvent.pauseVoice()
                } else {
                    confideHomeEvent.playVoice(IConfideHomeConfig.TYPE_RECOMMEND, position, recommendId, bodyBean.confideVoice)
                }
            }
        })
    }

    //性别处理
    private fun setSex(bodyBean: ConfideHomeBodyBean) {
        // Only 1 shows the male icon; 0, any other value or no value shows the female one.
        if (bodyBean.confideSex == 1) {
            findViewById<ImageView>(R.id.img_sex).setImageResource(R.drawable.confidehome_new_male)
        } else {
            findViewById<ImageView>(R.id.img_sex).setImageResource(R.drawable.confidehome_new_female)
        }
    }

    //显示倾诉数
    private fun setConfideNum(bodyBean: ConfideHomeBodyBean) {
        // An empty count collapses both views with GONE, while the duration below uses INVISIBLE
        // and keeps its space.
        if (TextUtils.isEmpty(bodyBean.confideNum)) {
            findViewById<TextView>(R.id.tv_confideNum).visibility = View.GONE
            findViewById<TextView>(R.id.tv_tv_confideNumContent).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_confideNum).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_tv_confideNumContent).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_confideNum).text = bodyBean.confideNum
        }
    }

    //时长
    private fun setConnection(bodyBean: ConfideHomeBodyBean) {
        if (TextUtils.isEmpty(bodyBean.confideConnection)) {
            findViewById<TextView>(R.id.tv_Connection).visibility = View.INVISIBLE
            findViewById<TextView>(R.id.tv_ConnectionContent).visibility = View.INVISIBLE
        } else {
            findViewById<TextView>(R.id.tv_Connection).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_ConnectionContent).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_Connection).text = bodyBean.confideConnection
        }
    }

    //显示价格
    private fun setPrice(bodyBean: ConfideHomeBodyBean) {
        // An empty fee shows "0"; setCoupon runs later in initData and may overwrite this text
        // with the discounted price.
        val sb = StringBuffer()
        if (TextUtils.isEmpty(bodyBean.confideFee)) {
            sb.append("0")
        } else {
            sb.append(bodyBean.confideFee)
        }
        findViewById<TextView>(R.id.tv_price).text = sb.toString()
    }

    /**
     * 设置标签
     */
    private fun setConfideTag(bodyBean: ConfideHomeBodyBean) {
        // Tags from the previous bind are removed first, so rebinding never stacks them.
        findViewById<LinearLayout>(R.id.flowlayout_tag).removeAllViews()
        if (bodyBean.confidedTag != null && !bodyBean.confidedTag!!.isEmpty()) {
            var i = 0
            for (tag in bodyBean.confidedTag!!) {
                // i counts tags already added, so the loop stops after five; a list of seven tags
                // shows only the first five.
                if (i > 4) break
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dp16)
                params.setMargins(0, 0, dp4, 0)
                val textView = TextView(context)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f)
                textView.setTextColor(Color.parseColor("#808080"))
                textView.gravity = Gravity.CENTER
                textView.setPadding(dp3, 0, dp3, 0)
                textView.setBackgroundResource(R.drawable.confidehome_bg_tag)
                textView.layoutParams = params
                textView.text = tag
                findViewById<LinearLayout>(R.id.flowlayout_tag).addView(textView)
                i++
            }
        }

    }

    /**
     * 处理线路和状态逻辑
     */
    private fun setConfideButton(bodyBean: ConfideHomeBodyBean) {
        // Any other value leaves the button background from the previous bind.
        when (bodyBean.confideLine) {
            1 -> findViewById<TextView>(R.id.tv_confide).setBackgroundResource(R.drawable.confidehome_line_1)
            2 -> findViewById<TextView>(R.id.tv_confide).setBackgroundResource(R.drawable.confidehome_line_2)
            3 -> findViewById<TextView>(R.id.tv_confide).setBackgroundResource(R.drawable.confidehome_line_3)
            4 -> findViewById<TextView>(R.id.tv_confide).setBackgroundResource(R.drawable.confidehome_line_4)
        }

        findViewById<TextView>(R.id.tv_confide).setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                click(bodyBean)
            }
        })
    }

    /**
     * 优惠券显示
     */
    private fun setCoupon(bodyBean: ConfideHomeBodyBean) {
        // The coupon text is shown on its own, whether or not a price discount follows.
        if (!TextUtils.isEmpty(bodyBean.couponText)) {
            findViewById<TextView>(R.id.tvCoupon).text = bodyBean.couponText
            findViewById<TextView>(R.id.tvCoupon).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tvCoupon).visibility = View.GONE
        }
        // The struck-through original price is shown only when both strings are non-empty and
        // couponMoney parses to more than zero; an unparseable amount counts as 0 and hides it,
        // leaving tv_price as setPrice wrote it.
        if (TextUtils.isEmpty(bodyBean.confideFee) || TextUtils.isEmpty(bodyBean.couponMoney) || (bodyBean.couponMoney!!.toFloatOrNull() ?: 0f) <= 0) {
            findViewById<TextView>(R.id.tvOriginalPrice).visibility = View.GONE
            return
        }
        try {
            //有优惠券的处理
            val copNum = bodyBean.couponMoney!!.toFloat().toInt()
            val originalNum = bodyBean.confideFee!!.toFloat().toInt()
            findViewById<TextView>(R.id.tvOriginalPrice).visibility = View.VISIBLE

            val originalBuffer = StringBuffer()
            // The label uses the raw fee string, so "30.5" shows as "30.5元/次" even though the
            // discount uses 30.
            originalBuffer.append(bodyBean.confideFee).append("元/次")
            findViewById<TextView>(R.id.tvOriginalPrice).text = originalBuffer.toString()
            //设置中间划线
            findViewById<TextView>(R.id.tvOriginalPrice).paint.flags = (TextPaint.STRIKE_THRU_TEXT_FLAG)
            //优惠券金额不低于原价时价格为0
            if (copNum >= originalNum) {
                // A coupon at or above the fee clamps to zero, for example a coupon of 50 on a fee
                // of 30 shows "0".
                findViewById<TextView>(R.id.tv_price).text = "0"
            } else {
                val f = originalNum - copNum
                findViewById<TextView>(R.id.tv_price).text = f.toString()
            }
            return

        } catch (e: Exception) {
            return
        }
    }

    /**
     * item点击的处理
     */
    private fun click(bodyBean: ConfideHomeBodyBean) {
        when (bodyBean.confideLine) {
            1, 3, 4 -> {
                if (bodyBean.confideLine == 1)
                    UMEventUtils.umEvent("列表展示点击", "向他倾诉点击", "向他倾诉点击")
                if (bodyBean.confideLine == 3)
                    UMEventUtils.umEvent("列表展示点击", "正在通话中点击", "正在通话中点击")
                confideHomeEvent.consultantClick(bodyBean.linkUrl)
            }
            //留言
            2 -> confideHomeEvent.toChatForMsg(bodyBean.uid.toString() + "")
        }
    }

    private fun initView() {
        var params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams = params
        // Inflating into this card lets the findViewById calls in every setter find the children,
        // so it must happen before initData.
        View.inflate(context, R.layout.confidehome_recommend_view, this)
        dp96 = RxImageTool.dip2px(96f)
        dp16 = RxImageTool.dip2px(16f)
        dp4 = RxImageTool.dip2px(4f)
        dp3 = RxImageTool.dip2px(3f)
    }

    /**
     * Runs after the view and confideHomeEvent properties above are set, so the layout and pixel
     * sizes are ready once the constructor returns.
     */
    init {
        initView()
    }

}

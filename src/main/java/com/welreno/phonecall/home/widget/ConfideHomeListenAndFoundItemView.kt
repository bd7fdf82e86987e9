/*
 * Renders one listener card from a ConfideHomeBodyBean, and hides the card when the bean is null.
 * initData is the single entry point: it runs a fixed sequence of private setters, each filling
 * one part of the inflated layout, and then binds a click on the whole card. The status code
 * confideLine drives three places at once: the status badge, the button background and the click
 * target. Voice taps and card clicks are not handled here but passed to the IConfideHomeEvent
 * given at construction, so the hosting screen owns playback and navigation.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.config.IConfideHomeConfig
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.util.ConfideHomeUtils
import com.welreno.ydlcommon.utils.UMEventUtils
import kotlinx.android.synthetic.main.confidehome_listen_and_found_item_view.view.*

/**
 * @Description 倾诉状态View
 */
class ConfideHomeListenAndFoundItemView(mContext: Context, private var confideHomeEvent: IConfideHomeEvent) : FrameLayout(mContext) {

    // Inflation runs in init so the synthetic view references used by initData exist before any
    // data is bound.
    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.confidehome_listen_and_found_item_view, this)
    }

    // May be called again on the same view. Most widgets and listeners are reset on each call, but
    // the button background is left as before when confideLine is outside 1 to 4. position is used
    // only by the voice callback.
    fun initData(bodyBean: ConfideHomeBodyBean?, position: Int) {
        if (bodyBean == null) {
            // A null bean only hides the card; the previous entry's text stays in the hidden
            // widgets.
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            setLineStatu(bodyBean)
            setPlay(bodyBean, position)
            tv_name.text = bodyBean.confidedName
            setSex(bodyBean)
            setConfideNum(bodyBean)
            setConnection(bodyBean)
            tv_content.text = bodyBean.confideContent
            setConfideButton(bodyBean)
            // The listener captures this bean, so rebinding replaces it with a closure over the
            // new data.
            setOnClickListener {
                click(bodyBean)
            }
        }
    }

    /**
     * 设置状态
     * @param bodyBean 页面完整数据实体类
     */
    private fun setLineStatu(bodyBean: ConfideHomeBodyBean) {
        with(bodyBean) {
            // Made visible first so that a badge hidden for an earlier bean shows again.
            tv_isLine.visibility = View.VISIBLE
            // Codes 1, 2 and 3 map to online, offline and in-call labels with matching
            // backgrounds. Any other code hides the badge, including 4, which the button and click
            // logic still accept.
            when (confideLine) {
                1 -> {
                    with(tv_isLine) {
                        text = "在线"
                        setBackgroundResource(R.drawable.confidehome_bg_main_color)
                    }
                }
                2 -> {
                    with(tv_isLine) {
                        text = "离线"
                        setBackgroundResource(R.drawable.confidehome_bg_color_666666)
                    }
                }
                3 -> {
                    with(tv_isLine) {
                        text = "通话中"
                        setBackgroundResource(R.drawable.confidehome_bg_color_ff8f38)
                    }
                }
                else -> tv_isLine.visibility = View.GONE
            }
        }
    }

    /**
     * 设置播放是否需要开启关闭动画
     * @param bodyBean 页面完整数据实体类
     * @param position 位置
     */
    private fun setPlay(bodyBean: ConfideHomeBodyBean, position: Int) {
        // The disc animation mirrors confideIsPlay, so the card must be rebound after the playback
        // state changes for the disc to update.
        if (bodyBean.confideIsPlay) {
            ConfideHomeUtils.startPlayAnim(context, img_disc)
        } else {
            ConfideHomeUtils.stopPlayAnim(img_disc)
        }
        if (!TextUtils.isEmpty(bodyBean.confideVoice)) {
            img_mask.setOnClickListener {
                // The flag is read at tap time from the captured bean. A playing entry pauses; any
                // other entry asks to play this position's voice.
                if (bodyBean.confideIsPlay) {
                    confideHomeEvent.pauseVoice()
                } else {
                    confideHomeEvent.playVoice(IConfideHomeConfig.TYPE_SOUND, position, bodyBean.confideVoice)
                }
            }
        } else {
            // With no voice, the earlier listener is removed and clicks are disabled, so a reused
            // card cannot replay another entry's audio.
            img_mask.setOnClickListener(null)
            img_mask.isClickable = false
        }
    }

    /**
     * 设置性别
     * @param bodyBean 页面完整数据实体类
     */
    private fun setSex(bodyBean: ConfideHomeBodyBean) {
        // Only 1 gives the male icon; any other value shows the female icon.
        if (bodyBean.confideSex == 1) {
            img_sex.setImageResource(R.drawable.confidehome_new_male)
        } else {
            img_sex.setImageResource(R.drawable.confidehome_new_female)
        }
    }

    /**
     * 设置被倾诉人次数
     * @param bodyBean 页面完整数据实体类
     */
    private fun setConfideNum(bodyBean: ConfideHomeBodyBean) {
        // The label and the value are hidden together, so no caption appears without a number.
        if (TextUtils.isEmpty(bodyBean.confideNum)) {
            tv_confideNum.visibility = View.GONE
            tv_tv_confideNumContent.visibility = View.GONE
        } else {
            tv_confideNum.visibility = View.VISIBLE
            tv_tv_confideNumContent.visibility = View.VISIBLE
            tv_confideNum.text = bodyBean.confideNum
        }
    }

    /**
     * 设置连线信息
     * @param bodyBean 页面完整数据实体类
     */
    private fun setConnection(bodyBean: ConfideHomeBodyBean) {
        if (TextUtils.isEmpty(bodyBean.confideConnection)) {
            // INVISIBLE keeps the space these widgets occupy, unlike the GONE used for the count
            // above.
            tv_Connection.visibility = View.INVISIBLE
            tv_ConnectionContent.visibility = View.INVISIBLE
        } else {
            tv_Connection.visibility = View.VISIBLE
            tv_ConnectionContent.visibility = View.VISIBLE
            tv_Connection.text = bodyBean.confideConnection
        }
    }


    /**
     * 设置按钮样式
     * @param bodyBean 完整的页面数据实体类
     */
    private fun setConfideButton(bodyBean: ConfideHomeBodyBean) {
        // Codes 1 to 4 each pick a drawable; other codes set nothing.
        when (bodyBean.confideLine) {
            1 -> {
                tv_confide.setBackgroundResource(R.drawable.confidehome_line_1)
            }
            2 -> {
                tv_confide.setBackgroundResource(R.drawable.confidehome_line_2)
            }
            3 -> {
                tv_confide.setBackgroundResource(R.drawable.confidehome_line_3)
            }
            4 -> {
                tv_confide.setBackgroundResource(R.drawable.confidehome_line_4)
            }
        }
    }

    /**
     * 点击事件
     * @param bodyBean  完整的页面数据实体类
     */
    private fun click(bodyBean: ConfideHomeBodyBean) {
        // Codes 1, 3 and 4 log an analytics event and open linkUrl through soundClick. Code 2,
        // shown as offline by the badge, opens a message chat instead. Other codes do nothing.
        when (bodyBean.confideLine) {
            1, 3, 4 -> {
                UMEventUtils.umEvent("听声寻人点击", "向他倾诉点击", "向他倾诉")
                confideHomeEvent.soundClick(bodyBean.linkUrl)
            }
            2 -> {
                confideHomeEvent.toChatForMsg("" + bodyBean.uid)
            }
        }
    }

}

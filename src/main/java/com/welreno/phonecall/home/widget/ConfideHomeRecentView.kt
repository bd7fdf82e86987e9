/*
 * Shows the first entry of a recent-confide list as a rounded card, or hides the card when there
 * is no entry. The constructor sets the card's size, margins, corner radius and elevation and
 * inflates the layout. initData then fills in the avatar, sex icon, name and history text. A click
 * is routed to the IConfideHomeEvent passed in at construction.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.os.Build
import android.support.v7.widget.CardView
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View

import com.obtenia.ydl_image.module.GlideApp
import com.obtenia.ydl_image.transform.GlideRoundTransform
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.event.IConfideHomeEvent
import kotlinx.android.synthetic.main.confidehome_recent_view.view.*

/**
 * Description:最近倾诉
 */

class ConfideHomeRecentView @JvmOverloads constructor(mContext: Context, private var confideHomeEvent: IConfideHomeEvent) : CardView(mContext) {
    // Pixel size of 42dp, set in initLayoutParam before any initData call and reused as the
    // avatar's Glide override size.
    private var dp42: Int = 0

    init {
        initView()
    }

    private fun initView() {
        initLayoutParam()
        View.inflate(context, R.layout.confidehome_recent_view, this)
    }

    private fun initLayoutParam() {
        dp42 = RxImageTool.dip2px(42f)
        val dp15 = RxImageTool.dip2px(15f)
        // Width -1 is MATCH_PARENT; the height is fixed at 50dp.
        val params = RecyclerView.LayoutParams(-1, RxImageTool.dip2px(50f))
        params.setMargins(dp15, RxImageTool.dip2px(28f), dp15, RxImageTool.dip2px(24f))
        this.radius = RxImageTool.dip2px(23f).toFloat()
        layoutParams = params

        // elevation only exists from API 21, so older devices keep the card without it.
        if (Build.VERSION.SDK_INT >= 21) {
            this.elevation = RxImageTool.dip2px(1f).toFloat()
        }
    }

    fun initData(bean: ConfideHomeDataBean?) {
        // Null, missing or empty body hides the card instead of showing stale data.
        if (bean == null || bean.body == null || bean.body.isEmpty()) {
            visibility = View.GONE
            return
        }
        val bodyBean = bean.body[0]
        visibility = View.VISIBLE
        //加载头像
        if (!TextUtils.isEmpty(bodyBean.confidedIcon) && img_icon.getTag(R.id.img_icon) != bodyBean.confidedIcon) {
            GlideApp.with(context)
                    .load(bodyBean.confidedIcon)
                    .override(dp42, dp42)
                    .transform(GlideRoundTransform(context, 21))
                    .into(img_icon)
            img_icon.setTag(R.id.img_icon, bodyBean.confidedIcon)
        }
        //设置性别
        if (bodyBean.confideSex == 1) {
            img_sex.setImageResource(R.drawable.confidehome_new_male)
        } else {
            img_sex.setImageResource(R.drawable.confidehome_new_female)
        }
        //设置倾诉师名称
        tv_name.text = bodyBean.confidedName
        //设置历史时间
        tv_history.text = bodyBean.confideHistory

        setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                //跳转到聊天页面或者倾诉页面
                when (bodyBean.confideLine) {
                    1, 3, 4 -> confideHomeEvent.latelyConfideClick(bodyBean.linkUrl)
                    2 -> confideHomeEvent.toChatForMsg("" + bodyBean.uid)
                }
            }
        })
    }
}

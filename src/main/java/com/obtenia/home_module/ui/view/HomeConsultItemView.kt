/*
 * Displays one consultant entry inside an inflated layout. setData fills the avatar, name, tags,
 * order count, feedback rate and price from a HomeConsultBean.ListBean. It also wires the whole
 * item and its chat button to IHomeEvent. A null bean hides the view instead of binding it.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeConsultBean
import com.obtenia.ydl_image.config.SimpleImageOpConfiger
import com.obtenia.ydl_image.manager.YDLImageCacheManager
import com.welreno.common.tools.RxImageTool
import kotlinx.android.synthetic.main.home_module_consult_item_view.view.*

class HomeConsultItemView(private var mContext: Context, private var homeEvent: IHomeEvent?) : FrameLayout(mContext) {
    private var dp70: Int = 0

    init {
        initView()
        dp70 = RxImageTool.dip2px(70f)
    }

    private fun initView() {
        layoutParams = (FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        View.inflate(context, R.layout.home_module_consult_item_view, this)

    }

    // Each private setter reads one part of the bean. Clicking the item passes bean.hUrl to
    // consultItemClick.
    fun setData(bean: HomeConsultBean.ListBean?, position: Int, isLast: Boolean) {
        if (bean != null) {
            setHead(bean)
            tv_consult_name.text = bean.doctorName
            // The tags are cast to MutableList<String>, as tag_view.initData requires.
            tag_view.initData(bean.tags as MutableList<String>)
            setConfideNum(bean)
            setConnection(bean)
            setConfideButton(bean)
            setPrice(bean)
            setOnClickListener {
                homeEvent!!.consultItemClick(bean.hUrl)
            }
        } else {
            visibility = View.GONE
        }
    }

    private fun setHead(bean: HomeConsultBean.ListBean) {
        // The same placeholder drawable is used both while loading and on failure.
        val op = SimpleImageOpConfiger()
        op.errorPic = (com.welreno.ydlcommon.R.drawable.head_place_hold_pic)
        op.loadingPic = (com.welreno.ydlcommon.R.drawable.head_place_hold_pic)

        op.transform = 0

        YDLImageCacheManager.showImage(mContext, bean.doctorHead, img_consult_head, op)

    }

    private fun setConfideNum(bodyBean: HomeConsultBean.ListBean) {
        // The order count and its label are hidden together when the count's text form is empty.
        if (TextUtils.isEmpty(bodyBean.zixunOrderNum.toString())) {
            tv_consult_num.visibility = View.GONE
            tv_tv_consult_num_content.visibility = View.GONE
            return
        }
        tv_consult_num.visibility = View.VISIBLE
        tv_tv_consult_num_content.visibility = View.VISIBLE
        tv_consult_num.text = bodyBean.zixunOrderNum.toString()

    }

    private fun setConnection(bodyBean: HomeConsultBean.ListBean) {

        // INVISIBLE rather than GONE keeps the space for the rate and its label, so the
        // surrounding layout does not move.
        if (TextUtils.isEmpty(bodyBean.feedbackRate.toString())) {
            tv_feedback_rate.visibility = View.INVISIBLE
            tv_feedback_rate_content.visibility = View.INVISIBLE
        } else {
            tv_feedback_rate.visibility = View.VISIBLE
            tv_feedback_rate_content.visibility = View.VISIBLE
            tv_feedback_rate.text = bodyBean.feedbackRate.toString()
        }

    }

    private fun setConfideButton(bodyBean: HomeConsultBean.ListBean) {
        // The chat button sends doctorUid as a string. This is separate from the whole-item click
        // set in setData.
        tv_consult_chat.setOnClickListener {
            homeEvent!!.consultChatClick(bodyBean.doctorUid.toString())
        }

    }

    private fun setPrice(bodyBean: HomeConsultBean.ListBean) {
        val confideFee = bodyBean.serviceFee
        // Prefixes the fee with a yuan sign, so a serviceFee of 200 shows as "¥200".
        tv_price.text = StringBuffer().append("¥").append(confideFee).toString()
    }


}

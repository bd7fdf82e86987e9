/*
 * A horizontal strip holding two category cards, v_item1 and v_item2, which share one event
 * handler and one home view. initData hides the strip when the body is missing or empty. Otherwise
 * it shows the strip and binds the first body item to the first card and, when present, the second
 * item to the second card. Any further items are ignored.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import kotlinx.android.synthetic.main.confidehome_category_view.view.*

/**
 * @function function：求助页分类view
 */
class ConfideHomeCategoryView : LinearLayout {

    private var confideHomeEvent: IConfideHomeEvent
    private var homeView: IConfideHomeContract.View

    constructor(mContext: Context, confideHomeEvent: IConfideHomeEvent, homeView: IConfideHomeContract.View) : super(mContext) {
        this.confideHomeEvent = confideHomeEvent
        this.homeView = homeView
        initView()
    }

    private fun initView() {
        // The strip has full width and a fixed height of 106dp converted to pixels.
        val lp = ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                RxImageTool.dip2px(106f))
        View.inflate(context, R.layout.confidehome_category_view, this)
        layoutParams = lp
        orientation = HORIZONTAL
        setBackgroundResource(R.color.confidehome_category_bg)

    }

    fun initData(bean: ConfideHomeDataBean?) {
        if (bean == null || bean.body == null || bean.body!!.size <= 0) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        initItem1Data(bean.body!![0])
        // With only one item, v_item2 keeps whatever it was bound to before.
        if (bean.body!!.size > 1) {
            initItem2Data(bean.body!![1])
        }
    }

    // The handler and home view are passed on so that the card's click can reach them.
    private fun initItem1Data(bodyBean: ConfideHomeBodyBean) {
        v_item1.initData(bodyBean, confideHomeEvent, homeView)
    }

    private fun initItem2Data(bodyBean: ConfideHomeBodyBean) {
        v_item2.initData(bodyBean, confideHomeEvent, homeView)
    }


}

/*
 * A card for one home category. initData fills the icon, title and content from a body bean and
 * sets a click listener whose action depends on categoryType. Type 1 hands the item's link to the
 * event handler. Type 2 asks the home view to move to its filter and logs an analytics event. A
 * null or any other type does nothing.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.support.v7.widget.CardView
import com.obtenia.ydl_image.module.GlideApp
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.contract.IConfideHomeContract
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.ydlcommon.utils.UMEventUtils
import kotlinx.android.synthetic.main.confidehome_item_category.view.*

/**
 * @function function：求助首页分类。
 */
class ConfideHomeCategoryItemView : CardView {

    private var dp35 = 0
    private var confideHomeEvent: IConfideHomeEvent? = null

    // The card is built from XML with attributes, so its handler arrives later through initData.
    constructor(mContext: Context, attrs: AttributeSet) : super(mContext, attrs) {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.confidehome_item_category, this)

        // This is the icon size in pixels, used for the Glide override.
        dp35 = RxImageTool.dip2px(35f)
    }

    fun initData(bodyBean: ConfideHomeBodyBean?, confideHomeEvent: IConfideHomeEvent, homeView: IConfideHomeContract.View) {
        this.confideHomeEvent = confideHomeEvent
        bodyBean?.let {
            // The url is stored as a tag keyed by R.id.img_icon, so binding the same icon again
            // skips the reload. An empty icon leaves the previous image in place.
            if (!TextUtils.isEmpty(it.categoryIcon) && img_icon.getTag(R.id.img_icon) != it.categoryIcon) {
                GlideApp.with(context).load(it.categoryIcon).override(dp35, dp35).into(img_icon)
                img_icon.setTag(R.id.img_icon, it.categoryIcon)
            }
            tv_title.text = it.categoryName
            tv_content.text = it.categoryContent
            // Each call replaces the listener, so the last bound bean decides the action.
            setOnClickListener {
                if (bodyBean.categoryType == null) {
                    return@setOnClickListener
                }
                // categoryType is parsed with toInt. A value of 1 opens the link and a value of 2
                // opens the filter.
                if (bodyBean.categoryType!!.toInt() == 1) {
                    confideHomeEvent.categoryClick(bodyBean.linkUrl)
                } else if (bodyBean.categoryType!!.toInt() == 2) {
                    //弹出筛选器
                    homeView.moveToFilter()
                    UMEventUtils.umEvent("专业师资点击","专业师资","专业师资")
                }
            }
        }
    }
}

/*
 * Shows a sliding banner of images built from a data bean's body list, and hides itself when there
 * is nothing to show. The constructor inflates the layout and keeps the event handler. initData
 * copies the body items into a list and collects one image url per item in the same order, then
 * starts the banner. A click at position i goes back through the handler with that item's link and
 * title, so the stored list must stay in step with the urls given to the banner.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.welreno.common.tools.RxImageTool
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.ydlcommon.view.banner.Banner
import com.welreno.ydlcommon.view.banner.GlideImageLoader
import com.welreno.ydlcommon.view.banner.listener.OnBannerListener
import kotlinx.android.synthetic.main.confidehome_banner_view.view.*

/**
 * @function function：求助页banner广告view
 */
class ConfideHomeBannerView : FrameLayout {
    private var mDataBean: ConfideHomeDataBean? = null//banner数据
    private var mDataList: ArrayList<ConfideHomeBodyBean>? = null
    private var margin = 0//banner距离边框距离

    private var confideHomeEvent: IConfideHomeEvent

    // The event handler is required here, so every banner built this way has a target for its
    // clicks.
    constructor(context: Context, confideHomeEvent: IConfideHomeEvent) : super(context) {
        this.confideHomeEvent = confideHomeEvent
        initView()
    }

    private fun initView() {
        // The view fills the parent's width, and its height follows the inflated content.
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.confidehome_banner_view, this)
        layoutParams = params

        margin = RxImageTool.dip2px(2.5f)
    }

    fun initData(dataBean: ConfideHomeDataBean?) {
        // A null bean, a null body or an empty body all collapse the view with GONE and leave
        // earlier stored data as it was.
        if (dataBean == null || dataBean.body == null || dataBean.body!!.size <= 0) {
            setVisibility(View.GONE)
            return
        }
        mDataBean = dataBean
        setVisibility(View.VISIBLE)

        // The list is reused across calls and cleared rather than replaced, so the click listener
        // below reads the latest items.
        if (mDataList == null) {
            mDataList = ArrayList()
        } else {
            mDataList!!.clear()
        }
        mDataList!!.addAll(dataBean.body!!)
        val urlLists = ArrayList<String>()
        // For three body items this loop yields three urls at indices 0, 1 and 2, which match the
        // positions the banner reports on click.
        for (i in 0..mDataList!!.size - 1) {
            urlLists.add(mDataList!!.get(i).bannerImageUrl!!)
        }

        banner
                .setImageLoader(GlideImageLoader(R.color.new_divide_color, 6))
                .setImages(urlLists)
                .start()

        banner.setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(i: Int) {
                // Position i comes from the banner and indexes the same list that the urls were
                // built from.
                val url = mDataList!!.get(i).bannerLinkUrl
                confideHomeEvent.bannerClick(url, i, mDataList!!.get(i).bannerTitle)
            }
        })
    }
}

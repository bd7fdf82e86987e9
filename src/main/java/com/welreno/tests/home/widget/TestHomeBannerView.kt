/*
 * Shows a banner carousel inside a FrameLayout, filled from a data bean's body list. initData
 * hides the view when body and category are both null or empty. Otherwise it copies body into
 * mDataList, collects each item's image URL in the same order and starts the Banner. The isRefresh
 * flag lets initData run once, until setRefresh(false) is called. startBanner and stopBanner
 * toggle autoplay.
 */
package com.welreno.tests.home.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.welreno.common.tools.RxImageTool
import com.welreno.tests.R
import com.welreno.tests.home.bean.TestHomeBodyBean
import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.event.ITestHomeEvent
import com.welreno.ydlcommon.view.banner.Banner
import com.welreno.ydlcommon.view.banner.GlideImageLoader

class TestHomeBannerView(context: Context?, private var testHomeEvent: ITestHomeEvent) : FrameLayout(context) {
    private var mDataBean: TestHomeDataBean? = null
    private var mDataList: MutableList<TestHomeBodyBean>? = null
    private var dp14 = 0
    private var dp4 = 0
    private var margin = 0
    private var isRefresh: Boolean? = false

    init {
        initView()
    }

    private fun initView() {
        // The values -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        val params: LayoutParams = LayoutParams(-1, -2)
        View.inflate(context, R.layout.testhome_banner_view, this)
        layoutParams = params
        dp14 = RxImageTool.dip2px(14f)
        dp4 = RxImageTool.dip2px(4f)
        margin = RxImageTool.dip2px(2.5f)
    }

    fun setRefresh(isRefresh: Boolean) {
        this.isRefresh = isRefresh
    }

    fun initData(dataBean: TestHomeDataBean) {
        // 已初始化过则跳过，直到 setRefresh(false)
        if (isRefresh!!) return
        // The flag is set before the emptiness checks, so a call that hides the view also blocks
        // later calls.
        isRefresh = true
        // The view is hidden only when both lists are missing. An empty body with two categories
        // stays visible with zero slides.
        if (dataBean.body == null && dataBean.category == null) visibility = View.GONE
        else if (dataBean.body.isNullOrEmpty() && dataBean.category.isNullOrEmpty()) visibility = View.GONE
        else{
            mDataBean = dataBean
            visibility = View.VISIBLE
            if (mDataList == null) {
                mDataList = arrayListOf()
            } else {
                mDataList!!.clear()
            }
            // orEmpty covers a null body when only category is present.
            mDataList!!.addAll(mDataBean!!.body.orEmpty())

            val urlList: ArrayList<String> = arrayListOf()
            for (i in 0..(mDataList!!.size-1)){
                // Each item's bannerImageUrl must be non-null, or the !! throws.
                urlList.add(mDataList!![i].bannerImageUrl!!)
            }
            //设置图片加载器、图片集合并启动轮播
            findViewById<Banner>(R.id.banner)
                .setImageLoader(GlideImageLoader(R.drawable.testhome_banner_nor))
                .setImages(urlList)
                .start()
            // The slide position indexes mDataList directly, because urlList was built in the same
            // order.
            findViewById<Banner>(R.id.banner).setOnBannerListener{ it ->
                testHomeEvent.bannerClick(mDataList!![it].bannerLinkUrl,it,mDataList!![it].bannerName)
            }
        }
    }

    fun startBanner(){
        if (findViewById<Banner>(R.id.banner) != null) {
            findViewById<Banner>(R.id.banner).startAutoPlay()
        }
    }

    fun stopBanner(){
        if (findViewById<Banner>(R.id.banner) != null) {
            findViewById<Banner>(R.id.banner).stopAutoPlay()
        }
    }
}

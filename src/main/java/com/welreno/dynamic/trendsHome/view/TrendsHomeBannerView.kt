/*
 * A full-width, wrap-content frame that inflates the trends-home banner layout and fills it from a
 * banner list. initData resets the held list on each call. When the input is null or empty, it
 * shows a single fallback image that routes to the FM list. Otherwise it hides that image and
 * starts a Glide-loaded carousel of the banners' image URLs. Clicking a banner routes to the link
 * of the item at the clicked position.
 */
package com.welreno.dynamic.trendsHome.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.welreno.common.tools.RxImageTool
import com.welreno.dynamic.R
import com.welreno.dynamic.model.TrendsListBean
import com.welreno.ydlcommon.view.banner.Banner
import com.welreno.ydlcommon.view.banner.GlideImageLoader
import com.welreno.ydlcommon.view.banner.listener.OnBannerListener
import com.obtenia.ydl_router.manager.YDLRouterManager

class TrendsHomeBannerView : FrameLayout {

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initView()
    }

    /**
     * Copy of the latest banners passed to initData; null until the first call, then cleared and
     * refilled on every later call.
     */
    private var mDataList: MutableList<TrendsListBean.Banner>? = null
    private var dp14 = 0
    private var dp4 = 0
    private var margin = 0

    private fun initView() {
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
        View.inflate(context, R.layout.trends_home_banner, this as ViewGroup)
        this.layoutParams = lp

        dp14 = RxImageTool.dip2px(14f)
        dp4 = RxImageTool.dip2px(4f)
        margin = RxImageTool.dip2px(2.5f)
    }

    fun initData(list: List<TrendsListBean.Banner>?) {
        if (mDataList == null) {
            mDataList = ArrayList()
        } else {
            mDataList!!.clear()
        }

        if (list == null || list.isEmpty()) {
            findViewById<ImageView>(R.id.img_single).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.img_single).setOnClickListener {
                YDLRouterManager.router("ydl-user://fm/list")
            }
        } else {
            findViewById<ImageView>(R.id.img_single).visibility = View.GONE
            mDataList!!.addAll(list)
            val urlLists: MutableList<String> = ArrayList()
            for (i in 0..mDataList!!.size - 1) {
                // The !! throws if any banner has a null image URL, so every item must carry one.
                urlLists.add(mDataList!!.get(i).bannerImageUrl!!)
            }

            //初始化 banner,设置样式和数据,最后记得调用start方法开始轮播
            //设置图片加载器
            findViewById<Banner>(R.id.banner).setImageLoader(GlideImageLoader())
                    //设置图片集合
                    .setImages(urlLists)
                    .start()

            // Calling initData again replaces this listener, so clicks always follow the newest
            // list.
            findViewById<Banner>(R.id.banner).setOnBannerListener(object : OnBannerListener {
                override fun OnBannerClick(position: Int) {
                    // Indexes the list passed in, which holds the same order as urlLists, so
                    // position 0 opens the first banner's link.
                    YDLRouterManager.router(list.get(position).bannerLinkUrl)
                }
            })
        }
    }
}

/*
 * Builds the home header: a picture banner with a panel laid over its lower edge. The panel holds
 * a category container and the sale ticker. The constructor sizes the banner from the screen width
 * and places the panel, then creates both children. initData then feeds the banner images, the
 * categories and the ticker list. The ticker list is kept in saleData so the ticker can restart
 * when the view is attached again. startBanner and stopBanner control the banner's autoplay.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.RxImageTool
import com.welreno.ydlcommon.view.banner.Banner
import com.welreno.ydlcommon.view.banner.GlideImageLoader

/**
 * homeEvent must be non-null at construction, because both child views are built with it asserted
 * non-null.
 */
class HomePagerBannerView @JvmOverloads constructor(private val mContext: Context, private var homeEvent: IHomeEvent?) : RelativeLayout(mContext) {
    private val mImageViews = ArrayList<String>()
    private var pageContainer: HomeCategoryContainer? = null
    private var realTestView: HomePagerBannerRealView? = null
    private var homePagerBannerCategoryView: HomePagerBannerCategoryItemView? = null
    private var saleData: List<HomeHeaderBean.HomeSaleDataBean>? = null

    init {
        initView()
    }

    /**
     * The order matters: the layout must be inflated before the banner is resized and before
     * children are added to the panel.
     */
    private fun initView() {
        RxDeviceTool.getScreenWidth(mContext)
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams = params
        View.inflate(mContext, R.layout.home_module_pager_banner_view, this)
        initBannerLayout()
        initPageContainer()
        initRealTextView()
    }

    /**
     * The null check lets a repeated call add the container only once.
     */
    private fun initPageContainer() {
        if (pageContainer == null) {
            val containerParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            pageContainer = HomeCategoryContainer(context, homeEvent!!)
            pageContainer!!.layoutParams = containerParam
            findViewById<LinearLayout>(R.id.homeModulePagerBannerViewAddLayout).addView(pageContainer)
        }
    }


    private fun initBannerLayout(){
        //横幅封面
        val screenWidth: Int = RxDeviceTool.getScreenWidth(mContext)
        // The height keeps a 750:508 width-to-height ratio. For a 1080 px screen, 1080 * 508 / 750
        // = 731 px after integer division.
        val viewHeight = screenWidth * 508 / 750
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, viewHeight)
        findViewById<Banner>(R.id.homeModulePagerBannerViewBanner).layoutParams = params
        findViewById<Banner>(R.id.homeModulePagerBannerViewBanner).setIndicatorBottomPadding(68)
        initHomeModulePagerBannerViewAddLayout(viewHeight)
    }

    private fun initHomeModulePagerBannerViewAddLayout(viewHeight: Int) {
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The top margin places the panel 76% of the way down the banner, so it overlaps the
        // banner's lower part. With a 731 px banner the margin is 555 px.
        params.setMargins(0, (viewHeight * 0.76).toInt(), 0, 0)
        findViewById<LinearLayout>(R.id.homeModulePagerBannerViewAddLayout).layoutParams = params
        findViewById<LinearLayout>(R.id.homeModulePagerBannerViewAddLayout).setPadding(0, RxImageTool.dip2px(24f), 0, 0)
    }

    /**
     * realTestView is already set here, because the constructor created it.
     */
    fun initData(bean: HomeHeaderBean?) {
        initBanner(bean?.focusList)
        pageContainer?.initData(bean)
        saleData = bean?.homeSaleData
        realTestView!!.initData(saleData)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Starts the ticker again, from its first row, after a detach stopped it.
        realTestView!!.initData(saleData)
    }

    override fun onDetachedFromWindow() {
        // The ticker re-posts itself and holds this view's context, so it stops with the view.
        realTestView!!.onDestory()
        super.onDetachedFromWindow()
    }

    private fun initRealTextView() {
        if (realTestView == null) {
            val realTestParam = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
            .WRAP_CONTENT)
            // The ticker is added after the category container, so it sits below it in the panel.
            realTestView = HomePagerBannerRealView(context, homeEvent!!)
            realTestView!!.layoutParams = realTestParam
            findViewById<LinearLayout>(R.id.homeModulePagerBannerViewAddLayout).addView(realTestView)
        }
    }

    /**
     * A null or empty list starts the banner with no images. Each entry's imageUrl must be
     * non-null.
     */
    private fun initBanner(focusListBean: List<HomeHeaderBean.FocusListBean>?) {
        val cacheList = ArrayList<HomeHeaderBean.FocusListBean>()
        mImageViews.clear()
        //添加前8条数据
        if (focusListBean != null && focusListBean.isNotEmpty()) {
            if (focusListBean.size > 8) {
                cacheList.addAll(focusListBean.subList(0, 8))
            } else
                cacheList.addAll(focusListBean)
            cacheList.forEach {
                mImageViews.add(it.imageUrl!!)
            }
        }
        findViewById<Banner>(R.id.homeModulePagerBannerViewBanner).setImageLoader(GlideImageLoader(R.drawable.home_module_image_default_back))
                .setImages(mImageViews).start()
        // The click position indexes cacheList, which holds the same capped entries in the same
        // order as the images.
        findViewById<Banner>(R.id.homeModulePagerBannerViewBanner).setOnBannerListener {
            homeEvent?.bannerClick(cacheList.get(it))
        }
    }

    fun startBanner() {
        // The null check keeps these calls harmless if the banner is not found in the inflated
        // layout.
        if (findViewById<Banner>(R.id.homeModulePagerBannerViewBanner) != null)
            findViewById<Banner>(R.id.homeModulePagerBannerViewBanner).startAutoPlay()
    }

    fun stopBanner() {
        if (findViewById<Banner>(R.id.homeModulePagerBannerViewBanner) != null)
            findViewById<Banner>(R.id.homeModulePagerBannerViewBanner).stopAutoPlay()
    }

}

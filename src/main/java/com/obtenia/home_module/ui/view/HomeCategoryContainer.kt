/*
 * Shows a paged grid of home categories with an optional row of page dots. At construction it
 * inflates its layout and puts a HomeCategoryAdapter on the vp_category pager. initData hands the
 * items to that adapter and sizes the pager. When there are more items than PAGE_ITEM_SIZE,
 * createIndicator builds one dot per page and registers this view as the page listener, so that
 * onPageSelected moves the highlight. Otherwise the pager is made shorter and the dot row is
 * hidden. indicatorImages and lastPosition are shared by createIndicator and onPageSelected, and
 * createIndicator resets both before it rebuilds.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.obtenia.home_module.R
import com.obtenia.home_module.adapter.HomeCategoryAdapter
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.welreno.common.tools.RxImageTool

/**
 * 首页分类的容器
 */
class HomeCategoryContainer(private val mContext: Context, private val homeEvent: IHomeEvent?) : RelativeLayout(mContext), ViewPager.OnPageChangeListener {

    /**
     * Created once by initViewPager and then reused; initData only pushes new items into it.
     */
    private var mHomeCategoryAdapter: HomeCategoryAdapter? = null
    /**
     * Holds one dot per page in page order; onPageSelected indexes it directly by pager position.
     */
    private var indicatorImages: MutableList<ImageView>? = ArrayList()
    /**
     * Number of indicator pages, set only when the category list is longer than PAGE_ITEM_SIZE.
     */
    private var count: Int = 0
    /**
     * Index of the dot now drawn as selected, so onPageSelected can reset it before highlighting
     * the new one.
     */
    private var lastPosition: Int = 0

    /**
     * 指示器选中时的图片资源
     */
    private var mIndicatorSelectedResId = R.drawable.home_module_category_tip_select
    /**
     * 指示器未选中时的图片资源
     */
    private var mIndicatorUnselectedResId = R.drawable.home_module_category_tip_unselect
    /**
     * 指示器的宽
     */
    private var mIndicatorWidth = RxImageTool.dip2px(9f)
    /**
     * 指示器的高
     */
    private var mIndicatorHeight = RxImageTool.dip2px(5f)
    /**
     * Right margin between dots in pixels, assigned in init after the layout is inflated.
     */
    private var dp2: Int = 0

    /**
     * 每页显示的数量
     */
    companion object {
        /**
         * This is a mutable companion value, so changing it changes the threshold and the page
         * count for every container.
         */
        var PAGE_ITEM_SIZE = 10
    }

    init {
        initView()
        dp2 = RxImageTool.dip2px(4f)
    }

    private fun initView() {
        View.inflate(mContext, R.layout.home_module_category_container, this)
        initViewPager()
    }


    fun initData(bean: HomeHeaderBean?) {
        //刷新分类数据
        mHomeCategoryAdapter?.updateItems(bean?.askCategoryData?.toMutableList())
        // A null bean or a null category list throws here, after the adapter has already received
        // the new items.
        val integer = bean?.askCategoryData?.size!!
        if (integer > PAGE_ITEM_SIZE) {
            // Pages are the item count divided by PAGE_ITEM_SIZE, rounded up: 23 items give 2.3,
            // so 3 dots, and 20 items give exactly 2.
            count = Math.ceil(Math.ceil(bean.askCategoryData?.size?.div(PAGE_ITEM_SIZE.toFloat())?.toDouble()!!)).toInt()
            createIndicator()
            var params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(153f))
            val pager = findViewById<ViewPager>(R.id.vp_category)
            pager.layoutParams = params

        } else {
            var params = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(143f))
            val pager = findViewById<ViewPager>(R.id.vp_category)
            pager.layoutParams = params
            val layout = findViewById<LinearLayout>(R.id.ll_Indicator)
            layout.visibility = View.GONE
        }
    }

    private fun initViewPager() {
        if (mHomeCategoryAdapter == null) {
            mHomeCategoryAdapter = HomeCategoryAdapter(context, homeEvent)
            val pager = findViewById<ViewPager>(R.id.vp_category)
            pager.adapter = mHomeCategoryAdapter
        }
    }

    private fun createIndicator() {
        findViewById<ViewPager>(R.id.vp_category).addOnPageChangeListener(this)
        indicatorImages?.clear()
        lastPosition = 0
        val layout = findViewById<LinearLayout>(R.id.ll_Indicator)
        // Copies this container's own visibility onto the dot row, which undoes a GONE left by an
        // earlier short list while the container is shown.
        layout.visibility = visibility
        findViewById<LinearLayout>(R.id.ll_Indicator).removeAllViews()
        for (i in 0 until count) {
            val imageView = ImageView(context)
            var params = LinearLayout.LayoutParams(mIndicatorWidth, mIndicatorHeight)
            params.rightMargin = dp2
            when (i) {
                // The first dot starts selected, which matches lastPosition being reset to 0
                // above.
                0 -> imageView.setImageResource(mIndicatorSelectedResId)
                else -> imageView.setImageResource(mIndicatorUnselectedResId)
            }
            indicatorImages?.add(imageView)
            findViewById<LinearLayout>(R.id.ll_Indicator).addView(imageView, params)
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        indicatorImages?.get(lastPosition)?.setImageResource(mIndicatorUnselectedResId)
        indicatorImages?.get(position)?.setImageResource(mIndicatorSelectedResId)
        lastPosition = position
    }

}

/*
 * Shows a home-page block with a tab strip of listening categories and up to three expert rows
 * below it, and reports clicks and tab choices to an IHomeEvent. setTitle rebuilds the tabs,
 * styles the chosen one by hand, and only then attaches a ConfideExpertTabSelectedListener. That
 * listener restyles tab labels and asks homeEvent for data for the newly selected category.
 * setConfideExpertInfoView fills the rows from a cache of HomeConfideExpertInfoView instances that
 * is kept for the life of this view.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.welreno.common.tools.LogUtil
import kotlinx.android.synthetic.main.home_module_confide_view.view.*

class HomeConfideView(private val mContext: Context, private var homeEvent: IHomeEvent?) : LinearLayout(mContext) {

    // Kept so that the next setTitle call can detach it before rebuilding the tabs.
    private var listener: ConfideExpertTabSelectedListener? = null
    // Created lazily and only ever grows. Entry n is reused for the n-th row on every later call.
    private var cacheInfoViewList: ArrayList<HomeConfideExpertInfoView>? = null

    init {
        initView()
    }

    private fun initView() {
        // The params are of the RecyclerView type, at full width and content height.
        layoutParams = (RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        orientation = VERTICAL
        View.inflate(mContext, R.layout.home_module_confide_view, this)
        homeModuleConfideViewHomeCommonTitleView.setTitle("倾诉·排解")
        // Clicking the section title goes to confideMoreClick, not to any tab.
        homeModuleConfideViewHomeCommonTitleView.setOnClickListener {
            homeEvent?.confideMoreClick()
        }
    }


    // Hides the whole block when there are no categories. Otherwise it rebuilds one tab per
    // category and marks the one at lastPosition as selected.
    fun setTitle(list: List<HomeHeaderBean.ListenCategoryDateBean>?, lastPosition: Int) {
        if (list == null || list.isEmpty()) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE

        // Detaching the old listener keeps a single listener attached, so one tab change triggers
        // one getConfideData call.
        if (listener != null) {
            tab_layout.removeOnTabSelectedListener(listener!!)
        }

        tab_layout.removeAllTabs()
        list.forEachIndexed { index, item ->
            tab_layout.addTab(tab_layout.newTab().setText(item.name), index == lastPosition)
        }
        // The listener is attached only after the tabs are added, so selecting lastPosition while
        // building does not call getConfideData.
        listener = ConfideExpertTabSelectedListener(list, tab_layout)
        tab_layout.addOnTabSelectedListener(listener!!)

        // The listener missed the initial selection, so the selected style is applied by hand
        // here. The code reaches the label as child 1 of each tab view inside the strip at child
        // 0. lastPosition must be a valid list index, for example 0 to 3 for four categories.
        val linearLayout = tab_layout!!.getChildAt(0)
        val child = (linearLayout as LinearLayout).getChildAt(lastPosition)
        val tabTextView = (child as LinearLayout).getChildAt(1)
        if ((tabTextView != null) && (tabTextView is TextView)) {
            tabTextView.textSize = 17f
            tabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_242424))
            tabTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }



        // setOnScrollChangeListener on View exists only from API 23, and here it only logs the
        // scroll offsets.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tab_layout.setOnScrollChangeListener { _, scrollX, _, oldScrollX, _ ->
                LogUtil.e("scrollX=$scrollX")
                LogUtil.e("oldScrollX=$oldScrollX")

            }

        }

    }

    // Holds the same list the tabs were built from, so tab position n maps to list[n].
    inner class ConfideExpertTabSelectedListener(private var list: List<HomeHeaderBean.ListenCategoryDateBean>, private var tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        /**
         * Returns the label to the normal style: 15sp, color_333333 and the asset font.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val linearLayout = tabLayout.getChildAt(0)
            val child = (linearLayout as LinearLayout).getChildAt(tab!!.position)
            val tabTextView = (child as LinearLayout).getChildAt(1)
            if ((tabTextView != null) && (tabTextView is TextView)) {
                tabTextView.textSize = 15f
                tabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                tabTextView.typeface = Typeface.createFromAsset(mContext.getAssets(), "font/appleStyle.ttf")
            }
        }

        /**
         * Applies the selected style (17sp, bold, color_242424), the same one setTitle uses.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {

            val linearLayout = tabLayout.getChildAt(0)
            val child = (linearLayout as LinearLayout).getChildAt(tab!!.position)
            val tabTextView = (child as LinearLayout).getChildAt(1)
            if ((tabTextView != null) && (tabTextView is TextView)) {
                tabTextView.textSize = 17f
                tabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.color_242424))
                tabTextView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }


            // Sends the category id as a string together with the tab position.
            homeEvent!!.getConfideData(list[tab.position].id.toString(), tab.position)
        }
    }

    // Hides the container when the list is empty. Otherwise it clears the container and re-adds
    // cached rows bound to the new items.
    fun setConfideExpertInfoView(list: List<HomeConfideBean.BodyBean>?) {
        if (list == null || list.isEmpty()) {
            ll_content.visibility = View.GONE
            return
        }
        ll_content.visibility = View.VISIBLE
        ll_content.removeAllViews()

        if (cacheInfoViewList == null) {
            cacheInfoViewList = ArrayList()
        }

        //判断缓存view是否满足需求：缓存数量>=需求时直接复用，否则创建缺少的view（最多3个）
        if (cacheInfoViewList!!.size >= list.size) {
            // Path taken when the cache already holds enough views. For example, with 3 cached
            // views and 2 items, views 0 and 1 are bound and shown.
            for (index in 0 until list.size) {
                cacheInfoViewList!![index].setData(list[index], index, (index == list.size - 1))
                ll_content.addView(cacheInfoViewList!![index])
            }
            return
        }
        // Path taken when the cache is short. Missing views are created by index and output stops
        // after index 2. For example, with 1 cached view and 5 items, views 1 and 2 are created
        // and 3 rows are shown.
        for (index in list.indices) {
            if (index > 2) {
                return
            }
            if (index > cacheInfoViewList!!.size - 1) {
                val view = createExpertInfoView()
                cacheInfoViewList!!.add(view)
            }
            cacheInfoViewList!![index].setData(list[index], index, (index == list.size - 1))
            ll_content.addView(cacheInfoViewList!![index])
        }
    }

    // Each new row gets the same homeEvent, so row clicks reach the same handler.
    private fun createExpertInfoView(): HomeConfideExpertInfoView {
        return HomeConfideExpertInfoView(mContext, homeEvent)
    }


}

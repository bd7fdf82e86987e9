/*
 * Builds the home page consultation section: a clickable header, a TabLayout of categories and a
 * column of up to three consult item views. setTitle rebuilds the tabs and styles the preselected
 * one itself. After that, ConsultTabSelectedListener restyles tabs on each change and asks
 * homeEvent for the chosen category's data. setConsultInfoView fills the column, reusing cached
 * item views when the count is unchanged. A null or empty list hides the related part.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.support.design.widget.TabLayout
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeConsultBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.welreno.common.tools.LogUtil
import kotlinx.android.synthetic.main.home_module_confide_view.view.*

//首页 咨询 布局
class HomeConsultView(private val mContext: Context, private var homeEvent: IHomeEvent?) : LinearLayout(mContext) {

    // Item views last placed in ll_content, in display order; they are rebound in place only when
    // a new list has the same size.
    private var cacheInfoViewList: ArrayList<HomeConsultItemView>? = null
    // Kept so setTitle can detach it before rebuilding; otherwise every call would stack another
    // listener on tab_layout.
    private var listener:ConsultTabSelectedListener? = null
    init {
        initView()
    }

    private fun initView() {
        this.layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)
        orientation = LinearLayout.VERTICAL
        View.inflate(mContext, R.layout.home_module_confide_view, this)
        homeModuleConfideViewHomeCommonTitleView.setTitle("咨询·理解")
        homeModuleConfideViewHomeCommonTitleView.setOnClickListener {
            homeEvent?.consultMoreClick()
        }

    }

    /**
     * 初始化Tablayout的标题栏
     */
    fun setTitle(list: List<HomeHeaderBean.ConsultCategoryDateBean>?, lastPosition: Int) {
        if (list == null || list.isEmpty()) {
            this.visibility = View.GONE
            return
        }
        this.visibility = View.VISIBLE
        // Detaching first means the addTab selection of lastPosition below reaches no listener of
        // ours, so it triggers no data request.
        if (listener != null){
            tab_layout.removeOnTabSelectedListener(listener!!)
        }
        tab_layout.removeAllTabs()
        for ((position, bean) in list.withIndex()) {
            val newTab = tab_layout.newTab().setText(bean.name) //添加一个tab 按钮
            tab_layout.addTab(newTab, position == lastPosition)
        }
        // Attached only after all tabs exist, so the preselected tab gets its bold style from the
        // lines below instead of from onTabSelected.
        listener = ConsultTabSelectedListener(list, tab_layout)
        tab_layout.addOnTabSelectedListener(listener!!)

        // Child 0 of the TabLayout holds one view per tab in tab order, and child 1 of a tab view
        // is taken as its title; lastPosition must index an existing tab for these casts to
        // succeed.
        val linearLayout = tab_layout.getChildAt(0) as LinearLayout //获取Tablayout的线性布局
        val linearLayout1 = linearLayout.getChildAt(lastPosition ) as LinearLayout

        val textView = linearLayout1.getChildAt(1)//获取tab的第二个子view
        (textView as? TextView)?.let {
            it.textSize = 17f
            it.setTextColor(ContextCompat.getColor(mContext, R.color.color_242424))
            it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        }
        // Only logs scroll positions; View.setOnScrollChangeListener needs API 23, hence the
        // version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            tab_layout.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                LogUtil.e("scrollX=" + scrollX)
                LogUtil.e("oldScrollX=" + oldScrollX)
            }
        }
    }

    /**
     *  Tablayout的 切换监听
     */
    inner class ConsultTabSelectedListener(private var list: List<HomeHeaderBean.ConsultCategoryDateBean>, private var tabLayout: TabLayout) : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {

        }

        /**
         * Reverts to 15sp, color_333333 and the asset typeface, using the same child lookup as
         * onTabSelected.
         */
        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val linearLayout = tabLayout.getChildAt(0) as LinearLayout //获取Tablayout的线性布局
            val linearLayout1 = linearLayout.getChildAt(tab!!.position) as LinearLayout
            val textView = linearLayout1.getChildAt(1)//获取tab的第二个子view
            (textView as? TextView)?.let {
                it.textSize = 15f
                it.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                it.typeface = Typeface.createFromAsset(mContext.assets, "font/appleStyle.ttf")
            }
        }

        /**
         * Applies the same 17sp bold style setTitle gives the preselected tab, then requests
         * content for the chosen category by its id and tab position.
         */
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val linearLayout = tabLayout.getChildAt(0) as LinearLayout //获取Tablayout的线性布局
            val linearLayout1 = linearLayout.getChildAt(tab!!.position) as LinearLayout
            val textView = linearLayout1.getChildAt(1)//获取tab的第二个子view
            (textView as? TextView)?.let {
                it.textSize = 17f
                it.setTextColor(ContextCompat.getColor(mContext, R.color.color_242424))
                it.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            homeEvent!!.getConsultData(list[tab.position].id.toString(), tab.position)

        }

    }

    /**
     * 添加咨询的item
     */
    fun setConsultInfoView(list: List<HomeConsultBean.ListBean>?) {
        // Null or empty hides only the column; cached views stay attached.
        if (list != null && !list.isEmpty()) {
            ll_content.visibility = View.VISIBLE
            if (cacheInfoViewList == null) {
                cacheInfoViewList = ArrayList()
            }

            // Same count: rebind each existing child in place without changing the hierarchy.
            if (cacheInfoViewList!!.size == list.size) {
                //没有更新布局
                for (i in 0 until list.size) {
                    val itemView = ll_content.getChildAt(i)
                    if (itemView is HomeConsultItemView) {
                        itemView.setData(list[i], i, i == list.size - 1)
                    }
                }
            } else {
                //更新布局
                ll_content.removeAllViews()
                cacheInfoViewList?.clear()
                for (i in 0 until Math.min(list.size, 3)) {
                    if (i > cacheInfoViewList!!.size - 1) {
                        //需要新增
                        val homeConsultItemView = createConsultInfoView()
                        cacheInfoViewList!!.add(homeConsultItemView)
                    }
                    cacheInfoViewList!![i].setData(list[i], i, i == list.size - 1)
                    ll_content.addView(cacheInfoViewList!![i])

                }

            }
        } else {
            ll_content.visibility = View.GONE
        }
    }

    private fun createConsultInfoView(): HomeConsultItemView {
        return HomeConsultItemView(mContext, homeEvent)
    }

}

/*
 * Shows the home page's question-and-answer section as a vertical list: a title header inflated
 * once, then one HomeAssuageGriefItemView per bean. initData adds or removes item views only when
 * the incoming list size differs from the cached one. It then binds each item view to the bean at
 * its child index minus one, because the header holds child 0. Clicking the header reports
 * askMoreClick.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.obtenia.home_module.R
import com.obtenia.home_module.event.IHomeEvent
import com.obtenia.home_module.model.bean.HomeAskBean
import kotlinx.android.synthetic.main.home_module_assuage_grief_view.view.*

import java.util.ArrayList

/**
 * 首页问答
 */
class HomeAssuageGriefView : LinearLayout {
    private lateinit var mContext: Context
    private var homeEvent : IHomeEvent? = null
    constructor(mContext: Context, homeEvent: IHomeEvent?) : super(mContext) {
        this.mContext = mContext
        this.homeEvent = homeEvent
        initView()
    }
    /**
     * 保存之前的数据
     */
    private var cacheList = ArrayList<HomeAskBean.DataBean>()
    private fun initView() {
        orientation = LinearLayout.VERTICAL
        val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        this.layoutParams = params
        View.inflate(mContext, R.layout.home_module_assuage_grief_view, this)
        homeModuleAssuageGriefViewHomeCommonTitleView.setTitle("解忧·问答")
        homeModuleAssuageGriefViewHomeCommonTitleView.setOnClickListener {
            homeEvent?.askMoreClick()
        }
    }

    fun initData(position: Int,list: List<HomeAskBean.DataBean>?) {
        val size = cacheList.size
        // A null list clears the cache, so every item view is removed and the loop below never
        // reaches list!!.
        if (list == null || size != list.size) {
            cacheList.clear()
            cacheList.addAll(list.orEmpty())
            updateHomeAssuageGriefItemViewNumber()
        }
        //只负责数据更新
        var i = 0
        val childCount = childCount
        // The loop runs to childCount inclusive; getChildAt returns null past the end. With 3
        // beans the children are the header and 3 items, so i = 1..3 bind list[0..2], and i = 0
        // and i = 4 are skipped.
        while (i <= childCount) {
            val view = getChildAt(i)
            if (view is HomeAssuageGriefItemView) {
                view.updateData(list!![i - 1],position,i - 1)
            }
            i++
        }
    }


    /**
     * 这里只负责条目view的添加和删除(顶部控件不计算在内)
     */
    private fun updateHomeAssuageGriefItemViewNumber() {
        // This count assumes the header is a single child, so it equals the number of item views.
        var childCountRecord = childCount - 1// 这个 -1 是因为第一个不是HomeAssuageGriefItemView
        //添加
        while (cacheList.size > childCountRecord) {
            addView(HomeAssuageGriefItemView(mContext,homeEvent))
            childCountRecord++
        }
        //移除
        while (cacheList.size < childCountRecord && getChildAt(childCountRecord) is HomeAssuageGriefItemView) {
            removeViewAt(childCountRecord)
            childCountRecord--
        }
    }
}

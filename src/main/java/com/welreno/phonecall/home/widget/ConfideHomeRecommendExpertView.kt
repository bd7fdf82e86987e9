/*
 * Shows a swipeable pager of recommended-expert item views, and hides itself when given null data.
 * initData fills a reused list of item views from the bean's body entries, growing or trimming the
 * list to match, then builds a new adapter and opens the pager at the entry flagged as playing.
 * That playing position is stored in the companion object, so every instance shares it and outside
 * code can read or set it.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.phonecall.home.widget.adapter.RecommendExpertAdapter
import kotlinx.android.synthetic.main.confidehome_recommend_expert_view.view.*

import java.util.ArrayList

/**
 * @description:专家推荐
 */
class ConfideHomeRecommendExpertView(context: Context, private val confideHomeEvent: IConfideHomeEvent) : FrameLayout(context) {
    private var mRecommendExpertAdapter: RecommendExpertAdapter? = null
    /**
     * Item views kept between binds, so existing views are rebound with new data and only extra
     * positions get new views.
     */
    private var cacheViewList: List<View> = ArrayList()

    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.confidehome_recommend_expert_view, this)
    }

    fun initData(bean: ConfideHomeDataBean?) {
        bean ?: run {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        bindView(bean)
        initAdapter()
    }


    private fun bindView(data: ConfideHomeDataBean) {
        val count = cacheViewList.size
        // A null body throws here. Example: with 3 cached views and 5 entries, positions 3 and 4
        // get new views; with 5 cached views and 2 entries, the loop below removes the last 3.
        for (index in 0 until data.body!!.size) {
            if ((data.body!![index] as ConfideHomeBodyBean).confideIsPlay)//记录正在播放项的位置
                // If several entries are flagged, the last one wins; if none is flagged, the
                // previous value stays.
                playIndex = index
            if (count == 0)
                (cacheViewList as ArrayList).add(ConfideHomeRecommendExpertItemView(context, confideHomeEvent))
            else if (index > count - 1)
                (cacheViewList as ArrayList).add(ConfideHomeRecommendExpertItemView(context, confideHomeEvent))
            if (cacheViewList[index] is ConfideHomeRecommendExpertItemView)
                ((cacheViewList as ArrayList)[index] as ConfideHomeRecommendExpertItemView).initData(data.body!![index] as ConfideHomeBodyBean, index)
        }
        while (cacheViewList.size > data.body!!.size)
            (cacheViewList as ArrayList).removeAt(cacheViewList.size - 1)
    }

    private fun initAdapter() {
        // The adapter keeps its own copy of the list, so each bind hands the pager a new one
        // around the current views; the pager lets go of the old pages when it is replaced.
        mRecommendExpertAdapter = RecommendExpertAdapter(context, cacheViewList)
        viewPager.adapter = mRecommendExpertAdapter
        // Keeps every page attached, so switching pages does not rebuild item views.
        viewPager.offscreenPageLimit = cacheViewList.size
        viewPager.currentItem = playIndex
    }

    companion object {

        private var playIndex = 0//默认当前循环首页

        fun getPlayIndex(): Int {
            return playIndex
        }

        fun setPlayIndex(index: Int) {
            playIndex = index
        }
    }
}

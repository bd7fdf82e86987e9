/*
 * Builds a Banner carousel of listener cards from a ConfideHomeDataBean and selects a page based
 * on the entry that is playing. Views are kept across initData calls and rebound: cacheList holds
 * one card per list position. firstView and lastView are separate cards bound to the first and
 * last entries and passed to the Banner with the list. The Banner receives the cards, starts, and
 * then moves to the chosen page.
 */
package com.welreno.phonecall.home.widget

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.phonecall.home.event.IConfideHomeEvent
import com.welreno.ydlcommon.view.banner.Banner

/**
 * @Description 倾诉页面听声寻人与有声发现控件
 */
class ConfideHomeListenAndFoundView(context: Context, private val confideHomeEvent: IConfideHomeEvent) : FrameLayout(context) {

    /**
     * Created once and rebound on each call; the Banner decides where they are placed.
     */
    private var firstView: View? = null
    private var lastView: View? = null
    /**
     * Grows to the largest list seen and never shrinks; only the first size cards go to the
     * Banner.
     */
    private val cacheList: ArrayList<View> = ArrayList()
    private var selectIndex = 0

    init {
        initView()
    }

    private fun initView() {
        inflate(context, R.layout.confidehome_banner, this)
    }

    fun initData(bean: ConfideHomeDataBean) {
        val list = bean.body
        if (list == null || list.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            val size = list.size
            // Reset so that a list with no playing entry falls back to page 1.
            selectIndex = 0
            for (i in 0 until size) {
                // Because i is always below list.size here, selectIndex becomes i + 1, and the
                // last playing entry wins. Example: entry 2 playing gives page 3.
                if (list[i].confideIsPlay) {
                    if (i < list.size) {
                        selectIndex = i + 1
                    } else {
                        selectIndex = i
                    }
                }
                if (i == 0) {
                    if (firstView == null) {
                        firstView = ConfideHomeListenAndFoundItemView(context, confideHomeEvent)
                    }
                    (firstView as ConfideHomeListenAndFoundItemView).initData(list[i], i)
                }
                if (i == list.size - 1) {
                    if (lastView == null) {
                        lastView = ConfideHomeListenAndFoundItemView(context, confideHomeEvent)
                    }
                    (lastView as ConfideHomeListenAndFoundItemView).initData(list[i], i)
                }
                // Adds at most one card per index. Example: with cacheList of size 2 and i = 2, a
                // third card is created before cacheList[2] is bound.
                if (cacheList.size == 0) {
                    cacheList.add(ConfideHomeListenAndFoundItemView(context, confideHomeEvent))
                } else if (i > cacheList.size - 1) {
                    cacheList.add(ConfideHomeListenAndFoundItemView(context, confideHomeEvent))
                }
                (cacheList[i] as ConfideHomeListenAndFoundItemView).initData(list[i], i)
            }
            // Copying the sublist keeps later growth of cacheList from changing the list the
            // Banner holds.
            findViewById<Banner>(R.id.confide_home_banner)?.setView(ArrayList(cacheList.subList(0, size)), firstView, lastView)?.start()
            // No playing entry selects page 1, which is the same page chosen when entry 0 is
            // playing.
            if (selectIndex == 0) {
                findViewById<Banner>(R.id.confide_home_banner).setCurrentItem(1)
            } else {
                findViewById<Banner>(R.id.confide_home_banner).setCurrentItem(selectIndex)
            }
        }
    }

}

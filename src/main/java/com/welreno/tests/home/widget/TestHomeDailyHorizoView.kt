/*
 * Shows a horizontally scrolling row of item cards with no scrollbars. initData reuses the cards
 * already in ll_root and adds new ones only when the list is longer. It hides any leftover cards,
 * so repeated calls never remove views.
 */
package com.welreno.tests.home.widget

import android.content.Context
import android.view.View
import android.widget.HorizontalScrollView

import com.welreno.tests.R
import com.welreno.tests.home.bean.TestHomeBodyBean
import com.welreno.tests.home.event.ITestHomeEvent
import kotlinx.android.synthetic.main.testhome_dailyhorizo_view.view.*

class TestHomeDailyHorizoView(mContext: Context, private var testHomeEvent: ITestHomeEvent) : HorizontalScrollView(mContext) {


    init {
        initView()
    }

    private fun initView() {
        View.inflate(context, R.layout.testhome_dailyhorizo_view, this)
        isVerticalScrollBarEnabled = false
        isHorizontalScrollBarEnabled = false
    }

    fun initData(list: List<TestHomeBodyBean>) {

        var i = 0
        for (bodyBean in list) {

            // only the last item gets the wider right margin
            if (i >= ll_root.childCount) {
                if (i == list.size - 1) {
                    ll_root.addView(TestHomeDailyHorizoItemView(context, testHomeEvent, true))
                } else {
                    ll_root.addView(TestHomeDailyHorizoItemView(context, testHomeEvent, false))

                }
            }
            val childView = ll_root.getChildAt(i)
            if (childView is TestHomeDailyHorizoItemView) {
                childView.visibility = View.VISIBLE
                // couponMoney is copied before initData because the card's price display reads it.
                childView.couponMoney = couponMoney
                childView.initData(bodyBean,i)
            }
            i++
        }
        // Extra cards are set to GONE rather than removed; for example, three beans with five
        // cards hide the cards at indices 3 and 4.
        if (i < ll_root.childCount) {
            (i until ll_root.childCount).forEach { ll_root.getChildAt(it).visibility = View.GONE }
        }
    }

    var couponMoney = ""
        set(couponMoney) {
            field = couponMoney
        }
}

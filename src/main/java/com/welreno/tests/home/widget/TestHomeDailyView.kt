/*
 * Shows a titled section that holds one horizontal row of items, or hides itself when the body
 * list is null or empty. initData stores the bean and calls refreshView, which sets the title,
 * creates or updates the row below tv_title, and adds a 9dp divider under the row once. Tapping
 * testhome_dailyRight passes control to ITestHomeContract.View.dailyChange. couponMoney is pushed
 * down to the row on every refresh.
 */
package com.welreno.tests.home.widget

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout

import com.welreno.common.tools.RxImageTool
import com.welreno.tests.R
import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.tests.home.contract.ITestHomeContract
import com.welreno.tests.home.event.ITestHomeEvent
import kotlinx.android.synthetic.main.testhome_daily_view.view.*

/**
 * 日常生活横向滑动
 */

class TestHomeDailyView(mContext: Context, private var testHomeEvent: ITestHomeEvent, private var testHomeView: ITestHomeContract.View) : RelativeLayout(mContext) {


    init {
        initView()
    }

    private var mDataBean: TestHomeDataBean? = null
    private var mView: View? = null
    private var hasLine = false

    private fun initView() {
        val  params = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        layoutParams = params
        mView = View.inflate(context, R.layout.testhome_daily_view, this)

        testhome_dailyRight.setOnClickListener {
            testHomeView.dailyChange()
        }
    }

    fun initData(dataBean: TestHomeDataBean) {
        // Empty data only hides the view and leaves mDataBean and the existing row unchanged.
        if (dataBean.body == null || dataBean.body.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            mDataBean = dataBean
            refreshView()
        }
    }

    // This can be called again after couponMoney changes. It reads mDataBean with !!, so initData
    // must have stored a bean first.
    fun refreshView() {
        createTitle()
        createDailyHorizo()
        addBottomLine()
    }

    private fun createTitle() {
        if (mDataBean == null) {
            tv_title.text = ""
        } else {
            tv_title.text = mDataBean!!.head!!.title
        }
    }

    private fun createDailyHorizo() {

        // reuse the horizontal list if it was already added, otherwise create it below the title
        val childAt = getChildAt(childCount - 2)
        // After the first refresh, the children end with the row followed by the divider, so
        // childCount - 2 finds the row. On the first call that slot holds some other child, or the
        // index is -1 and getChildAt gives null, so a new row is made.
        if (childAt is TestHomeDailyHorizoView) {
            childAt.couponMoney = couponMoney
            childAt.initData(mDataBean!!.body!!)
        } else {
            val horizoLayoutParams = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)

            val testHomeDailyItemView = TestHomeDailyHorizoView(context, testHomeEvent)
            // This id is what the divider's BELOW rule points at.
            testHomeDailyItemView.id = R.id.testhome_daily
            testHomeDailyItemView.couponMoney = couponMoney
            testHomeDailyItemView.initData(mDataBean!!.body!!)
            horizoLayoutParams.addRule(RelativeLayout.BELOW, R.id.tv_title)
            horizoLayoutParams.leftMargin = RxImageTool.dip2px(9f)
            testHomeDailyItemView.layoutParams = horizoLayoutParams
            addView(testHomeDailyItemView)
        }
    }

    private fun addBottomLine() {
        // hasLine stops the divider from being added twice. That also keeps the divider as the
        // last child, so childCount - 2 still finds the row.
        if (hasLine) {
            return
        } else {
            hasLine = true
        }
        val bottomLineParams = RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, RxImageTool.dip2px(9f))
        val bottomLine = View(context)
        bottomLine.setBackgroundColor(resources.getColor(R.color.testhome_line))
        bottomLineParams.addRule(RelativeLayout.BELOW, R.id.testhome_daily)
        bottomLine.layoutParams = bottomLineParams
        addView(bottomLine)
    }

    var couponMoney = ""
        set(couponMoney) {
            field = couponMoney
        }
}

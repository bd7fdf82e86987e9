/*
 * Lists the callbacks the presenter uses to deliver categories, coupon lists, failure messages and
 * network errors to the test list screen.
 */
package com.welreno.tests.list.view

import com.hannesdorfmann.mosby3.mvp.MvpView
import com.welreno.tests.list.model.bean.TestCategory
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean

interface TestListActivityView : MvpView {
    fun onTestCategoryListFetched(testCategoryList: List<TestCategory>)
    fun onFailed(msg: String?)
    fun couponResponse(list: ArrayList<RedPacketBean>)
    fun onError(t: Throwable)
}

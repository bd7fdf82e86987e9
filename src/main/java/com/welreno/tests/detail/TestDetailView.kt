/*
 * Callbacks that TestDetailPresenter uses to report loading state, the fetched detail, an order
 * result, a thrown error or a server failure message.
 */
package com.welreno.tests.detail

import com.hannesdorfmann.mosby3.mvp.MvpView
import com.welreno.tests.detail.model.bean.TestAddOrder
import com.welreno.tests.detail.model.bean.TestDetail

interface TestDetailView : MvpView {
    fun showLoading()

    fun hideLoading()

    fun showTestDetail(testDetail: TestDetail?)

    fun addOrderResponse(testAddOrder: TestAddOrder)

    fun onError(t: Throwable)

    fun onFailed(msg: String?)
}

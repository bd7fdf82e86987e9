package com.welreno.tests.list.view

import com.hannesdorfmann.mosby3.mvp.MvpView
import com.welreno.tests.list.model.bean.TestListData

interface TestListFragmentView : MvpView {
    fun dismissLoading()
    fun onTestListFetched(testListData: TestListData, page: Int)
    fun onFailed(msg: String?)
    fun onError(t: Throwable)
}

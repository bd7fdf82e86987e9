/*
 * Loads one page of tests for a tab and reports the outcome to the fragment view. The request
 * parameters come from a TestListCommand flattened into a map, and the raw BaseResponse is checked
 * here rather than unwrapped.
 */
package com.welreno.tests.list.presenter

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter
import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.list.model.TestListCommand
import com.welreno.tests.list.model.bean.TestListData
import com.welreno.tests.list.view.TestListFragmentView
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class TestListFragmentPresenter : MvpNullObjectBasePresenter<TestListFragmentView>() {
    fun fetchTestList(type: String?, currentPage: Int) {
        // For example, type null and currentPage 2 give a command with tab null and page 2.
        val cmd = TestListCommand()
        cmd.tab = type
        cmd.page = currentPage
        TestRetrofitApi.getTestRetrofitApi()
                .fetchTestList(YdlRetrofitUtils.getMaps(cmd))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<BaseResponse<TestListData>> { response ->
                            view.dismissLoading()
                            // Code 0 is success, and currentPage is passed back so the view knows
                            // which page the data belongs to.
                            if (response.code == 0) {
                                view.onTestListFetched(response.data, currentPage)
                            } else {
                                view.onFailed(response.msg)
                            }
                        },
                        Consumer<Throwable> { e -> view.onError(e) })
    }
}

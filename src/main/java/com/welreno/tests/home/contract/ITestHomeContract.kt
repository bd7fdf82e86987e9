/*
 * Groups the Model, View and Presenter interfaces of the test home screen. The Model exposes the
 * home list and the daily swap as RxJava Observables. The View has a callback for each result,
 * including load-more, plus failure and error hooks. The View and Presenter both declare
 * newHomeRequest and dailyChange under the same names.
 */
package com.welreno.tests.home.contract

import com.welreno.tests.home.bean.TestHomeDataBean
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView
import io.reactivex.Observable

interface ITestHomeContract {
    interface Model : MVPModel {
        fun  newHomeRequest(): Observable<MutableList<TestHomeDataBean>>
        fun dailyChange(): Observable<TestHomeDataBean>
    }

    interface View : MVPView {
        fun newHomeResponse(datalist: List<TestHomeDataBean>)
        fun newHomeRequestFail()
        fun dailyChangeResponse(dataBean: TestHomeDataBean)
        fun showError(msg: String?)
        fun loadMoreResponse(datalist: List<TestHomeDataBean>)
        fun newHomeRequest()
        fun dailyChange()
    }

    interface Presenter : MVPPresenter<View, Model> {
        fun newHomeRequest()
        fun dailyChange()
        fun onLoadMore(page: Int)
    }
}

/*
 * Groups the View, Presenter and Model interfaces for the screen that asks the server which kind
 * of test page to open. JumpTestDetailActivity, JumpTestDetailPresenterImpl and
 * JumpTestDetailModelImpl implement them.
 */
package com.welreno.tests.detail.jump

import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView

interface IJumpTestDetailContract {

    interface Presenter : MVPPresenter<View, Model> {
        fun requestDetailData(testId: String)
    }

    interface View : MVPView {

        fun showLoading()

        fun hideLoading()

        fun showTestDetail(type: String?)

        fun onError(t: Throwable?)

        fun onFailed(msg: String?)
    }

    interface Model : MVPModel
}

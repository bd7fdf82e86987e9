/*
 * Ties the jump screen to its presenter. The presenter takes a test id in requestResult and
 * answers through the View's loading, result and error callbacks. The Model declares no members.
 */
package com.welreno.tests.result.jump

import com.welreno.tests.result.model.TestResult
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView

interface IJumpTestResultContract {

    interface View : MVPView {
        fun showResult(testResult: TestResult?)

        fun showError(msg: String?)

        fun hideLoading()

        fun showLoading()

        fun onError(t: Throwable?)
    }

    interface Presenter : MVPPresenter<IJumpTestResultContract.View, IJumpTestResultContract.Model> {
        fun requestResult(testId: String)
    }

    interface Model : MVPModel {

    }
}

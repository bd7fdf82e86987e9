package com.welreno.tests.result

import com.hannesdorfmann.mosby3.mvp.MvpView
import com.welreno.tests.result.model.TestResult

interface TestResultView : MvpView {
    fun onError(t: Throwable)
    fun hideLoading()
    fun showLoading()
    fun showError(msg: String)
    fun showResult(testResult: TestResult)
}

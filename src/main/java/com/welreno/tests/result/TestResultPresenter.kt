/*
 * Requests a test result by numeric id, which is turned into a string for FetchTestResultCommand.
 * The call runs on the IO scheduler and reports on the main thread. Callbacks go through the Mosby
 * null-object view, so results that arrive after detach reach a no-op view.
 */
package com.welreno.tests.result

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter
import com.welreno.tests.TestRetrofitApi
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class TestResultPresenter : MvpNullObjectBasePresenter<TestResultView>() {

    fun fetchResult(id: Int) {
        view.showLoading()
        TestRetrofitApi.getTestRetrofitApi().fetchResult(YdlRetrofitUtils.getMaps(FetchTestResultCommand(id.toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A code of 0 means success: loading is hidden and data is shown. Otherwise
                    // msg goes to showError, and a failure goes to onError. Neither of those two
                    // paths calls hideLoading.
                    if (it.code == 0) {
                        view.hideLoading()
                        view.showResult(it.data)
                    } else {
                        view.showError(it.msg)
                    }
                }, {
                    view.onError(it)
                })
    }
}

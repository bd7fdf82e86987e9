/*
 * Fetches a test result by its string id for the jump screen. The request runs on the IO scheduler
 * and its outcome is delivered on the main thread. Loading is shown first and hidden on every
 * outcome, before the data, the server message or the throwable reaches the View. createModel
 * supplies the empty contract model.
 */
package com.welreno.tests.result.jump

import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.result.FetchTestResultCommand
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.mvp.RxPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class JumpTestResultPresenterImpl(view: IJumpTestResultContract.View) : RxPresenter<IJumpTestResultContract.View, IJumpTestResultContract.Model>(view), IJumpTestResultContract.Presenter {

    override fun createModel(): IJumpTestResultContract.Model =  JumpTestResultModelImpl()

     override fun requestResult(testId: String) {
            view.showLoading()
            TestRetrofitApi.getTestRetrofitApi().fetchResult(YdlRetrofitUtils.getMaps(FetchTestResultCommand(testId)))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // A code of 0 is success and carries the result in data, which may be
                        // null; showResult then just closes the screen. Any other code passes the
                        // server msg to showError.
                        if (it.code == 0) {
                            view.hideLoading()
                            view.showResult(it.data)
                        } else {
                            view.hideLoading()
                            view.showError(it.msg)
                        }
                    }, {
                        // Network or parsing failures end here, and onError turns the throwable's
                        // message into the result text.
                        view.hideLoading()
                        view.onError(it)
                    })
        }

}

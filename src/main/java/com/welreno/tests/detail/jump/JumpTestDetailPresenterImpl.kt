/*
 * Asks the server for a test's jump type and reports it to IJumpTestDetailContract.View.
 * requestDetailData turns FetchTestDetailCommand into a request map, calls getTestDetailJumpType
 * on the io scheduler and observes on the main thread. Both the success and error paths hide
 * loading first. Then a code 0 response passes its string data to showTestDetail, any other code
 * passes msg to onFailed, and an error goes to onError. Each method first lets PatchProxy skip its
 * body.
 */
package com.welreno.tests.detail.jump

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.detail.model.FetchTestDetailCommand
import com.welreno.ydlcommon.http.BaseCommand
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.mvp.RxPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class JumpTestDetailPresenterImpl(view: IJumpTestDetailContract.View) : RxPresenter<IJumpTestDetailContract.View, IJumpTestDetailContract.Model>(view), IJumpTestDetailContract.Presenter {
    override fun createModel(): IJumpTestDetailContract.Model {
        // A supported PatchProxy result supplies the model; otherwise an empty
        // JumpTestDetailModelImpl is returned.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls(0), this, changeQuickRedirect, false, 10269, arrayOfNulls<Class<*>>(0), IJumpTestDetailContract.Model::class.java)
        return if (result.isSupported) {
            result.result as IJumpTestDetailContract.Model
        } else JumpTestDetailModelImpl()
    }

    override fun requestDetailData(testId: String) {
        if (!PatchProxy.proxy(arrayOf<Any>(testId), this, changeQuickRedirect, false, 10270, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            view.showLoading()
            TestRetrofitApi.getTestRetrofitApi().getTestDetailJumpType(YdlRetrofitUtils.getMaps(FetchTestDetailCommand(testId) as BaseCommand)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<BaseResponse<String>> {
                override fun accept(response: BaseResponse<String>) {
                    if (!PatchProxy.proxy(arrayOf<Any>(response), this, changeQuickRedirect, false, 10271, arrayOf<Class<*>>(BaseResponse::class.java), Void.TYPE).isSupported) {
                        // hideLoading runs before the code check, so the dialog closes whichever
                        // view method follows. In JumpTestDetailActivity, each of those methods
                        // finishes the screen.
                        view.hideLoading()
                        if (response.code == 0) {
                            // data may be null here, and the activity handles a null type by
                            // finishing.
                            view.showTestDetail(response.data)
                            return
                        }
                        view.onFailed(response.msg)
                    }
                }
            }) { e ->
                if (!PatchProxy.proxy(arrayOf<Any>(e), this, changeQuickRedirect, false, 10272, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
                    view.hideLoading()
                    view.onError(e)
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

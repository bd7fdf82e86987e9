/*
 * Loads a test's detail and places an order for it, passing results to a TestDetailView. Each
 * public method builds a command object, turns it into a request map with
 * YdlRetrofitUtils.getMaps, and calls TestRetrofitApi on the io scheduler, delivering results on
 * the Android main thread. A response with code 0 counts as success and goes to the view. Any
 * other code sends its msg to onFailed, and a thrown error goes to onError. Every method and
 * callback first asks PatchProxy whether to skip its own body.
 */
package com.welreno.tests.detail

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.detail.model.FetchTestDetailCommand
import com.welreno.tests.detail.model.TestAddOrderParam
import com.welreno.tests.detail.model.bean.TestAddOrder
import com.welreno.tests.detail.model.bean.TestDetail
import com.welreno.ydlcommon.http.BaseCommand
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

/**
 * Extends Mosby's null-object presenter, so view calls made while no view is attached go to a
 * no-op view instead of null.
 */
class TestDetailPresenter : MvpNullObjectBasePresenter<TestDetailView>() {
    fun fetchTestDetail(testId: String) {
        // When PatchProxy reports the call as supported, the method returns at once and no request
        // is sent.
        if (PatchProxy.proxy(arrayOf<Any>(testId), this, changeQuickRedirect, false, 10253, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            return
        }
        // The loading indicator is shown before the request, and hideLoading is called in the code
        // 0 branch.
        view.showLoading()
        TestRetrofitApi.getTestRetrofitApi().fetchTestDetail(YdlRetrofitUtils.getMaps(FetchTestDetailCommand(testId) as BaseCommand)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<BaseResponse<TestDetail>> {
            override fun accept(response: BaseResponse<TestDetail>) {
                if (PatchProxy.proxy(arrayOf<Any>(response), this, changeQuickRedirect, false, 10257, arrayOf<Class<*>>(BaseResponse::class.java), Void.TYPE).isSupported) {
                    return
                }
                // Code 0 is the success case. data may be null there, which showTestDetail accepts
                // as TestDetail?.
                if (response.code == 0) {
                    this@TestDetailPresenter.view.hideLoading()
                    this@TestDetailPresenter.view.showTestDetail(response.data)
                } else {
                    this@TestDetailPresenter.view.onFailed(response.msg)
                }
            }
        }) { e ->
            if (!PatchProxy.proxy(arrayOf<Any>(e), this, changeQuickRedirect, false, 10258, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
                this@TestDetailPresenter.view.onError(e)
            }
        }
    }

    /**
     * Places an order for testId through fetchTestAddOrder, with TestAddOrderParam as the command.
     */
    fun addOrder(testId: String) {
        if (!PatchProxy.proxy(arrayOf<Any>(testId), this, changeQuickRedirect, false, 10254, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            TestRetrofitApi.getTestRetrofitApi().fetchTestAddOrder(YdlRetrofitUtils.getMaps(TestAddOrderParam(testId) as BaseCommand)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<BaseResponse<TestAddOrder>> {
                override fun accept(response: BaseResponse<TestAddOrder>) {
                    if (!PatchProxy.proxy(arrayOf<Any>(response), this, changeQuickRedirect, false, 10255, arrayOf<Class<*>>(BaseResponse::class.java), Void.TYPE).isSupported) {
                        if (response.code == 0) {
                            this@TestDetailPresenter.view.hideLoading()
                            // On success the view receives the order bean, and the return skips
                            // the onFailed call below.
                            this@TestDetailPresenter.view.addOrderResponse(response.data as TestAddOrder)
                            return
                        }
                        this@TestDetailPresenter.view.onFailed(response.msg)
                    }
                }
            }) { e ->
                if (!PatchProxy.proxy(arrayOf<Any>(e), this, changeQuickRedirect, false, 10256, arrayOf<Class<*>>(Throwable::class.java), Void.TYPE).isSupported) {
                    this@TestDetailPresenter.view.onError(e)
                }
            }
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Loads the test list screen's test categories and coupons, each on the io scheduler, and delivers
 * the result to the view on the Android main thread. The two calls are independent and may run in
 * any order. Success and failure each go to a single view callback.
 */
package com.welreno.tests.list.presenter

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter
import com.welreno.tests.TestRetrofitApi
import com.welreno.tests.list.model.bean.TestCategory
import com.welreno.tests.list.view.TestListActivityView
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

class TestListActivityPresenter : MvpNullObjectBasePresenter<TestListActivityView>() {


    /**
     * Unwraps the category response with RxUtils.resultJavaData and passes the list to the view,
     * or passes the throwable's message, which may be null.
     */
    fun fetchTestTypeList() {
        TestRetrofitApi.getJavaTestRetrofitApi()
                .fetchTestCategory()
                .compose(RxUtils.resultJavaData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<List<TestCategory>> { data -> view.onTestCategoryListFetched(data) }
                        , Consumer<Throwable> { e -> view.onFailed(e.message) })
    }

    fun requestCoupon() {
        YdlDataManager.getHttp()
                .getCoupon()
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultData<ArrayList<RedPacketBean>>())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        Consumer<ArrayList<RedPacketBean>> {
                            list -> view.couponResponse(list)
                        },
                        object : ThrowableConsumer() {
                            // ThrowableConsumer hands over the error already turned into a message
                            // string, so coupon failures reach the same onFailed callback as
                            // category errors.
                            override fun accept(msg: String) {
                                view.onFailed(msg)
                            }
                        })

    }
}

/*
 * Fetches the coupon list over HTTP on an IO thread and unwraps it with RxUtils.resultData. It
 * then delivers the list to the view on the main thread. Failures come back as a message and go to
 * the view's onFailed.
 */
package com.welreno.ydlcommon.pay.redpacket.jump

import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.mvp.RxPresenter
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class JumpPayPresenterImpl(view: IJumpPayContract.View):RxPresenter<IJumpPayContract.View,IJumpPayContract.Model>(view),IJumpPayContract.Presenter {


    override fun createModel(): IJumpPayContract.Model {
        return JumpPayModelImpl()
    }

    /**
     * This presenter only ever reaches couponResult or onFailed on the view; it never calls
     * onError.
     */
    override fun requestCoupon() {
        YdlDataManager
                .http
                .getCoupon()
                .subscribeOn(Schedulers.io())
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<ArrayList<RedPacketBean>> {
                    override fun accept(data: ArrayList<RedPacketBean>) {
                        view.couponResult(data)
                    }

                }, object :ThrowableConsumer(){
                    // ThrowableConsumer turns the failure into a message string, so every request
                    // error reaches the view as onFailed.
                    override fun accept(msg: String) {
                        view.onFailed(msg)
                    }
                })

    }
}

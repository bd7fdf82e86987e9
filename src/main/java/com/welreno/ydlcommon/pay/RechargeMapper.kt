/*
 * Turns a created recharge record into a payment flow. It first stores the recharge id on the
 * activity. The activity's current selection then picks the channel: WeChat fetches payment
 * options from the server before starting WeChat pay, while Alipay starts at once with the
 * signature the recharge already carries.
 */
package com.welreno.ydlcommon.pay

import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.params.WXRechargeIdParam
import com.welreno.ydlcommon.http.response.Recharge
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function

internal class RechargeMapper(private val activity: PayActivity) : Function<Recharge, Observable<PayStatus>> {
    override fun apply(recharge: Recharge): Observable<PayStatus> {
        activity.rechargeId = recharge.rechargeId
        // 0 为微信支付，其他走支付宝
        return when (activity.select) {
            // The progress dialog is dismissed on the main thread as soon as the WeChat options
            // arrive, before RxPay.wxPay runs with them.
            0 -> YdlDataManager.http.wxRecharge(WXRechargeIdParam(recharge.rechargeId))
                    .compose(RxUtils.resultData())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { activity.dismissProgressDialog() }
                    .flatMap { RxPay.wxPay(activity, it.option) }
            else -> RxPay.aliPay(activity, recharge.aliSign)
        }
    }
}

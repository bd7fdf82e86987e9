/*
 * Toasts the error message, then synchronously logs it after a payment-failure prefix, in the same
 * way as the other payment error consumers.
 */
package com.welreno.ydlcommon.pay

import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.remind.ToastHelper

class RechargeErrorConsumer : ThrowableConsumer() {
    override fun accept(msg: String) {
        ToastHelper.show(msg)
        LogHelper.getInstance().writeLogSync("支付失败$msg")
    }
}

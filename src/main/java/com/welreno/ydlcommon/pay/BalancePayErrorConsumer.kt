/*
 * Shows a payment error message as a toast, then writes it synchronously to the log under a
 * failure prefix.
 */
package com.welreno.ydlcommon.pay

import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.remind.ToastHelper

class BalancePayErrorConsumer : ThrowableConsumer() {
    override fun accept(msg: String) {
        ToastHelper.show(msg)
        LogHelper.getInstance().writeLogSync("支付失败：$msg")
    }
}

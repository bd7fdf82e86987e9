/*
 * Shows the error message as a toast only; unlike the payment consumers here, nothing is logged.
 */
package com.welreno.ydlcommon.pay

import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.remind.ToastHelper

class RequestMyBalanceErrorConsumer : ThrowableConsumer() {
    override fun accept(msg: String) {
        ToastHelper.show(msg)
    }
}

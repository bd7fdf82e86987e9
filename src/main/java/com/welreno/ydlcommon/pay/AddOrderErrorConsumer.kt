/*
 * Shows an order-placement error message as a toast, then writes it synchronously to the log under
 * a prefix.
 */
package com.welreno.ydlcommon.pay

import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.remind.ToastHelper

class AddOrderErrorConsumer : ThrowableConsumer() {
    override fun accept(msg: String) {
        ToastHelper.show(msg)
        LogHelper.getInstance().writeLogSync("测评下单失败：$msg")
    }
}

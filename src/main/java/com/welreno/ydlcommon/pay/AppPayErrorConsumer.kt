/*
 * Reports a failed payment by toasting the error message, then appending it with a prefix to the
 * log synchronously.
 */
package com.welreno.ydlcommon.pay

import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.remind.ToastHelper

class AppPayErrorConsumer : ThrowableConsumer() {
    override fun accept(msg: String) {
        ToastHelper.show(msg)
        LogHelper.getInstance().writeLogSync("支付失败：$msg")
    }
}

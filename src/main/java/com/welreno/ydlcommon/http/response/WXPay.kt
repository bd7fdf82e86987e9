/*
 * Holds the payment options parsed from a WXPay HTTP response, nested under a single option field.
 */
package com.welreno.ydlcommon.http.response

data class WXPay(val option: WXOption) {
    data class WXOption(val appid: String, val timestamp: String, val noncestr: String, val partnerid: String,
                        val prepayid: String, val sign: String)
}

/*
 * Holds the payment parameters that PayServices.wxPay returns, nested under an option field.
 */
package com.obtenia.ydl_pay.bean

data class CommonWXPayBean(
    val option: WXOption
) {
    data class WXOption(
        val appid: String,
        val timestamp: String,
        val noncestr: String,
        val partnerid: String,
        val prepayid: String,
        val sign: String
    )
}

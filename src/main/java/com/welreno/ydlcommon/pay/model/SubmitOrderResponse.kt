package com.welreno.ydlcommon.pay.model

/**
 * The order a submitted booking created: what to pay, and the page to show once paid.
 */
class SubmitOrderResponse {
    var payId: String? = null
    var money: String? = null
    var succ: String? = null
}

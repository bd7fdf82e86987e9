/*
 * Mutable reply to a connect request with order id and price, call and payment ids, user info,
 * coupon and dial details.
 */
package com.welreno.phonecall.response

import com.meituan.robust.ChangeQuickRedirect

class ConfideConnectResponse
{
    // Any field may be null, but this one starts at 0.
    var listenOrderId: Long? = 0
    var callId: String? = null
    var payId: String? = null
    var payTitle: String? = null
    var listenOrderPrice: Double? = null
    var userBaseInfoRespDto: UserBaseInfoRespDto? = null
    var coupon: CouponData? = null
    var dialDetail: DialDetail?=null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

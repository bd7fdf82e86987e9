/*
 * Mutable holder nesting coupon, dial and user objects; all fields start null except
 * listenOrderId, which starts at 0.
 */
package com.welreno.av.bean

class ConnectBean {
    var callId: String? = null
    var coupon: CouponData? = null
    var dialDetail: DialDetail? = null
    var listenOrderPrice: Double? = null
    var listenOrderId: Long? = 0
    var payId: String? = null
    var payTitle: String? = null
    var userBaseInfoRespDto: UserBaseInfoRespDto? = null
}

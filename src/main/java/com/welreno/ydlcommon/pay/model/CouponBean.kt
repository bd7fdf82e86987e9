package com.welreno.ydlcommon.pay.model

/**
 * A coupon as the server sends it: type "1" takes off `amount` yuan, other types take `discount`.
 */
class CouponBean {
    var id: String? = null
    var title: String? = null
    var validity: String? = null
    var type: String? = null
    var amount: String? = null
    var discount: String = "0"
    var condition: String? = null
    var isSelected: Int = 0
}

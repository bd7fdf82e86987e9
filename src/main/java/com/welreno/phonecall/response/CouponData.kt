package com.welreno.phonecall.response

//获取优惠券 返回信息
class CouponData {
    /**
     * Starts at 0.0 but stays nullable, so readers must handle null.
     */
    var couponMoney: Double? = 0.0
}

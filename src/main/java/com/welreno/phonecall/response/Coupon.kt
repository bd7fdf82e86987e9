package com.welreno.phonecall.response

//获取优惠券 返回信息
data class Coupon(
        val couponMoney: String?
)

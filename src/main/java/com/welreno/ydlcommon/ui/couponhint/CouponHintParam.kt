/*
 * Request parameter for the coupon hint call; CouponHintView builds it with 0.
 */
package com.welreno.ydlcommon.ui.couponhint

data class CouponHintParam(
        val noThing:Int
)

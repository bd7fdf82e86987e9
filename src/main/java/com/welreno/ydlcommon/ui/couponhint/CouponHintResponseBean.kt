/*
 * Coupon hint payload holding the message to display and the route to open on click.
 */
package com.welreno.ydlcommon.ui.couponhint

class CouponHintResponseBean (
    val msg : String,
    val url : String
)

/*
 * Single mutable, nullable money amount that starts at 0.0 rather than null.
 */
package com.welreno.av.bean

class CouponData {
    var couponMoney: Double? = 0.0
}

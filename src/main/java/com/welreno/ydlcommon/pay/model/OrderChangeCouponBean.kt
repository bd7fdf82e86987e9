package com.welreno.ydlcommon.pay.model

/**
 * The coupons that apply to an order at its current price (answer of getUseCoupons).
 */
class OrderChangeCouponBean {
    var coupons: OrderDataBean.CouponsList? = null
}

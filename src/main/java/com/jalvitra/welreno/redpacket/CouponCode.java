package com.jalvitra.welreno.redpacket;

/**
 * Answer of course/coupon: the coupon code given to the user and the red packet it holds.
 */
public class CouponCode {
    public String code;
    public String title;
    public String coupon_money;
}

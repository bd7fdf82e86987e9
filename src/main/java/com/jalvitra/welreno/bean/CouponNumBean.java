/*
 * Holds a coupon count that starts at zero.
 */
package com.jalvitra.welreno.bean;

public class CouponNumBean{
    public int count = 0;
}

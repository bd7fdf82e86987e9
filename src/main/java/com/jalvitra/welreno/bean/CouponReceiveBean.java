/*
 * Carries a list of coupon ids as strings.
 */
package com.jalvitra.welreno.bean;

import java.util.List;

public class CouponReceiveBean {

    public List<String> couponIds;
}

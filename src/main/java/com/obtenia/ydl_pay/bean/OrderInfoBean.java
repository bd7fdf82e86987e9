/*
 * Order details holding goods, fee and balance fields, a coupon-display flag, and one coupon in
 * maxCoupon.
 */
package com.obtenia.ydl_pay.bean;

public class OrderInfoBean {

    public String title;

    public String goodsId;

    public String isVirtual;

    public float applyFee;

    /**
     * Kept as text while availableMoney is a float, so parse before comparing them.
     */
    public String ybBalance;

    public float availableMoney;


    public String orderType;

    public boolean isShowCoupon;

    public CommonCouponBean maxCoupon;
}

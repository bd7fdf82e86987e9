/*
 * Describes one coupon for listings, order info and code lookups: display text, ids and codes,
 * amounts, usage condition and state flags. AllCouponListBean holds lists of these, while
 * OrderInfoBean and CouponCodeInfoBean each embed one.
 */
package com.obtenia.ydl_pay.bean;

import java.util.List;

public  class CommonCouponBean  {

    public String id;

    public String title;

    public String type;

    public String discount;


    public String effective;

    /**
     * These boolean flags are independent fields, and nothing here keeps them consistent with each
     * other or with hasSelected.
     */
    public boolean isAvailableCoupon;

    public boolean isAvailableMaxCoupon;

    public boolean isReceiveCoupon;

    public boolean isTheFailure;

    /**
     * 0：未选中 1：已选中
     */
    public int hasSelected = 0;

    /**
     * The money fields are floats, so sums and comparisons can show binary rounding error.
     */
    public float combinedAmount;

    public float amount;


    /**
     * 使用条件 0:无门槛 1:限品牌 2:用满金额 3.指定商品
     */

    public String useCondition;


    public int isSpecifiedGoods;


    public List<String> specifiedGoodsList;


    public float useConditionValue;


    public float price;

    public String endDate;

    /**
     * 优惠券code
     */

    public String code;

    public String couponId;

    public String couponType;
    /**
     * 优惠券副标题
     */

    public String discountCont;

    public String rangeCont;

    public String validityType;
}

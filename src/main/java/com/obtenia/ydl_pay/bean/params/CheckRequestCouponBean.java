/*
 * Request body pairing a coupon code with the course it is checked against.
 */
package com.obtenia.ydl_pay.bean.params;

public class CheckRequestCouponBean {

    public String couponCode;

    public String courseId;
}

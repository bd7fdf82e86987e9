/*
 * Result of checking a coupon against a course; isAvailable stays false until a response sets it.
 */
package com.obtenia.ydl_pay.bean;

public class CheckCourseCouponBean {
//    1	040_1	优惠券不存在
//    2	040_2	不适用的课程
//    3	040_3	优惠券已领取完
//    4	040_4	优惠券未到领取时间
//    5	040_5	优惠券已过领取时间

    public String msg;

    public String msgCode;

    public boolean isAvailable = false;
}

/*
 * Result of a coupon code lookup, with a message code and text, an availability flag, and the
 * matching coupon's details as a CommonCouponBean.
 */
package com.obtenia.ydl_pay.bean;

public class CouponCodeInfoBean {

    public String msgCode;

    public String msg;

    public boolean isAvailable;

    public CommonCouponBean couponInfo;

//    顶部:券不存在等通用错误码
//    400009	卡密不可用,请确认卡密输入正确且在有效期内
//    400008	亲,该券已被使用
//    400007	课程分类不匹配且比例小于0.9,跟后台确认提示语。

//    指定课程:
//    400012	该券不适用指定课程
//    400013	请确认课程所指定的比例是否都大于0.9，如果不满足0.9比例则展示这个
}

package com.obtenia.ydl_pay.bean.params;

/**
 * Every field is a String, so numeric codes such as couponType are sent as text.
 */
public class CreateOrderRequestBean {

    public String goodsId;

    public String orderType;

    public String code;

    //1: 使用优惠券 0：不使用优惠券
    public String couponType;

    /**
     * 支付方式 (2：聚合支付 3：聚合安卓 4：聚合ios 5：聚合当面付 6：威富通 7：优大好平台)
     * 1.余额支付 2.优惠券 10.微信 20.支付宝
     */
    public String payType;
}

/*
 * Payment result for an order, holding payer, amount, status flag, payment method and payment id.
 */
package com.obtenia.ydl_pay.bean;

public class PayOrderBean {

    public String uid;

    public String orderId;

    public String title;

    public float rechargeMoney;

    public boolean payStatus;

    public String payWay;

    public String payId;
}

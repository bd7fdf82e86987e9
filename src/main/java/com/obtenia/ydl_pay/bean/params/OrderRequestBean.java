/*
 * Request carrying only a goods id and an order type.
 */
package com.obtenia.ydl_pay.bean.params;

public class OrderRequestBean {

    public String goodsId;

    public String orderType;
}

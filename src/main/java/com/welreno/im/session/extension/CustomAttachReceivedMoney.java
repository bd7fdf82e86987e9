/*
 * A tip or payment message with order id, amount text, title and a paid flag. setOrPay lets the
 * paid flag change after parsing, and the next packData writes the new value.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 打赏/收款消息：orPay 为 1 表示已付
 */
public class CustomAttachReceivedMoney extends CustomAttachment {
    private String orderId;
    private String num;
    private String title;
    private int orPay;

    public CustomAttachReceivedMoney() {
        super(CustomAttachmentType.RECEIVEDMONEY);
    }

    @Override
    public void parseData(JSONObject data) {
        // The order id uses the lowercase key "orderid" in both parseData and packData.
        orderId = data.getString("orderid");
        // The amount is kept as the server's string and not converted to a number.
        num = data.getString("num");
        title = data.getString("title");
        // A missing "orPay" reads as 0, which means unpaid under the class's rule that 1 means
        // paid.
        orPay = data.getIntValue("orPay");
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put("orderid", orderId);
        data.put("num", num);
        data.put("title", title);
        data.put("orPay", orPay);
        return data;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getNum() {
        return num;
    }

    public String getTitle() {
        return title;
    }

    public int getOrPay() {
        return orPay;
    }

    public void setOrPay(int orPay) {
        this.orPay = orPay;
    }
}

/*
 * Evaluation attachment of type code 6 carrying two URLs and an order id, each copied between a
 * field and a JSON key of the same name. An instance is either built with all three values or
 * built empty and then filled by parseData.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 评价
 */
public class CustomAttachmentEvaluate extends CustomAttachment {

    private static final String KEY_USER_URL = "user_url";
    private static final String KEY_DOC_URL = "doc_url";
    private static final String KEY_ORDERID = "orderid"; //订单id

    private String user_url;
    private String doc_url;
    private String orderid;

    public CustomAttachmentEvaluate() {
        super(6);
    }

    public CustomAttachmentEvaluate(String user_url, String doc_url, String orderid) {
        super(6);
        this.user_url = user_url;
        this.doc_url = doc_url;
        this.orderid = orderid;
    }


    /**
     * Any key missing from the payload leaves its field null, since fastjson's getString returns
     * null; the getters pass that null on.
     */
    @Override
    public void parseData(JSONObject data) {
        this.user_url = data.getString(KEY_USER_URL);
        this.doc_url = data.getString(KEY_DOC_URL);
        this.orderid = data.getString(KEY_ORDERID);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_USER_URL, user_url);
        data.put(KEY_DOC_URL, doc_url);
        data.put(KEY_ORDERID, orderid);
        return data;
    }

    public String getUser_url() {
        return user_url;
    }

    public String getDoc_url() {
        return doc_url;
    }

    public String getOrderid() {
        return orderid;
    }


}

/*
 * Order-status attachment of type code 19 carrying sender content, sender and receiver ids and an
 * order id. It has only a no-argument constructor, so its values arrive through parseData; until
 * then packData writes the empty-string defaults.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 订单状态
 */
public class CustomAttachmentOrderStatus extends CustomAttachment {
    private String from_content = "";
    private String from_uid = "";
    /**
     * Read from "to_uid", unlike the "touid" key used by the order-accepted and order-timeout
     * attachments.
     */
    private String to_uid = "";
    private String orderid = "";
    private static final String KEY_FROM_CONTENT = "from_content";
    private static final String KEY_FROM_UID = "from_uid";
    private static final String KEY_TO_UID = "to_uid";
    /**
     * Holds the key "orderid", under which the orderid field is both parsed and packed.
     */
    private static final String KEY_POCKET_ID = "orderid";

    public CustomAttachmentOrderStatus() {
        super(19);
    }


    @Override
    public void parseData(JSONObject data) {
        this.from_content = data.getString(KEY_FROM_CONTENT);
        this.from_uid = data.getString(KEY_FROM_UID);
        this.to_uid = data.getString(KEY_TO_UID);
        this.orderid = data.getString(KEY_POCKET_ID);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_FROM_CONTENT, from_content);
        data.put(KEY_FROM_UID, from_uid);
        data.put(KEY_TO_UID, to_uid);
        data.put(KEY_POCKET_ID, orderid);
        return data;
    }

    public String getFrom_content() {
        return from_content;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public String getTouid() {
        return to_uid;
    }

    public String getOrderid() {
        return orderid;
    }
}

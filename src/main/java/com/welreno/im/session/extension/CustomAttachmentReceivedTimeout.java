/*
 * Order-timeout attachment of type code 15 with the same five fields and JSON keys as the
 * order-accepted attachment, differing only in its type code. Its fields are filled only by
 * parseData, since no constructor takes values.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 订单超时
 */
public class CustomAttachmentReceivedTimeout extends CustomAttachment {
    private String from_content = "";
    private String from_uid = "";
    private String to_content = "";
    private String touid ="";
    private String orderid = "";
    private static final String KEY_FROM_CONTENT = "from_content";
    private static final String KEY_FROM_UID = "from_uid";
    private static final String KEY_TO_CONTENT = "to_content";
    private static final String KEY_TO_UID = "touid";
    /**
     * Holds "orderid", the key under which orderid is both parsed and packed.
     */
    private static final String KEY_POCKET_ID = "orderid";

    public CustomAttachmentReceivedTimeout() {
        super(15);
    }


    /**
     * Each absent key replaces its empty-string default with null, so callers of the getters must
     * handle null as well as empty.
     */
    @Override
    public void parseData(JSONObject data) {
        this.from_content = data.getString(KEY_FROM_CONTENT);
        this.from_uid = data.getString(KEY_FROM_UID);
        this.to_content = data.getString(KEY_TO_CONTENT);
        this.touid = data.getString(KEY_TO_UID);
        this.orderid = data.getString(KEY_POCKET_ID);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_FROM_CONTENT, from_content);
        data.put(KEY_FROM_UID, from_uid);
        data.put(KEY_TO_CONTENT, to_content);
        data.put(KEY_TO_UID, touid);
        data.put(KEY_POCKET_ID, orderid);
        return data;
    }

    public String getFrom_content() {
        return from_content;
    }

    public String getFrom_uid() {
        return from_uid;
    }

    public String getTo_content() {
        return to_content;
    }

    public String getTouid() {
        return touid;
    }

    public String getOrderid() {
        return orderid;
    }
}

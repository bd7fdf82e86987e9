/*
 * Red-packet status attachment of type code 11 with content and ids for both sides plus a packet
 * id. It shares the "pocket_id" key with the red-packet attachment of type code 10, and parseData
 * and packData use the same five keys.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 红包
 */
public class CustomAttachmentRedStatus extends CustomAttachment {

    private static final String KEY_FROM_CONTENT = "from_content";
    private static final String KEY_FROM_UID = "from_uid";
    private static final String KEY_TO_CONTENT = "to_content";
    /**
     * The receiver id key is "to_uid"; the order-accepted and order-timeout attachments use
     * "touid" instead.
     */
    private static final String KEY_TO_UID = "to_uid";
    private static final String KEY_POCKET_ID = "pocket_id";

    /**
     * Unlike the order attachments, these fields have no empty-string defaults, so they are null
     * until parseData runs, and stay null when their key is missing.
     */
    private String from_content;
    private String from_uid;
    private String to_content;
    private String to_uid;
    private String pocket_id;


    public CustomAttachmentRedStatus() {
        super(11);
    }


    @Override
    public void parseData(JSONObject data) {
        this.from_content = data.getString(KEY_FROM_CONTENT);
        this.from_uid = data.getString(KEY_FROM_UID);
        this.to_content = data.getString(KEY_TO_CONTENT);
        this.to_uid = data.getString(KEY_TO_UID);
        this.pocket_id = data.getString(KEY_POCKET_ID);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_FROM_CONTENT, from_content);
        data.put(KEY_FROM_UID, from_uid);
        data.put(KEY_TO_CONTENT, to_content);
        data.put(KEY_TO_UID, to_uid);
        data.put(KEY_POCKET_ID, pocket_id);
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

    public String getTo_uid() {
        return to_uid;
    }

    public String getPocket_id() {
        return pocket_id;
    }
}

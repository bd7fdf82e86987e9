/*
 * Phone-call red-packet attachment of type code 22 with a title, an amount, a packet type and a
 * url. With only a no-argument constructor, every field is null until parseData copies values in.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

public class CustomAttachmentPhoneCallRedPacket extends CustomAttachment {

    private static final String KEY_TITLE = "title"; // 名称
    /**
     * The amount and the packet type travel under "moneyMsg" and "typeMsg", which differ from the
     * field names; parseData and packData both rely on these exact keys.
     */
    private static final String KEY_MONEY = "moneyMsg";
    private static final String KEY_TYPE_RED_PACKET = "typeMsg";
    private static final String KEY_URL = "url";

    private String title;
    private String moeny;
    private String typeRedPacket;
    private String url;


    public CustomAttachmentPhoneCallRedPacket() {
        super(22);
    }


    @Override
    public void parseData(JSONObject data) {
        this.title = data.getString(KEY_TITLE);
        this.moeny = data.getString(KEY_MONEY);
        this.typeRedPacket = data.getString(KEY_TYPE_RED_PACKET);
        this.url = data.getString(KEY_URL);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_TITLE, title);
        data.put(KEY_MONEY, moeny);
        data.put(KEY_TYPE_RED_PACKET, typeRedPacket);
        data.put(KEY_URL, url);
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getMoeny() {
        return moeny;
    }

    public String getTypeRedPacket() {
        return typeRedPacket;
    }

    public String getUrl() {
        return url;
    }
}

/*
 * Models a red-packet chat attachment with type code 10 that carries a packet id and a title, read
 * from and written to a JSON object under the keys "pocket_id" and "title".
 * CustomAttachment.fromJson passes incoming data to parseData, and toJson serialises what packData
 * returns.
 */
package com.welreno.im.session.extension;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.welreno.common.tools.LogUtil;

/**
 * 红包
 */
public class CustomAttachRedPacket extends CustomAttachment {
    private static final String KEY_TITLE = "title"; // 名称
    private static final String KEY_POCKET_ID = "pocket_id"; // 红包id

    private String pocket_id;
    private String title;

    public CustomAttachRedPacket() {
        super(10);
    }

    public CustomAttachRedPacket(String pocket_id, String title) {
        super(10);
        this.pocket_id = pocket_id;
        this.title = title;
    }


    @Override
    public void parseData(JSONObject data) {
        this.pocket_id = data.getString(KEY_POCKET_ID);
        this.title = data.getString(KEY_TITLE);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_POCKET_ID, pocket_id);
        data.put(KEY_TITLE, title);
        return data;
    }

    public String getPocket_id() {
        return pocket_id;
    }

    /**
     * Logs the raw value first, then shortens the field in place, so a later packData sends the
     * shortened text: "[红包]abc" is logged, stored as "abc" and returned as "abc".
     */
    public String getTitle() {
        LogUtil.d("repacket title: " + title);
        // strips the "[红包]" prefix from the stored title
        if (!TextUtils.isEmpty(title) && title.startsWith("[红包]")) {
            title = title.substring("[红包]".length(), title.length());
        }
        return title;
    }

}

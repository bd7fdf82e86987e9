/*
 * Tip-message attachment of type code 17 whose only payload is from_content, stored under the JSON
 * key "from_content" (held in KEY_TITLE).
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

public class CustomAttachTipMsg extends CustomAttachment {

    /**
     * Starts empty, but parseData replaces it with null when the key is absent, because fastjson's
     * getString returns null for a missing key.
     */
    private String from_content = "";

    private static final String KEY_TITLE = "from_content";

    public CustomAttachTipMsg() {
        super(17);
    }

    public CustomAttachTipMsg(String from_content) {
        super(17);
        this.from_content = from_content;
    }

    public String getFrom_content() {
        return from_content;
    }

    public void setFrom_content(String from_content) {
        this.from_content = from_content;
    }

    @Override
    public void parseData(JSONObject data) {
        this.from_content = data.getString(KEY_TITLE);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_TITLE, from_content);
        return data;
    }

}

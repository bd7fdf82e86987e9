/*
 * A small tip line sent inside a chat, holding a single text field. It is tagged with type 18, the
 * literal CustomAttachParser matches to build it. parseData and packData read and write the text
 * under "from_content".
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 聊天里的小字提示（对方发来的提示文字）
 */
public class CustomAttachChatTipMsg extends CustomAttachment {
    private static final String FROM_CONTENT = "from_content";
    private String from_content;

    public CustomAttachChatTipMsg() {
        // This must stay equal to the parser's case 18, or received tips would be built as default
        // attachments.
        super(18);
    }

    @Override
    public void parseData(JSONObject data) {
        from_content = data.getString(FROM_CONTENT);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(FROM_CONTENT, from_content);
        return data;
    }

    public String getFrom_content() {
        return from_content;
    }
}

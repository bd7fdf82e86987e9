/*
 * Holds one text notice as a custom attachment with type code 24. packData writes the notice into
 * a JSONObject under a single key, and parseData reads it back from that key.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

/**
 * 自定义会话窗口插入的系统Tips
 */
public class CustomSystemTips extends CustomAttachment {
    private static final String TYPE_NOTICE = "type_notice";

    private String content ;

    public CustomSystemTips() {
        super(24);
    }

    public CustomSystemTips(String content) {
        super(24);
        this.content = content ;
    }

    @Override
    public void parseData(JSONObject data) {
        // If the key is absent, content becomes null.
        this.content = data.getString(TYPE_NOTICE);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject() ;
        data.put(TYPE_NOTICE, content);
        return data;
    }

    public String getContent() {
        return content;
    }

}

/*
 * System-notice attachment of type code 23 that carries one string, msgType, under the JSON key
 * "type_notice".
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;

public class CustomAttachmentPhoneCallSystemNotice extends CustomAttachment {
    private static final String TYPE_NOTICE = "type_notice";

    private String msgType;

    public CustomAttachmentPhoneCallSystemNotice() {
        super(23);
    }

    public CustomAttachmentPhoneCallSystemNotice(String msgType) {
        super(23);
        this.msgType = msgType;
    }


    @Override
    public void parseData(JSONObject data) {
       // A payload without "type_notice" sets msgType to null, and getMsgType then returns that
       // null.
       this.msgType = data.getString(TYPE_NOTICE);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(TYPE_NOTICE, msgType);
        return data;
    }

    public String getMsgType() {
        return msgType;
    }
}

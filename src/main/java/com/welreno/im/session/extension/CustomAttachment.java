/*
 * Base of the custom chat attachments: each subclass fixes a type code in its constructor and maps
 * its fields to and from a JSONObject through packData and parseData.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public abstract class  CustomAttachment implements MsgAttachment{
    protected int type;

    CustomAttachment(int type) {
        this.type = type;
    }

    /**
     * A null payload is skipped, so the fields keep their constructor or initializer values.
     */
    public void fromJson(JSONObject data) {
        if(data != null){
            parseData(data);
        }
    }

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(type, packData());
    }

    public int getType() {
        return type;
    }

    public abstract JSONObject packData();

    public abstract void parseData(JSONObject data);

}

/*
 * Fallback attachment, built with type 0, that keeps any custom payload as its raw JSON text.
 * parseData serialises the received object into content, and packData parses that text back into a
 * fresh JSONObject; MsgViewHolderDefCustom reads the text through getContent.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 默认自定义消息附件类
 */
public class DefaultCustomAttachment extends CustomAttachment {
    public static ChangeQuickRedirect changeQuickRedirect;
    private String content;

    public DefaultCustomAttachment() {
        super(0);
    }

    @Override
    public void parseData(JSONObject data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 9328, new Class[]{JSONObject.class}, Void.TYPE).isSupported) {
            return;
        }
        this.content = data.toJSONString();
    }

    @Override
    public JSONObject packData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9329, new Class[0], JSONObject.class);
        if (result.isSupported) {
            return (JSONObject) result.result;
        } else {
            // Any exception while parsing content is caught, and the method then returns null
            // instead of a payload.
            try {
                JSONObject data = JSONObject.parseObject(content);
                return data;
            } catch (Exception e) {

            }

            return null;
        }
    }

    public String getContent() {
        return content;
    }
}

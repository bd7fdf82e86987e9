/*
 * Turns a custom message's JSON into a typed attachment and back. parse reads
 * {"type":N,"data":{...}}, picks the attachment class by N and hands it the data object. packData
 * builds the same shape from a type and data. Input that does not parse, or any type not listed,
 * gives a DefaultCustomAttachment instead of an error.
 */
package com.welreno.im.session.extension;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;

/**
 * 自定义消息附件的解析：{"type":N,"data":{...}}，按 type 生成对应的附件
 */
public class CustomAttachParser implements MsgAttachmentParser {
    private static final String KEY_TYPE = "type";
    private static final String KEY_DATA = "data";

    @Override
    public MsgAttachment parse(String json) {
        CustomAttachment attachment;
        JSONObject object;
        try {
            // Malformed JSON throws here and is caught, so parse never passes a parse error on to
            // its caller.
            object = JSONObject.parseObject(json);
        } catch (Exception e) {
            return new DefaultCustomAttachment();
        }
        // A null or empty string can parse to null without throwing. It then also gets the default
        // attachment.
        if (object == null) {
            return new DefaultCustomAttachment();
        }
        // getIntValue returns 0 when "type" is missing. Any value not matched below falls to the
        // default attachment.
        switch (object.getIntValue(KEY_TYPE)) {
            case CustomAttachmentType.Sticker: attachment = new StickerAttachment(); break;
            case CustomAttachmentType.TEST: attachment = new CustomAttachmentTest(); break;
            case CustomAttachmentType.EVALUATE: attachment = new CustomAttachmentEvaluate(); break;
            case CustomAttachmentType.CONSULT: attachment = new CustomAttachConsult(); break;
            case CustomAttachmentType.ASSISTANT: attachment = new CustomAttachmentRecommendAssistant(); break;
            case CustomAttachmentType.REDPACKET: attachment = new CustomAttachRedPacket(); break;
            case CustomAttachmentType.REDSTATUS: attachment = new CustomAttachmentRedStatus(); break;
            case CustomAttachmentType.RECEIVEDMONEY: attachment = new CustomAttachReceivedMoney(); break;
            case CustomAttachmentType.RECEIVEDMONEY_STATUS: attachment = new CustomAttachmentReceivedSuccess(); break;
            case CustomAttachmentType.RECEIVEDMONEY_TIMEOUT: attachment = new CustomAttachmentReceivedTimeout(); break;
            case CustomAttachmentType.ADD_SUBSCRIPT_TIME: attachment = new CustomAttachSubScriptTime(); break;
            case CustomAttachmentType.TIP_MSG: attachment = new CustomAttachTipMsg(); break;
            // The literal 18 is the type CustomAttachChatTipMsg passes to its superclass. Java
            // requires case labels to be distinct constants, so no CustomAttachmentType constant
            // above may also equal 18, or this switch will not compile.
            case 18: attachment = new CustomAttachChatTipMsg(); break;
            case CustomAttachmentType.ORDER_TIP: attachment = new CustomAttachmentOrderStatus(); break;
            case CustomAttachmentType.MODIFY_TIME: attachment = new CustomAttachModifyTime(); break;
            case CustomAttachmentType.TYPE_PHONE_CALL_RED_PACKET: attachment = new CustomAttachmentPhoneCallRedPacket(); break;
            case CustomAttachmentType.TYPE_PHONE_CALL_SYSTEM_NOTICE: attachment = new CustomAttachmentPhoneCallSystemNotice(); break;
            default: attachment = new DefaultCustomAttachment(); break;
        }
        // The data object may be null when "data" is absent, for example in JSON produced by
        // packData with null data. The chosen attachment receives it as is.
        attachment.fromJson(object.getJSONObject(KEY_DATA));
        return attachment;
    }

    /** 打包成 {"type":N,"data":{...}} */
    public static String packData(int type, JSONObject data) {
        JSONObject object = new JSONObject();
        object.put(KEY_TYPE, type);
        // With null data the "data" key is left out. For example, packData(18, null) gives
        // {"type":18}.
        if (data != null) {
            object.put(KEY_DATA, data);
        }
        return object.toJSONString();
    }
}

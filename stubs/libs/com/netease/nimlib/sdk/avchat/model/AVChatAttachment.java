/* Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served): messages, sessions, users and teams live in
 * memory in this process (see com.netease.nimlib.standin.NimCloud). Only the members the app calls. */
package com.netease.nimlib.sdk.avchat.model;

import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

public class AVChatAttachment implements MsgAttachment {
    private final AVChatType type;

    public AVChatAttachment(AVChatType type) {
        this.type = type;
    }

    public AVChatType getType() {
        return type;
    }

    @Override
    public String toJson(boolean send) {
        return "{\"type\":" + type.getValue() + "}";
    }
}

package com.netease.nim.uikit.session.helper;

import com.netease.nim.uikit.MsgHelper;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息撤回等处理
 */
public class MessageHelper {
    private static final MessageHelper INSTANCE = new MessageHelper();

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    /** A revoked message leaves the open chat's list. */
    public void onRevokeMessage(IMMessage message) {
        MsgHelper.notifiyChenge(message);
    }
}

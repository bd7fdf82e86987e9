package com.netease.nim.uikit.session.helper;

import com.netease.nim.uikit.MsgHelper;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.session.module.MsgRevokeFilter;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息撤回等处理
 */
public class MessageHelper {
    private static final MessageHelper INSTANCE = new MessageHelper();

    public static MessageHelper getInstance() {
        return INSTANCE;
    }

    /** A revoked message leaves the open chat's list, unless the app's revoke filter keeps it. */
    public void onRevokeMessage(IMMessage message) {
        MsgRevokeFilter filter = NimUIKit.getMsgRevokeFilter();
        if (filter != null && filter.shouldIgnore(message)) {
            return;
        }
        MsgHelper.notifiyChenge(message);
    }
}

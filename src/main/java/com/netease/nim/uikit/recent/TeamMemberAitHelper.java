/*
 * Decides whether a message is an @ mention of the current user. Only team text messages qualify,
 * and the test is a substring search of the content.
 */
package com.netease.nim.uikit.recent;

import android.text.TextUtils;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 群消息里的 @ 提醒
 */
public class TeamMemberAitHelper {
    /** A team text message that names the current account after an "@". */
    public static boolean isAitMessage(IMMessage message) {
        if (message == null || message.getSessionType() != SessionTypeEnum.Team || message.getMsgType() != MsgTypeEnum.text) {
            return false;
        }
        String me = NimUIKit.getAccount();
        String content = message.getContent();
        // Any occurrence of "@" plus the account counts, so for account "ab" the text "@abc" also
        // matches. An empty current account never matches.
        return !TextUtils.isEmpty(me) && content != null && content.contains("@" + me);
    }
}

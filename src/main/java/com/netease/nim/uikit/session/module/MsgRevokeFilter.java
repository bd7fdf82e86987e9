/*
 * MessageHelper asks it on revoke, and true stops that message from producing a change notice.
 */
package com.netease.nim.uikit.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息撤回过滤器
 */
public interface MsgRevokeFilter {
    boolean shouldIgnore(IMMessage message);
}

/*
 * A true result from shouldIgnore marks the message to be skipped.
 */
package com.netease.nim.uikit.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 消息转发过滤器
 */
public interface MsgForwardFilter {
    boolean shouldIgnore(IMMessage message);
}

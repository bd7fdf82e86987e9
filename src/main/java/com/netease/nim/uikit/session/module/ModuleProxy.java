/*
 * Sends a message for a chat module. On true, InputPanel clears its text.
 */
package com.netease.nim.uikit.session.module;

import com.netease.nimlib.sdk.msg.model.IMMessage;

/**
 * 聊天界面各模块之间的代理
 */
public interface ModuleProxy {
    boolean sendMessage(IMMessage msg);
}

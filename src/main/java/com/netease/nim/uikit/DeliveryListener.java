package com.netease.nim.uikit;

import com.netease.nim.uikit.session.activity.ChatUI;

/**
 * 当前聊天界面的更多操作监听（打开聊天时设置）
 */
public class DeliveryListener {
    /** Set when a chat's messages must be loaded again when it shows next. */
    public static boolean needLoadNewMsg = false;

    private static ChatUI.P2PMoreListener l;

    public static ChatUI.P2PMoreListener getL() {
        return l;
    }

    public static void setL(ChatUI.P2PMoreListener listener) {
        l = listener;
    }
}

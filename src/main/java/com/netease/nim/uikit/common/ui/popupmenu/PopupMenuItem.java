/*
 * Immutable value for one popup menu entry: its context and chat session, a caller-chosen integer
 * tag that tells entries apart, and the text to show.
 */
package com.netease.nim.uikit.common.ui.popupmenu;

import android.content.Context;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

/**
 * 弹出菜单的一项
 */
public class PopupMenuItem {
    public final Context context;
    public final int tag;
    public final String sessionId;
    public final SessionTypeEnum sessionType;
    public final String title;

    public PopupMenuItem(Context context, int tag, String sessionId, SessionTypeEnum sessionType, String title) {
        this.context = context;
        this.tag = tag;
        this.sessionId = sessionId;
        this.sessionType = sessionType;
        this.title = title;
    }
}

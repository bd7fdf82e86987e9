/*
 * One entry in the input panel's more area. InputPanel gives each action its list index and the
 * chat Container before it can be clicked. The getters and sendMessage read that Container, and
 * the index keeps each action's request codes apart so results can be routed back.
 */
package com.netease.nim.uikit.session.actions;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.session.module.Container;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.Serializable;

/**
 * 输入面板“更多”里的一个操作
 */
public abstract class BaseAction implements Serializable {
    private final int iconResId;
    private final int titleId;
    /**
     * Transient, because the container and index are runtime wiring and not part of a serialized
     * action.
     */
    private transient Container container;
    private transient int index;

    protected BaseAction(int iconResId, int titleId) {
        this.iconResId = iconResId;
        this.titleId = titleId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getTitleId() {
        return titleId;
    }

    public Activity getActivity() {
        // Throws NullPointerException if called before setContainer.
        return container.activity;
    }

    public String getAccount() {
        return container.account;
    }

    public SessionTypeEnum getSessionType() {
        return container.sessionType;
    }

    public Container getContainer() {
        return container;
    }

    public void setContainer(Container container) {
        this.container = container;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /** Request codes of action i live in their own range, so results come back to the action that asked. */
    protected int makeRequestCode(int requestCode) {
        // Only the low 8 bits of the code survive, so codes run 0 to 255. For example, index 0
        // with code 1 gives 256 + 1 = 257.
        return ((index + 1) << 8) + (requestCode & 0xff);
    }

    public boolean ownsRequestCode(int requestCode) {
        // Reverses makeRequestCode: 257 shifted right by 8 is 1, which matches index 0.
        return (requestCode >> 8) == index + 1;
    }

    public abstract void onClick();

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    protected void sendMessage(IMMessage message) {
        container.proxy.sendMessage(message);
    }
}

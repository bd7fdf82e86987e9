/*
 * Chat screen settings: the actions for the input panel's more area, a sticker flag, and
 * overridable hooks for activity results and sticker attachments, which are empty by default.
 */
package com.netease.nim.uikit.session;

import android.app.Activity;
import android.content.Intent;

import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import java.util.ArrayList;

/**
 * 聊天界面定制：输入面板的操作（更多）和贴图
 */
public class SessionCustomization {
    public ArrayList<BaseAction> actions;
    public boolean withSticker;

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    }

    public MsgAttachment createStickerAttachment(String category, String item) {
        return null;
    }
}

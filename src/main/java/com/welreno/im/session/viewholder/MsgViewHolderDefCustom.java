/*
 * Shows custom messages whose attachment is a DefaultCustomAttachment as plain text, reusing the
 * text view holder and only supplying the string it displays.
 */
package com.welreno.im.session.viewholder;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.welreno.im.session.extension.DefaultCustomAttachment;

/**
 * 默认自定义消息的消息展示ViewHolder
 */

public class MsgViewHolderDefCustom extends MsgViewHolderText {
    public static ChangeQuickRedirect changeQuickRedirect;
    public MsgViewHolderDefCustom(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public String getDisplayText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9343, new Class[0], String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else {
            DefaultCustomAttachment attachment = (DefaultCustomAttachment) message.getAttachment();

            // Joins the type and the raw JSON text: a type of 0 with content {"k":1} gives type:
            // 0, data: {"k":1}, and a null content prints as null.
            return "type: " + attachment.getType() + ", data: " + attachment.getContent();
        }
    }

}

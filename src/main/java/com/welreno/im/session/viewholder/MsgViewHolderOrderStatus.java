/*
 * Renders an order-status message as a plain notice line built from the attachment's from_content,
 * and calls both hideItemBg and hideHead on every bind. onItemClick is overridden with an empty
 * body, so a tap on the row triggers no action from this holder.
 */
package com.welreno.im.session.viewholder;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.welreno.im.R;
import com.welreno.im.session.extension.CustomAttachmentOrderStatus;

public class MsgViewHolderOrderStatus extends MsgViewHolderBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    private TextView message_receive_tv;
    private String from_content, from_uid, to_uid, orderid;

    public MsgViewHolderOrderStatus(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ui_message_common_tip;
    }

    @Override
    public void inflateContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9351, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        message_receive_tv = findViewById(R.id.message_receive_tv);
    }

    @Override
    public void bindContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9352, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A non-CustomAttachmentOrderStatus attachment or a null from_content both leave the text
        // view unchanged, but the background and head are still hidden in every case.
        if (message.getAttachment() instanceof CustomAttachmentOrderStatus) {
            from_content = ((CustomAttachmentOrderStatus) message.getAttachment()).getFrom_content();
            if (from_content != null) {
                message_receive_tv.setText(from_content);
            }
        }
        hideItemBg();
        hideHead();
    }

    @Override
    public void onItemClick() {

    }

}

/*
 * Displays a CustomAttachTipMsg attachment as a plain text notice. inflateContentView caches the
 * message TextView, and bindContentView copies the attachment's from_content into it and then
 * hides the item background. isMiddleItem returns true so the base holder lays the row out as a
 * middle item. Unlike the chat-tip holder, the text is set as is, with no icon.
 */
package com.welreno.im.session.viewholder;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.welreno.im.R;
import com.welreno.im.session.extension.CustomAttachTipMsg;

public class MsgViewHolderCustomTip extends MsgViewHolderBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    protected TextView notificationTextView;

    public MsgViewHolderCustomTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ui_message_custom_tip;
    }

    @Override
    public void inflateContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9341, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        notificationTextView = (TextView) view.findViewById(R.id.message_receive_tv);

    }

    @Override
    public void bindContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9342, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Requires a CustomAttachTipMsg attachment, otherwise the cast throws; when from_content
        // is null the previous text stays.
        CustomAttachTipMsg customAttachTipMsg = (CustomAttachTipMsg) message.getAttachment();
        String content = customAttachTipMsg.getFrom_content();
        if (content != null) {
            notificationTextView.setText(content);
        }
        hideItemBg();
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }
}

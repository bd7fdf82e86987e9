/*
 * Renders a CustomAttachChatTipMsg attachment as a notice line. inflateContentView looks up the
 * layout's TextView once, and bindContentView, which needs that lookup done first, fills it with
 * the attachment's from_content prefixed through Utils.textValueOfStart with the nim_ic_failed
 * icon. The item background is hidden, and isMiddleItem returns true so the base holder treats the
 * row as a middle item.
 */
package com.welreno.im.session.viewholder;

import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.welreno.im.R;
import com.welreno.im.session.extension.CustomAttachChatTipMsg;
import com.welreno.ydlcommon.utils.Utils;

public class MsgViewHolderChatTip extends MsgViewHolderBase {
    public static ChangeQuickRedirect changeQuickRedirect;
    protected TextView notificationTextView;

    public MsgViewHolderChatTip(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    public int getContentResId() {
        return R.layout.ui_message_chat_tip;
    }

    @Override
    public void inflateContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9336, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        notificationTextView = (TextView) view.findViewById(R.id.message_receive_tv);
    }

    @Override
    public void bindContentView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The cast requires a CustomAttachChatTipMsg attachment; any other type throws
        // ClassCastException. A null content leaves the TextView's earlier text in place.
        CustomAttachChatTipMsg customAttachTipMsg = (CustomAttachChatTipMsg) message.getAttachment();
        String content = customAttachTipMsg.getFrom_content();
        if (content != null) {
            notificationTextView.setText(Utils.textValueOfStart(R.mipmap.nim_ic_failed, content));
        }
        hideItemBg();
    }

    @Override
    public boolean isMiddleItem() {
        return true;
    }
}

/*
 * Shows a custom system-tip message as plain text. The text view is found once, and on each bind
 * the attachment's content is copied into it when the attachment is a CustomSystemTips. After that
 * the avatar and item background are hidden.
 */
package com.welreno.im.session.viewholder;

import android.widget.TextView;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.welreno.im.R;
import com.welreno.im.session.extension.CustomSystemTips;
import com.welreno.nimbase.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.welreno.uikit.business.session.viewholder.MsgViewHolderBase;

public class MsgViewHolderSystemTips extends MsgViewHolderBase {
    public MsgViewHolderSystemTips(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    private TextView tpisTv;

    @Override
    public int getContentResId() {
        return R.layout.ui_message_custom_system_tips;
    }

    @Override
    public void inflateContentView() {
        tpisTv = view.findViewById(R.id.tv_content);
    }

    @Override
    public void bindContentView() {
        MsgAttachment msgAttachment = message.getAttachment();
        // Any other attachment type leaves the text view as a previous bind left it.
        if (msgAttachment instanceof CustomSystemTips) {
            tpisTv.setText(((CustomSystemTips) msgAttachment).getContent());
        }
        // Called for every attachment type.
        hideHead();
        hideItemBg();
    }

    @Override
    public void onItemClick() {

    }
}

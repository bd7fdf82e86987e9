/*
 * Renders one live chat-room text message row. getResId supplies the layout, inflate looks up the
 * body, name and alert views once and styles the body text, and refresh binds a ChatRoomMessage to
 * those views. refresh ignores any item that is not a ChatRoomMessage and shows the alert icon
 * only for failed sends. For non-notification messages it takes the sender name from the message
 * extension's nickname, falling back to the cached user name for the sender account.
 */
package com.welreno.im.live.ex;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.common.adapter.TViewHolder;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.welreno.im.R;

public class ChatRoomViewHolderTextLive extends TViewHolder {
    private TextView contentTextView;
    private TextView nim_name;
    private ImageView message_item_alert;

    @Override
    public int getResId() {
        return R.layout.nim_message_item_text_live;
    }

    @Override
    public void inflate() {
        contentTextView = (TextView) findView(R.id.nim_message_item_text_body);
        nim_name = (TextView) findView(R.id.nim_name);
        message_item_alert = (ImageView) findView(R.id.message_item_alert);
        // The text colour and the 6dp left padding are applied once per holder here, so refresh
        // only has to change text and visibility.
        contentTextView.setTextColor(contentTextView.getContext().getResources().getColor(R.color.color_chat_text));
        contentTextView.setPadding(ScreenUtil.dip2px(6), 0, 0, 0);
    }

    @Override
    public void refresh(Object item) {
        if (!(item instanceof ChatRoomMessage)) {
            return;
        }
        ChatRoomMessage message = (ChatRoomMessage) item;
        if (message.getStatus() == MsgStatusEnum.fail) {
            message_item_alert.setVisibility(View.VISIBLE);
        } else {
            message_item_alert.setVisibility(View.GONE);
        }
        contentTextView.setText(message.getContent());
        if (message.getMsgType() != MsgTypeEnum.notification) {
            if (message.getChatRoomMessageExtension() != null)
                nim_name.setText(message.getChatRoomMessageExtension().getSenderNick());
            else
                nim_name.setText((NimUserInfoCache.getInstance().getUserName(message.getFromAccount())));
            nim_name.setTextColor(context.getResources().getColor(R.color.color_chat_name));
            nim_name.setVisibility(View.VISIBLE);
        }
    }
}

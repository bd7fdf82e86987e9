/*
 * Adapts the shared input panel for chat rooms: typed text becomes a chat-room text message, and
 * the send and more-functions buttons are switched from the current text, the field's focus and
 * whether the user is the host. The constructor runs the button check once, so the first layout
 * matches the field's starting content.
 */
package com.welreno.im.chatroom.module;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.netease.nim.uikit.common.util.string.StringUtil;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.module.input.InputPanel;
import com.netease.nimlib.sdk.chatroom.ChatRoomMessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * 聊天室输入面板
 */

public class ChatRoomInputPanel extends InputPanel {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Read by checkSendButtonEnable to decide whether the more-functions button is offered.
     */
    private boolean isHost;

    public ChatRoomInputPanel(Activity activity, Container container, View actionPanelBottomLayout, List<BaseAction> actions, boolean isTextAudioSwitchShow, boolean isHost) {
        super(activity, container, actionPanelBottomLayout, actions, isTextAudioSwitchShow);
        this.isHost = isHost;
        // Called after isHost is assigned, because the check branches on it.
        checkSendButtonEnable(messageEditText);

    }

    @Override
    public IMMessage createTextMessage(String text) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect,false,7851, new Class[]{String.class}, IMMessage.class);
        if (result.isSupported){
            return (IMMessage) result.result;
        }
        // Passes container.account and the text to the chat-room message builder.
        return ChatRoomMessageBuilder.createChatRoomTextMessage(container.account, text);
    }

    @Override
    public void checkSendButtonEnable(EditText editText) {
        if (PatchProxy.proxy(new Object[]{editText}, this, changeQuickRedirect,false,7852, new Class[]{EditText.class}, Void.TYPE).isSupported){
            return;
        }
        String textMessage = editText.getText().toString();
        // The send button shows here only when the text is non-empty after StringUtil.removeBlanks
        // and the field has focus; for example, whitespace-only text falls to the else branch.
        if (!TextUtils.isEmpty(StringUtil.removeBlanks(textMessage)) && editText.hasFocus()){
            moreFuntionButtonInInputBar.setVisibility(View.GONE);
            sendMessageButtonInInputBar.setVisibility(View.VISIBLE);
        }else {
            sendMessageButtonInInputBar.setVisibility(View.GONE);
            // Non-hosts never get the more-functions button: send is shown again even with no
            // text, undoing the hide above, while hosts see the more button instead.
            if (!isHost){
                moreFuntionButtonInInputBar.setVisibility(View.GONE);
                sendMessageButtonInInputBar.setVisibility(View.VISIBLE);
            }else {
                moreFuntionButtonInInputBar.setVisibility(View.VISIBLE);
            }
        }
    }
}

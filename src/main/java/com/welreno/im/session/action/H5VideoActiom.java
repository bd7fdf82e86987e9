package com.welreno.im.session.action;

import com.netease.nim.uikit.DeliveryListener;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

/**
 * The audio call action of a P2P chat: the chat screen's listener opens the call page.
 */
public class H5VideoActiom extends BaseAction {
    private final AVChatType avChatType;

    public H5VideoActiom(AVChatType avChatType) {
        super(R.drawable.chatbar_colormore_audiocall, R.string.input_panel_audio_call);
        this.avChatType = avChatType;
    }

    @Override
    public void onClick() {
        if (DeliveryListener.getL() != null) {
            DeliveryListener.getL().h5Video();
        }
    }
}

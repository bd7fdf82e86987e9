/*
 * The input panel's call action. The constructor picks the video or audio call label from the
 * type, always with the audio call icon. onClick calls h5Video on the listener from
 * DeliveryListener.getL() when one is registered, and does nothing otherwise.
 */
package com.welreno.im.session.action;

import com.netease.nim.uikit.DeliveryListener;
import com.netease.nim.uikit.R;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;

/**
 * The audio/video call action: hands the call to the chat screen's listener.
 */
public class AVChatAction extends BaseAction {
    private final AVChatType avChatType;

    public AVChatAction(AVChatType avChatType) {
        super(R.drawable.chatbar_colormore_audiocall,
                avChatType == AVChatType.VIDEO ? R.string.input_panel_video_call : R.string.input_panel_audio_call);
        this.avChatType = avChatType;
    }

    @Override
    public void onClick() {
        // getL() is read twice, so the null check and the call each fetch the listener.
        if (DeliveryListener.getL() != null) {
            DeliveryListener.getL().h5Video();
        }
    }
}

/*
 * Shows an audio or video call record as a one-line text in the chat. It reuses the text view
 * holder, supplying only the string: the video call label for VIDEO and the audio call label for
 * any other type.
 */
package com.welreno.im.session.viewholder;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderText;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatAttachment;

/**
 * An audio/video call record in the chat.
 */
public class MsgViewHolderAVChat extends MsgViewHolderText {
    public MsgViewHolderAVChat(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    @Override
    protected String getDisplayText() {
        // The cast assumes this holder is only bound to messages carrying an AVChatAttachment. Any
        // other attachment throws ClassCastException.
        AVChatAttachment attachment = (AVChatAttachment) message.getAttachment();
        return context.getString(attachment.getType() == AVChatType.VIDEO ? R.string.input_panel_video_call : R.string.input_panel_audio_call);
    }
}

/* Stand-in for the NetEase NIM SDK chat room (com.netease.nimlib.sdk.chatroom, not served): only as far as the app
 * compiles and a room can be entered; rooms and members live in memory in this process. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.standin.NimMessage;

/** A message in a chat room: the room id is its session id. */
public class ChatRoomMessage extends NimMessage {
    private final ChatRoomMessageExtension extension = new ChatRoomMessageExtension();

    public ChatRoomMessage(String roomId, MsgTypeEnum type, String content) {
        super(roomId, SessionTypeEnum.ChatRoom, type, content, null);
    }

    public ChatRoomMessageExtension getChatRoomMessageExtension() {
        return extension;
    }
}

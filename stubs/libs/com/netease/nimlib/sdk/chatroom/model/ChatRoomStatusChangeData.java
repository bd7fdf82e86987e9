/* Stand-in for the NetEase NIM SDK chat room (com.netease.nimlib.sdk.chatroom, not served): only as far as the app
 * compiles and a room can be entered; rooms and members live in memory in this process. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.StatusCode;

import java.io.Serializable;

public class ChatRoomStatusChangeData implements Serializable {
    public String roomId;
    public StatusCode status;

    public ChatRoomStatusChangeData(String roomId, StatusCode status) {
        this.roomId = roomId;
        this.status = status;
    }
}

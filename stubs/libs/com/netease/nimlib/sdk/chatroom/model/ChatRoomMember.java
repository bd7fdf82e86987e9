/* Stand-in for the NetEase NIM SDK chat room (com.netease.nimlib.sdk.chatroom, not served): only as far as the app
 * compiles and a room can be entered; rooms and members live in memory in this process. */
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.chatroom.constant.MemberType;

import java.io.Serializable;

public class ChatRoomMember implements Serializable {
    private String roomId;
    private final String account;
    private String nick;
    private String avatar;
    private MemberType memberType = MemberType.NORMAL;

    public ChatRoomMember(String roomId, String account) {
        this.roomId = roomId;
        this.account = account;
    }

    public ChatRoomMember(String roomId, String account, String nick, String avatar) {
        this(roomId, account);
        this.nick = nick;
        this.avatar = avatar;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getAccount() {
        return account;
    }

    public String getNick() {
        return nick;
    }

    public String getAvatar() {
        return avatar;
    }

    public MemberType getMemberType() {
        return memberType;
    }
}

package com.welreno.im.chatroom.helper;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;

import java.util.HashMap;
import java.util.Map;

/**
 * 聊天室里自己的成员信息，按房间保存
 */
public class ChatRoomMemberCache {
    private static final ChatRoomMemberCache INSTANCE = new ChatRoomMemberCache();

    private final Map<String, ChatRoomMember> myMembers = new HashMap<>();

    public static ChatRoomMemberCache getInstance() {
        return INSTANCE;
    }

    public void saveMyMember(ChatRoomMember member) {
        myMembers.put(member.getRoomId(), member);
    }

    public void clearRoomCache(String roomId) {
        myMembers.remove(roomId);
    }
}

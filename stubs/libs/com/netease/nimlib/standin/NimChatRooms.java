/* Stand-in for the NetEase NIM SDK chat room service (com.netease.nimlib.sdk.chatroom, not served): entering a room
 * needs a logged-in account; the room and its members are kept in memory in this process. */
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

class NimChatRooms implements ChatRoomService, ChatRoomServiceObserver {
    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<String, Integer> enterErrors = new HashMap<>();
    private final List<Observer<ChatRoomStatusChangeData>> statusObservers = new ArrayList<>();
    private final List<Observer<ChatRoomKickOutEvent>> kickObservers = new ArrayList<>();

    @Override
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        String account = NimCloud.get().account();
        if (NimCloud.get().status() != StatusCode.LOGINED) {
            enterErrors.put(data.getRoomId(), ResponseCode.RES_EXCEPTION);
            return NimFuture.failure(ResponseCode.RES_EXCEPTION);
        }
        Set<String> inRoom = members.get(data.getRoomId());
        if (inRoom == null) {
            inRoom = new HashSet<>();
            members.put(data.getRoomId(), inRoom);
        }
        inRoom.add(account);
        enterErrors.remove(data.getRoomId());
        ChatRoomInfo info = new ChatRoomInfo(data.getRoomId(), inRoom.size());
        for (Observer<ChatRoomStatusChangeData> o : new ArrayList<>(statusObservers)) {
            NimFuture.post(() -> o.onEvent(new ChatRoomStatusChangeData(data.getRoomId(), StatusCode.LOGINED)));
        }
        return NimFuture.success(new EnterChatRoomResultData(info, new ChatRoomMember(data.getRoomId(), account)));
    }

    @Override
    public void exitChatRoom(String roomId) {
        Set<String> inRoom = members.get(roomId);
        if (inRoom != null) {
            inRoom.remove(NimCloud.get().account());
        }
    }

    @Override
    public int getEnterErrorCode(String roomId) {
        Integer code = enterErrors.get(roomId);
        return code == null ? 0 : code;
    }

    @Override
    public void observeOnlineStatus(Observer<ChatRoomStatusChangeData> observer, boolean register) {
        if (register) {
            statusObservers.add(observer);
        } else {
            statusObservers.remove(observer);
        }
    }

    @Override
    public void observeKickOutEvent(Observer<ChatRoomKickOutEvent> observer, boolean register) {
        if (register) {
            kickObservers.add(observer);
        } else {
            kickObservers.remove(observer);
        }
    }
}

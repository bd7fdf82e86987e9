/* Stand-in for the NetEase NIM SDK chat room service (com.netease.nimlib.sdk.chatroom, not served): entering a room
 * needs a logged-in account; the room, its members and its messages are kept in memory in this process.
 * kickOut is the room manager's side (no app code calls it). */
package com.netease.nimlib.standin;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.chatroom.ChatRoomService;
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomInfo;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomKickOutEvent;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData;
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NimChatRooms implements ChatRoomService, ChatRoomServiceObserver {
    private final Map<String, Set<String>> members = new HashMap<>();
    private final Map<String, Integer> enterErrors = new HashMap<>();
    private final Map<String, List<ChatRoomMessage>> messages = new HashMap<>();
    private final List<Observer<ChatRoomStatusChangeData>> statusObservers = new ArrayList<>();
    private final List<Observer<ChatRoomKickOutEvent>> kickObservers = new ArrayList<>();

    @Override
    public AbortableFuture<EnterChatRoomResultData> enterChatRoomEx(EnterChatRoomData data, int retryCount) {
        // retryCount is ignored, so entering succeeds or fails at once, whereas the NIM SDK
        // retries a failed enter up to that many times.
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
        return NimFuture.success(new EnterChatRoomResultData(info, new ChatRoomMember(data.getRoomId(), account, nick(account), avatar(account))));
    }

    @Override
    public void exitChatRoom(String roomId) {
        Set<String> inRoom = members.get(roomId);
        if (inRoom != null) {
            inRoom.remove(NimCloud.get().account());
        }
    }

    /** The room's manager puts the logged-in account out of the room. */
    public void kickOut(String roomId, ChatRoomKickOutEvent.ChatRoomKickOutReason reason) {
        exitChatRoom(roomId);
        for (Observer<ChatRoomKickOutEvent> o : new ArrayList<>(kickObservers)) {
            NimFuture.post(() -> o.onEvent(new ChatRoomKickOutEvent(roomId, reason)));
        }
    }

    /** Who is in the room now. */
    public Set<String> members(String roomId) {
        Set<String> inRoom = members.get(roomId);
        return inRoom == null ? new HashSet<>() : new HashSet<>(inRoom);
    }

    /** The messages sent in the room. */
    public List<ChatRoomMessage> messages(String roomId) {
        List<ChatRoomMessage> list = messages.get(roomId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    /** Only a member of the room may send to it; the sender's nick goes with the message. */
    @Override
    public InvocationFuture<Void> sendMessage(ChatRoomMessage message, boolean resend) {
        // resend is ignored, and the message is only stored here and reaches no other member or
        // observer, whereas the NIM SDK delivers room messages to the room's other members.
        String account = NimCloud.get().account();
        Set<String> inRoom = members.get(message.getSessionId());
        if (NimCloud.get().status() != StatusCode.LOGINED || inRoom == null || !inRoom.contains(account)) {
            message.setStatus(MsgStatusEnum.fail);
            return NimFuture.failure(ResponseCode.RES_EXCEPTION);
        }
        message.getChatRoomMessageExtension().setSenderNick(nick(account));
        List<ChatRoomMessage> list = messages.get(message.getSessionId());
        if (list == null) {
            list = new ArrayList<>();
            messages.put(message.getSessionId(), list);
        }
        list.add(message);
        message.setStatus(MsgStatusEnum.success);
        return NimFuture.success(null);
    }

    private static String nick(String account) {
        NimUserInfo user = NimCloud.get().getUserInfo(account);
        return user == null || user.getName() == null ? account : user.getName();
    }

    private static String avatar(String account) {
        NimUserInfo user = NimCloud.get().getUserInfo(account);
        return user == null ? null : user.getAvatar();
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

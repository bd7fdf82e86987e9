/* Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served): the SDK's services and the NIM cloud behind
 * them, in memory in this process. Login checks the account and token (an account keeps the token it first logged
 * in with, the one the app's server gave); a sent message is stored, takes the status sending, then success (fail
 * when not logged in), and is returned to queries; messages "from the other side", teams and kick-outs are handed
 * in by a test or the start through receive...(), addTeam(), removeTeam(), kickOut(), and the messages the app's
 * servers send through the cloud by deliverCustom(). No canned answers. */
package com.netease.nimlib.standin;

import android.content.Context;
import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.SDKOptions;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachmentParser;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.TeamService;
import com.netease.nimlib.sdk.team.TeamServiceObserver;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class NimCloud implements AuthService, AuthServiceObserver, MsgService, MsgServiceObserve, TeamService,
        TeamServiceObserver, UserService {

    private static final NimCloud INSTANCE = new NimCloud();

    private SDKOptions options = new SDKOptions();
    private StatusCode status = StatusCode.UNLOGIN;
    private String account;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<IMMessage>> sessions = new LinkedHashMap<>();
    private final Map<String, Integer> unread = new HashMap<>();
    private final Map<String, Map<UserInfoFieldEnum, Object>> users = new HashMap<>();
    private final Map<String, Team> teams = new HashMap<>();
    private String chattingAccount;
    private SessionTypeEnum chattingType = SessionTypeEnum.None;
    private MsgAttachmentParser parser;
    private long clock;

    private final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private final List<Observer<List<IMMessage>>> receiveObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> revokeObservers = new ArrayList<>();
    private final List<Observer<IMMessage>> msgStatusObservers = new ArrayList<>();
    private final List<Observer<Team>> teamRemoveObservers = new ArrayList<>();
    private final NimChatRooms chatRooms = new NimChatRooms();

    public static NimCloud get() {
        return INSTANCE;
    }

    public void init(Context context, LoginInfo info, SDKOptions options) {
        this.options = options == null ? new SDKOptions() : options;
        if (info != null && check(info) == ResponseCode.RES_SUCCESS) {
            enter(info);
        }
    }

    public SDKOptions options() {
        return options;
    }

    public StatusCode status() {
        return status;
    }

    public String account() {
        return account;
    }

    @SuppressWarnings("unchecked")
    public <T> T service(Class<T> clazz) {
        if (clazz.isInstance(this)) {
            return (T) this;
        }
        if (clazz.isInstance(chatRooms)) {
            return (T) chatRooms;
        }
        throw new IllegalArgumentException("no such NIM service: " + clazz.getName());
    }

    // ---- auth

    private int check(LoginInfo info) {
        if (TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
            return ResponseCode.RES_EUIDPASS;
        }
        String known = tokens.get(info.getAccount());
        // An account not seen before is accepted with any non-empty token and keeps that token
        // from then on, because enter stores it; the NIM server accepts only accounts registered
        // with it, with their current token.
        return known == null || known.equals(info.getToken()) ? ResponseCode.RES_SUCCESS : ResponseCode.RES_EUIDPASS;
    }

    private void enter(LoginInfo info) {
        tokens.put(info.getAccount(), info.getToken());
        if (account != null && !account.equals(info.getAccount())) {
            // Switching to another account drops every stored session and unread count, so
            // switching back shows an empty history, whereas the NIM SDK keeps a separate local
            // store for each account.
            sessions.clear();
            unread.clear();
        }
        account = info.getAccount();
        setStatus(StatusCode.LOGINED);
    }

    private void setStatus(StatusCode code) {
        status = code;
        for (Observer<StatusCode> o : new ArrayList<>(statusObservers)) {
            NimFuture.post(() -> o.onEvent(code));
        }
    }

    @Override
    public NimFuture<LoginInfo> login(LoginInfo info) {
        int code = check(info);
        if (code != ResponseCode.RES_SUCCESS) {
            return NimFuture.failure(code);
        }
        enter(info);
        return NimFuture.success(info);
    }

    @Override
    public void logout() {
        setStatus(StatusCode.UNLOGIN);
    }

    @Override
    public void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        toggle(statusObservers, observer, register);
    }

    /** The account logged in somewhere else: this client is put offline. */
    public void kickOut() {
        setStatus(StatusCode.KICK_BY_OTHER_CLIENT);
    }

    // ---- messages

    private static String key(String sessionId, SessionTypeEnum type) {
        return type + "/" + sessionId;
    }

    private List<IMMessage> session(String sessionId, SessionTypeEnum type) {
        List<IMMessage> list = sessions.get(key(sessionId, type));
        if (list == null) {
            list = new ArrayList<>();
            sessions.put(key(sessionId, type), list);
        }
        return list;
    }

    private long now() {
        clock = Math.max(clock + 1, System.currentTimeMillis());
        return clock;
    }

    @Override
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // resend is ignored, and the message goes no further than this process's store, so no
        // other account receives it, unlike the NIM SDK, which delivers it through the server.
        if (message instanceof NimMessage) {
            ((NimMessage) message).stamp(now());
        }
        List<IMMessage> list = session(message.getSessionId(), message.getSessionType());
        if (!list.contains(message)) {
            list.add(message);
        }
        message.setStatus(MsgStatusEnum.sending);
        notifyStatus(message);
        if (status != StatusCode.LOGINED) {
            message.setStatus(MsgStatusEnum.fail);
            notifyStatus(message);
            return NimFuture.failure(ResponseCode.RES_EXCEPTION);
        }
        message.setStatus(MsgStatusEnum.success);
        notifyStatus(message);
        return NimFuture.success(null);
    }

    private void notifyStatus(IMMessage message) {
        MsgStatusEnum now = message.getStatus();
        for (Observer<IMMessage> o : new ArrayList<>(msgStatusObservers)) {
            NimFuture.post(() -> {
                if (message.getStatus() == now) {
                    o.onEvent(message);
                }
            });
        }
    }

    /** A text message from another account arrives in the P2P session with it. */
    public IMMessage receiveText(String from, String text) {
        return receive(NimMessage.incoming(from, from, SessionTypeEnum.P2P, MsgTypeEnum.text, text, null));
    }

    /** A custom message from another account: the attachment JSON goes through the registered parser. */
    public IMMessage receiveCustom(String from, String sessionId, SessionTypeEnum type, String content, String attachJson) {
        MsgAttachment attachment = parser == null ? null : parser.parse(attachJson);
        return receive(NimMessage.incoming(from, sessionId, type, MsgTypeEnum.custom, content, attachment));
    }

    /** A custom P2P message the app's servers send from one account to another: it reaches this account when it is
     * either side, in the session with the other side (as its own message when it is the sender). */
    public IMMessage deliverCustom(String from, String to, String content, String attachJson) {
        if (from.equals(account)) {
            NimMessage m = new NimMessage(to, SessionTypeEnum.P2P, MsgTypeEnum.custom, content, parser == null ? null : parser.parse(attachJson));
            m.setStatus(MsgStatusEnum.success);
            return receive(m);
        }
        return to.equals(account) ? receiveCustom(from, from, SessionTypeEnum.P2P, content, attachJson) : null;
    }

    public IMMessage receive(NimMessage message) {
        message.stamp(now());
        session(message.getSessionId(), message.getSessionType()).add(message);
        boolean viewing = MSG_CHATTING_ACCOUNT_ALL.equals(chattingAccount)
                || (message.getSessionId().equals(chattingAccount) && message.getSessionType() == chattingType);
        if (!viewing && message.getDirect() == MsgDirectionEnum.In) {
            String k = key(message.getSessionId(), message.getSessionType());
            Integer n = unread.get(k);
            unread.put(k, n == null ? 1 : n + 1);
        }
        List<IMMessage> batch = Collections.singletonList(message);
        for (Observer<List<IMMessage>> o : new ArrayList<>(receiveObservers)) {
            NimFuture.post(() -> o.onEvent(batch));
        }
        return message;
    }

    /** The other side revokes a message: it leaves the session and the observers are told. */
    public void revoke(IMMessage message) {
        session(message.getSessionId(), message.getSessionType()).remove(message);
        for (Observer<IMMessage> o : new ArrayList<>(revokeObservers)) {
            NimFuture.post(() -> o.onEvent(message));
        }
    }

    @Override
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
        chattingType = sessionType;
        if (account != null && !MSG_CHATTING_ACCOUNT_ALL.equals(account)) {
            clearUnreadCount(account, sessionType);
        }
    }

    @Override
    public void clearUnreadCount(String account, SessionTypeEnum sessionType) {
        unread.remove(key(account, sessionType));
    }

    @Override
    public void clearChattingHistory(String account, SessionTypeEnum sessionType) {
        sessions.remove(key(account, sessionType));
        unread.remove(key(account, sessionType));
    }

    @Override
    public int getTotalUnreadCount() {
        int total = 0;
        for (Integer n : unread.values()) {
            total += n;
        }
        return total;
    }

    @Override
    public InvocationFuture<List<IMMessage>> queryMessageListByType(MsgTypeEnum type, IMMessage anchor, int limit) {
        List<IMMessage> result = new ArrayList<>();
        List<IMMessage> list = session(anchor.getSessionId(), anchor.getSessionType());
        for (int i = list.size() - 1; i >= 0 && result.size() < limit; i--) {
            IMMessage m = list.get(i);
            if (m.getMsgType() == type && m.getTime() <= anchor.getTime()) {
                result.add(m);
            }
        }
        return NimFuture.success(result);
    }

    @Override
    public List<IMMessage> queryMessageListBlock(String account, SessionTypeEnum sessionType, int limit) {
        List<IMMessage> list = session(account, sessionType);
        return new ArrayList<>(list.subList(Math.max(0, list.size() - limit), list.size()));
    }

    @Override
    public InvocationFuture<List<RecentContact>> queryRecentContacts() {
        List<RecentContact> result = new ArrayList<>();
        for (List<IMMessage> list : sessions.values()) {
            if (list.isEmpty()) {
                continue;
            }
            IMMessage last = list.get(list.size() - 1);
            Integer n = unread.get(key(last.getSessionId(), last.getSessionType()));
            result.add(new Contact(last, n == null ? 0 : n));
        }
        Collections.sort(result, (a, b) -> Long.compare(b.getTime(), a.getTime()));
        return NimFuture.success(result);
    }

    @Override
    public void updateIMMessageStatus(IMMessage message) {
        List<IMMessage> list = session(message.getSessionId(), message.getSessionType());
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isTheSame(message)) {
                list.set(i, message);
            }
        }
    }

    @Override
    public void registerCustomAttachmentParser(MsgAttachmentParser parser) {
        this.parser = parser;
    }

    @Override
    public void observeReceiveMessage(Observer<List<IMMessage>> observer, boolean register) {
        toggle(receiveObservers, observer, register);
    }

    @Override
    public void observeRevokeMessage(Observer<IMMessage> observer, boolean register) {
        toggle(revokeObservers, observer, register);
    }

    @Override
    public void observeMsgStatus(Observer<IMMessage> observer, boolean register) {
        toggle(msgStatusObservers, observer, register);
    }

    // ---- teams

    /** This account joins a team. */
    public void addTeam(String id, String name, String icon) {
        teams.put(id, new TeamData(id, name, icon));
    }

    /** This account is removed from a team. */
    public void removeTeam(String id) {
        Team team = teams.remove(id);
        if (team == null) {
            return;
        }
        for (Observer<Team> o : new ArrayList<>(teamRemoveObservers)) {
            NimFuture.post(() -> o.onEvent(team));
        }
    }

    @Override
    public Team queryTeamBlock(String teamId) {
        return teams.get(teamId);
    }

    @Override
    public void observeTeamRemove(Observer<Team> observer, boolean register) {
        toggle(teamRemoveObservers, observer, register);
    }

    // ---- users

    @Override
    public InvocationFuture<Void> updateUserInfo(Map<UserInfoFieldEnum, Object> fields) {
        if (status != StatusCode.LOGINED) {
            return NimFuture.failure(ResponseCode.RES_EXCEPTION);
        }
        // The fields are kept only in memory, and getUserInfo reads back only Name and AVATAR from
        // them, whereas the NIM SDK saves the profile on the server, where other accounts can read
        // it.
        Map<UserInfoFieldEnum, Object> mine = users.get(account);
        if (mine == null) {
            mine = new HashMap<>();
            users.put(account, mine);
        }
        mine.putAll(fields);
        return NimFuture.success(null);
    }

    /** What the account set itself (updateUserInfo), else the profile the app's server gave the account, which the
     * app's own SDKOptions.userInfoProvider reads (its nickname and head). */
    @Override
    public NimUserInfo getUserInfo(String account) {
        // The app's own userInfoProvider is consulted here, so its name and avatar come back as
        // the account's profile; the NIM SDK answers from the user data it caches from the server
        // and does not call that provider.
        UserInfo given = options.userInfoProvider == null || account == null ? null : options.userInfoProvider.getUserInfo(account);
        Map<UserInfoFieldEnum, Object> fields = new HashMap<>();
        if (given != null && !TextUtils.isEmpty(given.getName())) {
            fields.put(UserInfoFieldEnum.Name, given.getName());
            fields.put(UserInfoFieldEnum.AVATAR, given.getAvatar());
        }
        if (users.containsKey(account)) {
            fields.putAll(users.get(account));
        }
        if (fields.isEmpty()) {
            return null;
        }
        return new NimUserInfo() {
            @Override
            public String getAccount() {
                return account;
            }

            @Override
            public String getName() {
                Object name = fields.get(UserInfoFieldEnum.Name);
                return name == null ? null : name.toString();
            }

            @Override
            public String getAvatar() {
                Object avatar = fields.get(UserInfoFieldEnum.AVATAR);
                return avatar == null ? null : avatar.toString();
            }
        };
    }

    private static <T> void toggle(List<T> list, T item, boolean register) {
        if (item == null) {
            return;
        }
        if (register) {
            if (!list.contains(item)) {
                list.add(item);
            }
        } else {
            list.remove(item);
        }
    }

    private static class Contact implements RecentContact {
        private final IMMessage last;
        private final int unread;

        Contact(IMMessage last, int unread) {
            this.last = last;
            this.unread = unread;
        }

        @Override
        public String getContactId() {
            return last.getSessionId();
        }

        @Override
        public SessionTypeEnum getSessionType() {
            return last.getSessionType();
        }

        @Override
        public int getUnreadCount() {
            return unread;
        }

        @Override
        public String getContent() {
            return last.getContent();
        }

        @Override
        public long getTime() {
            return last.getTime();
        }
    }

    private static class TeamData implements Team {
        private final String id;
        private final String name;
        private final String icon;

        TeamData(String id, String name, String icon) {
            this.id = id;
            this.name = name;
            this.icon = icon;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public String getIcon() {
            return icon;
        }
    }
}

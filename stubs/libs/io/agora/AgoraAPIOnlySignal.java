/* Stand-in for Agora signalling's AgoraAPIOnlySignal (io.agora, not served): signalling with no
 * signalling network. Answers come on the main looper as the service would send them: log in and
 * out succeed, channels hold only this user, sent messages are delivered (onMessageSendSuccess),
 * every other user is offline, and an invitation is never answered by anyone. */
package io.agora;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Ignores the context and the app id that the SDK needs to reach its service, and keeps one shared
 * instance whose state lives only in memory.
 */
public class AgoraAPIOnlySignal implements IAgoraAPI {
    static final int STATUS_OFFLINE = 0;
    static final int STATUS_ONLINE = 2;

    private static AgoraAPIOnlySignal instance;

    private final Handler main = new Handler(Looper.getMainLooper());
    private ICallBack callBack;
    private String account;
    private int uid;
    private String channel;
    private int status = STATUS_OFFLINE;

    private AgoraAPIOnlySignal() {
    }

    public static synchronized AgoraAPIOnlySignal getInstance(Context context, String appId) {
        if (instance == null) {
            instance = new AgoraAPIOnlySignal();
        }
        return instance;
    }

    @Override
    public void callbackSet(ICallBack callBack) {
        this.callBack = callBack;
    }

    private void answer(Runnable r) {
        main.post(() -> {
            if (callBack != null) {
                r.run();
            }
        });
    }

    @Override
    public void login2(String appId, String account, String token, int uid, String deviceID, int retryTimeInS,
                       int retryCount) {
        this.account = account;
        // In the SDK the service hands out the uid, but here a zero uid becomes the account's hash
        // made positive plus one, and the token is never checked.
        this.uid = uid != 0 ? uid : Math.abs(account.hashCode()) + 1;
        status = STATUS_ONLINE;
        final int loggedUid = this.uid;
        answer(() -> callBack.onLoginSuccess(loggedUid, 0));
    }

    @Override
    public void logout() {
        if (status == STATUS_OFFLINE) {
            return;
        }
        status = STATUS_OFFLINE;
        channel = null;
        answer(() -> callBack.onLogout(0));
    }

    @Override
    public int getStatus() {
        return status;
    }

    @Override
    public int getSdkVersion() {
        // Returns a fixed 1, not the SDK's own version number.
        return 1;
    }

    @Override
    public void queryUserStatus(String other) {
        final String online = other != null && other.equals(account) && status == STATUS_ONLINE ? "1" : "0";
        answer(() -> callBack.onQueryUserStatusResult(other, online));
    }

    @Override
    public void messageInstantSend(String to, int toUid, String msg, String msgID) {
        answer(() -> callBack.onMessageSendSuccess(msgID));
    }

    @Override
    public void messageChannelSend(String channelID, String msg, String msgID) {
        answer(() -> callBack.onMessageSendSuccess(msgID));
    }

    @Override
    public void channelJoin(String channelID) {
        channel = channelID;
        final String me = account;
        final int myUid = uid;
        answer(() -> {
            callBack.onChannelJoined(channelID);
            callBack.onChannelUserList(new String[]{me}, new int[]{myUid});
        });
    }

    @Override
    public void channelLeave(String channelID) {
        if (channelID.equals(channel)) {
            channel = null;
        }
        answer(() -> callBack.onChannelLeaved(channelID, 0));
    }

    @Override
    public void channelQueryUserNum(String channelID) {
        final int num = channelID.equals(channel) ? 1 : 0;
        answer(() -> callBack.onChannelQueryUserNumResult(channelID, 0, num));
    }

    @Override
    public void channelDelAttr(String channelID, String name) {
    }

    @Override
    public void channelClearAttr(String channelID) {
    }

    @Override
    public void channelInviteUser2(String channelID, String other, String extra) {
    }

    @Override
    public void destroy() {
        callBack = null;
        status = STATUS_OFFLINE;
        channel = null;
    }
}

/* Stand-in for Agora signalling's IAgoraAPI (io.agora, not served): the signalling calls and the
 * callbacks the app implements. */
package io.agora;

/**
 * Holds only part of the SDK's interface: ICallBack declares onInvokeRet and onUserAttrResult, but
 * no call here starts the request they answer, unlike the SDK.
 */
public interface IAgoraAPI {

    interface ICallBack {
        void onLoginSuccess(int uid, int fd);

        void onLoginFailed(int ecode);

        void onLogout(int ecode);

        void onBCCall_result(String reason, String json_ret, String callID);

        void onQueryUserStatusResult(String name, String status);

        void onUserAttrAllResult(String account, String value);

        void onMessageAppReceived(String msg);

        void onUserAttrResult(String account, String name, String value);

        void onInvokeRet(String callID, String err, String resp);

        void onMessageChannelReceive(String channelID, String account, int uid, String msg);

        void onMessageSendSuccess(String messageID);

        void onDbg(String a, byte[] b);

        void onMessageInstantReceive(String account, int uid, String msg);

        void onMessageSendProgress(String account, String messageID, String type, String info);

        void onMessageSendError(String messageID, int ecode);

        void onLog(String txt);

        void onMsg(String from, String t, String msg);

        void onChannelJoined(String channelID);

        void onChannelJoinFailed(String channelID, int ecode);

        void onChannelAttrUpdated(String channelID, String name, String value, String type);

        void onChannelUserList(String[] accounts, int[] uids);

        void onChannelUserLeaved(String account, int uid);

        void onChannelUserJoined(String account, int uid);

        void onChannelQueryUserNumResult(String channelID, int ecode, int num);

        void onChannelQueryUserIsIn(String channelID, String account, int isIn);

        void onChannelLeaved(String channelID, int ecode);

        void onInviteReceived(String channelID, String account, int uid, String extra);

        void onInviteReceivedByPeer(String channelID, String account, int uid);

        void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra);

        void onInviteRefusedByPeer(String channelID, String account, int uid, String extra);

        void onInviteFailed(String channelID, String account, int uid, int ecode, String extra);

        void onInviteEndByPeer(String channelID, String account, int uid, String extra);

        void onInviteEndByMyself(String channelID, String account, int uid);

        void onInviteMsg(String channelID, String account, int uid, String msgType, String msgData, String extra);

        void onError(String name, int ecode, String desc);

        void onReconnecting(int nretry);

        void onReconnected(int fd);
    }

    void callbackSet(ICallBack callBack);

    void login2(String appId, String account, String token, int uid, String deviceID, int retryTimeInS, int retryCount);

    void logout();

    int getStatus();

    int getSdkVersion();

    void queryUserStatus(String account);

    void messageInstantSend(String account, int uid, String msg, String msgID);

    void messageChannelSend(String channelID, String msg, String msgID);

    void channelJoin(String channelID);

    void channelLeave(String channelID);

    void channelQueryUserNum(String channelID);

    void channelDelAttr(String channelID, String name);

    void channelClearAttr(String channelID);

    void channelInviteUser2(String channelID, String account, String extra);

    void destroy();
}

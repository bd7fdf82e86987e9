/*
 * Declares a listener for chat, channel and call-invite events in which every method has an empty
 * body, so a subclass overrides only the events it handles and the rest do nothing. The class is
 * abstract though it declares no abstract method, which only stops it being created directly: a
 * named or anonymous subclass is needed.
 */
package com.obtenia.ydl_av.chat.listener;

import com.obtenia.ydl_av.chat.bean.YDLChatError;
import com.obtenia.ydl_av.chat.bean.YDLChatMsgBean;
import com.welreno.av.bean.AudioMessageBean;

public abstract class YDLChatCallBacks {

    public void onLoginSuccess() {
    }

    public void onReconnecting(int nretry) {
    }

    public void onError(YDLChatError error) {
    }

    public void onQueryUserStatusResult(String account, String status) {
    }

    public void onReconnected() {
    }

    public void onLogout(YDLChatError error) {
    }

    public void onLoginFailed(YDLChatError error) {
    }

    public void onInviteMsg(YDLChatMsgBean ydlChatMsgBean) {
    }

    public void onMessageSendError(String messageID, int ecode) {
    }

    public void onMessageSendSuccess(String messageID) {
    }

    public void onMessageInstantReceive(String account, int uid, String msg) {
    }

    public void onLog(String txt) {
    }

    public void onUserAttrResult(String account, String attrKey, String attrValue) {
    }

    public void onUserAttrAllResult(String account, String value) {
    }

    public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {
    }

    public void onChannelUserJoined(String account, int uid) {
    }

    public void onChannelUserLeaved(String account, int uid) {
    }

    public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {

    }

    public void onChannelJoined(String channelID) {
    }

    /**
     * The ecode arguments here and in the other failure callbacks are plain ints whose meaning
     * this class does not define, so the overriding code must interpret them.
     */
    public void onChannelJoinFailed(String channelID, int ecode) {
    }

    public void onChannelUserList(String[] accountArray, int[] uidArray) {
    }

    //呼叫
    public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) {

    }

    /**
     * 	@param channelID：呼叫频道
     * 	@param account：被叫方
     * 	@param uid：被叫uid
     * 	@param audioMessageBean：呼叫附带的消息
     * 	@param extra：发起方account
     */
    public void onInviteReceived(String channelID, String account, int uid, AudioMessageBean audioMessageBean, String extra) {

    }

    /**
     * The three invite callbacks (failed, received, accepted) all take the channel ID, account and
     * uid with the extra string last, and only onInviteReceived also carries an AudioMessageBean.
     */
    public void onInviteAcceptedByPeer(String channelID, String account, int uid, String extra) {

    }
}

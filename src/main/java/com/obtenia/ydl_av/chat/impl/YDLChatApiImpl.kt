/*
 * Wraps Agora's signalling-only client behind the YDLChatApi interface and hands out one shared
 * instance through the companion getInstance. The constructor tries to obtain the engine; if that
 * throws, the engine stays null and every Int-returning method returns -1 without doing anything.
 * Request methods check their arguments and return 0 once the request is handed to the engine, so
 * the outcome of each request comes later through callbacks. addCallBack registers one engine
 * listener that forwards selected events to a single YDLChatCallBacks holder, and destory releases
 * the engine and the shared instance.
 */
package com.obtenia.ydl_av.chat.impl

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.google.gson.Gson
import com.obtenia.ydl_av.chat.api.YDLChatApi
import com.obtenia.ydl_av.chat.bean.YDLChatError
import com.obtenia.ydl_av.chat.bean.YDLChatMsgBean
import com.obtenia.ydl_av.chat.config.YDLChanelParam
import com.obtenia.ydl_av.chat.config.YDLChatParam
import com.obtenia.ydl_av.chat.listener.YDLChatCallBacks
import com.welreno.av.bean.AudioMessageBean
import io.agora.AgoraAPIOnlySignal
import io.agora.IAgoraAPI

class YDLChatApiImpl(context: Context, appID: String) : YDLChatApi {
    private val TAG = YDLChatApiImpl::class.java.simpleName
    /**
     * Only the application context is stored in the property, so the shared instance keeps no
     * Activity-scoped context alive.
     */
    private var context: Context = context.applicationContext
    private var appID: String = appID
    /**
     * This is null when construction failed and again after destory. Every Int-returning method
     * tests it first and returns -1 while it is null.
     */
    private var mAgoraAPI: AgoraAPIOnlySignal? = null
    /**
     * Only one listener is held at a time. Each addCallBack replaces it, and removeCallBack clears
     * it.
     */
    private var mCallBacks: YDLChatCallBacks? = null
    init {
        try{
            // If getInstance throws, the exception is logged and swallowed, so a failed start
            // shows up only as -1 results.
            mAgoraAPI = AgoraAPIOnlySignal.getInstance(context, appID)
        }catch (e:Exception){
            Log.e(TAG, Log.getStackTraceString(e))
        }
    }

    /**
     * The engine is dereferenced with !!, so this method needs a successful construction and must
     * not be called after destory. Each call installs a fresh engine listener and swaps the
     * forwarding target.
     */
    override fun addCallBack(callBacks: YDLChatCallBacks) {
        mCallBacks = callBacks
        // The engine listener reads mCallBacks each time an event arrives rather than capturing it
        // once. After removeCallBack, events still reach this object but go nowhere. Overrides
        // with empty bodies drop those engine events entirely.
        mAgoraAPI!!.callbackSet(object : IAgoraAPI.ICallBack {
            override fun onLoginSuccess(p0: Int, p1: Int) {
                mCallBacks?.onLoginSuccess()
            }

            override fun onLoginFailed(p0: Int) {
                if (mCallBacks != null) {
                    val param = YDLChatError()
                    // Only the SDK code is copied; the error's name and desc fields are left
                    // unset.
                    param.ecode = p0
                    mCallBacks!!.onLoginFailed(param)
                }
            }

            override fun onLogout(p0: Int) {
                if (mCallBacks != null) {
                    val param = YDLChatError()
                    param.ecode = p0
                    mCallBacks!!.onLogout(param)
                }
            }

            override fun onBCCall_result(p0: String?, p1: String?, p2: String?) {
            }

            override fun onQueryUserStatusResult(p0: String?, p1: String?) {
                mCallBacks?.onQueryUserStatusResult(p0, p1)
            }

            override fun onUserAttrAllResult(p0: String?, p1: String?) {
                mCallBacks?.onUserAttrAllResult(p0, p1)
            }

            override fun onMessageAppReceived(p0: String?) {
            }

            override fun onUserAttrResult(p0: String?, p1: String?, p2: String?) {
                mCallBacks?.onUserAttrResult(p0, p1, p2)
            }

            override fun onInvokeRet(p0: String?, p1: String?, p2: String?) {
            }

            override fun onMessageChannelReceive(p0: String?, p1: String?, p2: Int, p3: String?) {
                mCallBacks?.onMessageChannelReceive(p0, p1, p2, p3)
            }

            override fun onMessageSendSuccess(p0: String?) {
                mCallBacks?.onMessageSendSuccess(p0)
            }

            override fun onDbg(p0: String?, p1: ByteArray?) {
            }

            override fun onMessageInstantReceive(p0: String?, p1: Int, p2: String?) {
                mCallBacks?.onMessageInstantReceive(p0, p1, p2)
            }

            override fun onMessageSendProgress(
                p0: String?,
                p1: String?,
                p2: String?,
                p3: String?
            ) {
            }

            override fun onMessageSendError(p0: String?, p1: Int) {
               mCallBacks?.onMessageSendError(p0, p1)
            }

            override fun onLog(p0: String?) {
                mCallBacks?.onLog(p0)
            }

            override fun onMsg(p0: String?, p1: String?, p2: String?) {
            }

            override fun onChannelJoined(p0: String?) {
                mCallBacks?.onChannelJoined(p0)
            }

            override fun onChannelJoinFailed(p0: String?, p1: Int) {
                mCallBacks?.onChannelJoinFailed(p0, p1)
            }

            override fun onChannelAttrUpdated(
                p0: String?,
                p1: String?,
                p2: String?,
                p3: String?
            ) {
            }

            override fun onChannelUserList(p0: Array<out String>?, p1: IntArray?) {
                mCallBacks?.onChannelUserList(p0, p1)

            }

            override fun onChannelUserLeaved(p0: String?, p1: Int) {
                mCallBacks?.onChannelUserLeaved(p0, p1)
            }

            override fun onChannelUserJoined(p0: String?, p1: Int) {
                mCallBacks?.onChannelUserJoined(p0, p1)
            }

            override fun onChannelQueryUserNumResult(
                p0: String?,
                p1: Int,
                p2: Int
            ) {

                mCallBacks?.onChannelQueryUserNumResult(p0, p1, p2)
            }

            override fun onChannelQueryUserIsIn(p0: String?, p1: String?, p2: Int) {
            }

            override fun onChannelLeaved(p0: String?, p1: Int) {
            }

            override fun onInviteReceived(p0: String?, p1: String?, p2: Int, p3: String?) {
                if(mCallBacks!=null){
                    try{
                        // The invite's extra string is parsed as an AudioMessageBean. Malformed
                        // JSON throws, and the catch then forwards a null bean together with the
                        // raw string, so the listener still hears about the invite. Gson returns
                        // null when the string itself is null.
                        val fromJson = Gson().fromJson<AudioMessageBean>(p3, AudioMessageBean::class.java)
                        mCallBacks?.onInviteReceived(p0, p1, p2, fromJson, p3)
                    }catch (e:Exception){
                        mCallBacks?.onInviteReceived(p0, p1, p2, null, p3)
                    }
                }


            }

            override fun onInviteReceivedByPeer(p0: String?, p1: String?, p2: Int) {
            }

            override fun onInviteAcceptedByPeer(p0: String?, p1: String?, p2: Int, p3: String?) {
                mCallBacks?.onInviteAcceptedByPeer(p0, p1, p2, p3)
            }

            override fun onInviteRefusedByPeer(p0: String?, p1: String?, p2: Int, p3: String?) {
            }

            override fun onInviteFailed(channelID: String?, account: String?, uid: Int, code: Int, extra: String?) {
                mCallBacks?.onInviteFailed(channelID, account, uid, code, extra)
            }

            override fun onInviteEndByPeer(p0: String?, p1: String?, p2: Int, p3: String?) {
            }

            override fun onInviteEndByMyself(p0: String?, p1: String?, p2: Int) {
            }

            override fun onInviteMsg(
                p0: String?,
                p1: String?,
                p2: Int,
                p3: String?,
                p4: String?,
                p5: String?
            ) {

                if (mCallBacks != null) {
                    // The positional engine arguments are mapped in order onto the builder:
                    // channel, account, uid, type, data, extra.
                    val result = YDLChatMsgBean.Builder()
                        .channelID(p0)
                        .account(p1)
                        .uid(p2)
                        .msgType(p3)
                        .msgData(p4)
                        .extra(p5)
                        .build()
                    mCallBacks?.onInviteMsg(result)
                }
            }

            // Unlike the login and logout errors, engine errors fill in all three fields of
            // YDLChatError.
            override fun onError(p0: String?, p1: Int, p2: String?) {
                if (mCallBacks != null) {
                    val param = YDLChatError()
                    param.name = p0
                    param.ecode = p1
                    param.desc = p2
                    mCallBacks!!.onError(param)
                }
            }

            override fun onReconnecting(p0: Int) {
                mCallBacks?.onReconnecting(p0)
            }

            override fun onReconnected(p0: Int) {
                // The engine's int argument is not passed on to the listener.
                mCallBacks?.onReconnected()
            }
        })
    }

    /**
     * The checks run in order and the first one that fails decides the result. For example, an
     * empty appId and an empty account give -3, not -4. Token, uid, deviceID and the retry
     * settings are passed through unchecked. A return of 0 means only that login2 was called;
     * success or failure arrives through onLoginSuccess or onLoginFailed.
     */
    override fun login(param: YDLChatParam): Int {
        val CODE_SUCCESS = 0
        val CODE_NOT_INIT = -1
        val CODE_APPID_ILLEGAL = -3
        val CODE_ACCOUNT_ILLEGAL = -4

        if (mAgoraAPI == null)
            return CODE_NOT_INIT
        if (TextUtils.isEmpty(param.appId))
            return CODE_APPID_ILLEGAL
        if (TextUtils.isEmpty(param.account))
            return CODE_ACCOUNT_ILLEGAL;

        mAgoraAPI!!.login2(
            param.appId,
            param.account,
            param.token,
            param.uid,
            param.deviceID,
            param.retry_time_in_s,
            param.retry_count
        )

        return CODE_SUCCESS
    }

    override fun logout(): Int {
        val CODE_SUCCESS = 0
        val CODE_NOT_INIT = -1

        if (mAgoraAPI == null)
            return CODE_NOT_INIT

        mAgoraAPI!!.logout()
        return CODE_SUCCESS
    }

    /**
     * Returns -1 when there is no engine; otherwise it returns the engine's own status value
     * unchanged.
     */
    override fun getStatus(): Int {
        val CODE_NOT_INIT = -1
        if (mAgoraAPI == null)
            return CODE_NOT_INIT

        return mAgoraAPI!!.status
    }

    /**
     * Result codes are defined per method: an empty account gives -2 here, while login uses -4 for
     * the same case. The answer arrives through onQueryUserStatusResult.
     */
    override fun queryUserStatus(account: String): Int {
        val CODE_SUCCESS = 0
        val CODE_NOT_INIT = -1
        val CODE_ACCOUNT_ILLEGAL = -2

        if (mAgoraAPI == null)
            return CODE_NOT_INIT
        if (TextUtils.isEmpty(account))
            return CODE_ACCOUNT_ILLEGAL

        mAgoraAPI!!.queryUserStatus(account)
        return CODE_SUCCESS
    }

    /**
     * The account must be non-empty and msg non-null. The message is sent as the JSON text from
     * getMsgForJson, tagged with msgID. Delivery is reported through onMessageSendSuccess or
     * onMessageSendError.
     */
    override fun messageInstantSend(param: YDLChatParam): Int {
        val CODE_SUCCESS = 0
        val CODE_NOT_INIT = -1
        val CODE_ACCOUNT_ILLEGAL = -3
        val CODE_MESSAGE_ILLEGAL = -4
        if (mAgoraAPI == null)
            return CODE_NOT_INIT
        if (TextUtils.isEmpty(param.account))
            return CODE_ACCOUNT_ILLEGAL
        if (param.msg == null) {
            return CODE_MESSAGE_ILLEGAL
        }

        mAgoraAPI!!.messageInstantSend(param.account, param.uid, param.getMsgForJson(), param.msgID)

        return CODE_SUCCESS
    }

    /**
     * Returns 0 once the join request is issued. The join result arrives through onChannelJoined
     * or onChannelJoinFailed.
     */
    override fun channelJoin(channelID: String): Int {
        val CODE_SUCCESS = 0
        val CODE_NOT_INIT = -1
        val CODE_CHANEL_NAME_ILLEGAL = -2
        if (mAgoraAPI == null)
            return CODE_NOT_INIT

        if (TextUtils.isEmpty(channelID))
            return CODE_CHANEL_NAME_ILLEGAL

        mAgoraAPI!!.channelJoin(channelID)
        return CODE_SUCCESS
    }

    /**
     * The engine's onChannelLeaved event has an empty override, so no completion reaches the
     * listener after a leave.
     */
    override fun channelLeave(channelID: String): Int {
        val CODE_SUCCESS = 0
        val CODE_NOT_INIT = -1
        val CODE_CHANEL_NAME_ILLEGAL = -2

        if (mAgoraAPI == null)
            return CODE_NOT_INIT

        if (TextUtils.isEmpty(channelID))
            return CODE_CHANEL_NAME_ILLEGAL

        mAgoraAPI!!.channelLeave(channelID)
        return CODE_SUCCESS

    }

    /**
     * The count arrives asynchronously through onChannelQueryUserNumResult, not in the returned
     * value.
     */
    override fun channelQueryUserNum(channelID: String): Int {
        val CODE_SUCCESS = 0
        val CODE_NOT_INIT = -1
        val CODE_CHANEL_NAME_ILLEGAL = -2

        if (mAgoraAPI == null)
            return CODE_NOT_INIT

        if (TextUtils.isEmpty(channelID))
            return CODE_CHANEL_NAME_ILLEGAL

        mAgoraAPI!!.channelQueryUserNum(channelID)
        return CODE_SUCCESS
    }

    override fun channelSetAttr(param: YDLChanelParam): Int {
        val CODE_SUCCESS = 0
        val CODE_NOT_INIT = -1

        if (mAgoraAPI == null)
            return CODE_NOT_INIT

        return CODE_SUCCESS
    }

    /**
     * Both the channel and the attribute name must be non-empty: an empty channel gives -2, and an
     * empty name gives -3.
     */
    override fun channelDelAttr(channelID: String, name: String): Int {
        val CODE_SUCCESS = 0
        val CODE_NOT_INIT = -1
        val CODE_CHANEL_NAME_ILLEGAL = -2
        val CODE_ATTR_NAME_ILLEGAL = -3

        if (mAgoraAPI == null)
            return CODE_NOT_INIT

        if (TextUtils.isEmpty(channelID))
            return CODE_CHANEL_NAME_ILLEGAL

        if (TextUtils.isEmpty(name))
            return CODE_ATTR_NAME_ILLEGAL

        mAgoraAPI!!.channelDelAttr(channelID, name)
        return CODE_SUCCESS

    }

    /**
     * Clears all attributes of the channel. Engine onChannelAttrUpdated events are not forwarded
     * to the listener.
     */
    override fun channelClearAttr(channelID: String): Int {
        val CODE_SUCCESS = 0
        val CODE_NOT_INIT = -1
        val CODE_CHANEL_NAME_ILLEGAL = -2

        if (mAgoraAPI == null)
            return CODE_NOT_INIT

        if (TextUtils.isEmpty(channelID))
            return CODE_CHANEL_NAME_ILLEGAL

        mAgoraAPI!!.channelClearAttr(channelID)
        return CODE_SUCCESS


    }

    /**
     * An empty channelID yields -3, and a null msg yields -4. The message text comes from
     * getMsgForJson, as in messageInstantSend, and the same send-success and send-error callbacks
     * report the result.
     */
    override fun messageChannelSend(param: YDLChatParam): Int {
        val CODE_SUCCESS = 0
        val CODE_NOT_INIT = -1
        val CODE_ACCOUNT_ILLEGAL = -3
        val CODE_MESSAGE_ILLEGAL = -4
        if (mAgoraAPI == null)
            return CODE_NOT_INIT
        if (TextUtils.isEmpty(param.channelID))
            return CODE_ACCOUNT_ILLEGAL
        if (param.msg == null) {
            return CODE_MESSAGE_ILLEGAL
        }

        mAgoraAPI!!.messageChannelSend(param.channelID, param.getMsgForJson(), param.msgID)
        return CODE_SUCCESS

    }

    /**
     * Returns the engine's version number, or -1 when there is no engine.
     */
    override fun getSdkVersion(): Int {
        val CODE_NOT_INIT = -1
        if (mAgoraAPI == null)
            return CODE_NOT_INIT
        return mAgoraAPI!!.sdkVersion
    }


    /**
     * Comparison is by identity, so passing a different listener object leaves the current one in
     * place.
     */
    override fun removeCallBack(callBacks: YDLChatCallBacks) {
        if (mCallBacks === callBacks) mCallBacks = null
    }

    /**
     * After this the engine is gone and the int methods return -1, and the companion instance is
     * cleared, so a later getInstance creates a new object.
     */
    override fun destory() {
        // The ?. operator makes a second call skip destroy, while the fields are still cleared.
        mAgoraAPI?.destroy()
        mAgoraAPI = null
        // Another live shared instance is left untouched when a non-shared object is destroyed.
        if (instance === this) instance = null
    }

    override fun channelInviteUser2(channelID: String, account: String, audioMessageBean: AudioMessageBean) {
        // The bean is sent as JSON in the invite's extra field, and if serialization throws, an
        // empty string is sent instead. With no engine the call silently does nothing, because
        // this method returns no code. The receiving side parses this field in onInviteReceived.
        mAgoraAPI?.channelInviteUser2(channelID, account, try{ Gson().toJson(audioMessageBean) }catch (e: Exception){""})
    }

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: YDLChatApiImpl? = null

        /**
         * The first call fixes the context and appID. Later calls return the existing object and
         * ignore their arguments, until destory clears it.
         */
        public fun getInstance(context: Context, appID: String): YDLChatApiImpl {
            if (instance == null) {
                instance = YDLChatApiImpl(context, appID)
            }
            return instance!!
        }
    }

}

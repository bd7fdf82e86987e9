/*
 * Wraps the Agora RtcEngine behind IYDLVoiceApi for voice calls. create stores the caller's
 * IYDLVoiceEventHandler and builds the engine with an internal IRtcEngineEventHandler. Each
 * callback overridden there is passed on to the stored handler with the same arguments. The
 * remaining methods call the engine directly. While mRtcEngine is null, because create has not run
 * or it threw, they return -1, false or an empty string, or do nothing. So create must come first,
 * and destroy goes through the SDK's static RtcEngine.destroy.
 */
package com.obtenia.ydl_av.voice.impl

import android.content.Context
import android.util.Log

import com.obtenia.ydl_av.voice.api.IYDLVoiceApi
import com.obtenia.ydl_av.voice.listener.IYDLVoiceEventHandler

import io.agora.rtc.IRtcEngineEventHandler
import io.agora.rtc.RtcEngine

/**
 * Each instance holds at most one engine reference and one listener at a time, and both are
 * replaced on every create call.
 */
class YDLVoiceApiImpl: IYDLVoiceApi {


    /**
     * Log tag used when create catches an exception from the SDK.
     */
    private val TAG = YDLVoiceApiImpl::class.java.simpleName
    private var mContext: Context

    /**
     * Stays null until RtcEngine.create returns, and every delegating method below checks it
     * before use.
     */
    private var mRtcEngine: RtcEngine? = null//声网Rtc Engine对象
    /**
     * Assigned at the start of create, before the engine exists, so callbacks the engine fires
     * during or right after creation already have a target.
     */
    private var mVoiceEventHandler: IYDLVoiceEventHandler? = null//处理rtc engine event回调


    /**
     * The constructor only keeps the context; no engine is built until create is called.
     */
    constructor(context: Context) {
        mContext = context
    }

    /**
     * Passed to RtcEngine.create as the SDK's single listener. Each override calls the base
     * implementation, then forwards to mVoiceEventHandler only if it is non-null, so events that
     * arrive before a handler is set are dropped.
     */
    private val mRtcEventHandler: IRtcEngineEventHandler =
        object : IRtcEngineEventHandler() {
            /**
             * Reports a warning during SDK runtime.
             */
            override fun onWarning(warn: Int) {
                super.onWarning(warn)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onWarning(warn)
            }

            /**
             * Reports an error during SDK runtime.
             */
            override fun onError(err: Int) {
                super.onError(err)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onError(err)
            }

            /**
             * API 方法执行后的回调
             */
            override fun onApiCallExecuted(error: Int, api: String?, result: String?) {
                // api and result come from the SDK as nullable strings and are handed on
                // unchanged, nulls included.
                super.onApiCallExecuted(error, api, result)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onApiCallExecuted(error, api, result)
            }

            /**
             * 成功加入频道回调
             */
            override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                // channel and uid identify the joined channel, and elapsed is passed through
                // untouched.
                super.onJoinChannelSuccess(channel, uid, elapsed)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onJoinChannelSuccess(channel, uid, elapsed)
            }

            /**
             * 如果因为网络问题，重新加入频道会执行该方法
             */
            override fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {
                super.onRejoinChannelSuccess(channel, uid, elapsed)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onRejoinChannelSuccess(channel, uid, elapsed)
            }

            /**
             * 远端用户加入当前频道回调
             */
            override fun onUserJoined(uid: Int, elapsed: Int) {
                super.onUserJoined(uid, elapsed)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onUserJoined(uid, elapsed)
            }

            /**
             * 远端用户离开当前频道回调,提供离开原因
             */
            override fun onUserOffline(uid: Int, reason: Int) {
                // reason is forwarded as the SDK's raw integer code, not mapped to any local type.
                super.onUserOffline(uid, reason)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onUserOffline(uid, reason)
            }

            /**
             * 离开频道回调
             */
            override fun onLeaveChannel(stats: RtcStats?) {
                super.onLeaveChannel(stats)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onLeaveChannel(stats)
            }

            /**
             * 本地网络质量监测回调
             * quality 网络质量
             */
            override fun onLastmileQuality(quality: Int) {
                super.onLastmileQuality(quality)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onLastmileQuality(quality)
            }

            //========================== Connection Category Callback ========================================

            /**
             * 中断SDK与服务器的连接的回调
             */
            override fun onConnectionInterrupted() {
                super.onConnectionInterrupted()
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onConnectionInterrupted()
            }

            /**
             * 与服务器的连接丢失时执行该方法
             */
            override fun onConnectionLost() {
                super.onConnectionLost()
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onConnectionLost()
            }

            /**
             * 连接被服务器禁止后的回调
             */
            override fun onConnectionBanned() {
                super.onConnectionBanned()
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onConnectionBanned()
            }

            /**
             * 在使用Token进行加入频道时，Token即将过期的回调
             */
            override fun onTokenPrivilegeWillExpire(token: String?) {
                super.onTokenPrivilegeWillExpire(token)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onTokenPrivilegeWillExpire(token)
            }

            /**
             * 在使用Token进行加入频道时，需要重新获取Token的回调
             */
            override fun onRequestToken() {
                super.onRequestToken()
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onRequestToken()
            }

            //========================== Media Category Callback ========================================

            /***
             * 成功发送本地第一帧音频后，回调该方法
             */
            override fun onFirstLocalAudioFrame(elapsed: Int) {
                super.onFirstLocalAudioFrame(elapsed)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onFirstLocalAudioFrame(elapsed)
            }

            /***
             * 收到远端第一帧音频后，回调该方法
             */
            override fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {
                super.onFirstRemoteAudioFrame(uid, elapsed)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onFirstRemoteAudioFrame(uid, elapsed)
            }

            /***
             * 远端用户取消静音或开启静音时，回调该方法
             */
            override fun onUserMuteAudio(uid: Int, muted: Boolean) {
                // Unlike the other overrides, this one forwards without calling the base
                // implementation first.
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onUserMuteAudio(uid, muted)
            }

            /***
             * AudioRoute发生改变后的回调
             */
            override fun onAudioRouteChanged(routing: Int) {
                super.onAudioRouteChanged(routing)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onAudioRouteChanged(routing)
            }

            /***
             * 报告远程通话质量的回调
             */
            override fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {
                // delay and lost arrive as Short values and stay Short on the way out, so the
                // listener's signature must match.
                super.onAudioQuality(uid, quality, delay, lost)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onAudioQuality(uid, quality, delay, lost)
            }

            /**
             * 在通话中报告当前状态
             */
            override fun onRtcStats(stats: RtcStats?) {
                super.onRtcStats(stats)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onRtcStats(stats)
            }

            /**
             * 报告网络连接质量的回调
             * txQuality:本地用户的上行网络质量
             * rxQuality:本地用户的下行网络质量
             */
            override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {
                // Forwarded as separate uplink and downlink integers, with no combining or
                // translation here.
                super.onNetworkQuality(uid, txQuality, rxQuality)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onNetworkQuality(uid, txQuality, rxQuality)
            }

            /**
             * 报告网络传送质量的回调,包含丢包率、网络延迟情况等。
             */
            override fun onRemoteAudioTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {
                super.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onRemoteAudioTransportStats(uid, delay, lost, rxKBitRate)
            }

            /**
             * 监听远程Stream数据,收到远端用户发送的Stream数据时回调。
             */
            override fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {
                // data is handed on as the same ByteArray reference, so the listener and the SDK
                // share that array.
                super.onStreamMessage(uid, streamId, data)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onStreamMessage(uid, streamId, data)
            }

            /**
             * 监听接收Stream失败的回调。
             */
            override fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {
                // missed and cached are passed through as counts, with error holding the SDK's
                // code for the failure.
                super.onStreamMessageError(uid, streamId, error, missed, cached)
                if (mVoiceEventHandler != null)
                    mVoiceEventHandler!!.onStreamMessageError(uid, streamId, error, missed, cached)
            }

        }


    /**
     * If RtcEngine.create throws, the stack trace goes to Logcat and the exception is swallowed.
     * The caller gets no error signal, and later calls return -1 while mRtcEngine is still null.
     * The context argument is the one used here, not mContext.
     */
    override fun create(context: Context,appId:String,handler: IYDLVoiceEventHandler) {
        mVoiceEventHandler = handler
        try {
            mRtcEngine = RtcEngine.create(context, appId, mRtcEventHandler)
        } catch (e: Exception) {
            Log.e(TAG, Log.getStackTraceString(e))
        }
    }

    /**
     * Calls the class-level RtcEngine.destroy instead of acting through mRtcEngine, and leaves
     * both fields as they are.
     */
    override fun destroy() {
        RtcEngine.destroy()
    }

    /**
     * Here -1 means no engine; otherwise the SDK's return code is passed back unchanged. The same
     * pattern is used by every Int-returning method below.
     */
    override fun enableWebSdkInteroperability(enabled: Boolean): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.enableWebSdkInteroperability(enabled)
    }

    override fun setChannelProfile(profile: Int): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.setChannelProfile(profile)
    }

    override fun setClientRole(role: Int): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.setClientRole(role)
    }

    /**
     * Arguments go to the SDK in the same order: token, channel name, optional info, then uid. The
     * join result itself arrives later through onJoinChannelSuccess in the handler above.
     */
    override fun joinChannel(token: String, channelName: String, optionalInfo: String, optionalUid: Int): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.joinChannel(token, channelName, optionalInfo, optionalUid)
    }

    /**
     * Completion is reported asynchronously through onLeaveChannel, which carries the call's
     * RtcStats.
     */
    override fun leaveChannel(): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.leaveChannel()
    }

    override fun enableAudio(): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.enableAudio()
    }

    /**
     * Unlike enableAudio and disableAudio just around it, this takes a flag, so one method both
     * turns local capture on and off.
     */
    override fun enableLocalAudio(enabled: Boolean): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.enableLocalAudio(enabled)
    }

    override fun disableAudio(): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.disableAudio()
    }

    /**
     * Returns nothing, so the SDK's result is dropped, and before create the call does nothing at
     * all.
     */
    override fun muteLocalAudioStream(muted: Boolean) {
        if (mRtcEngine != null) {
            mRtcEngine!!.muteLocalAudioStream(muted)
        }
    }

    /**
     * Same shape as muteLocalAudioStream: the result is dropped, and profile and scenario reach
     * the SDK without any checks.
     */
    override fun setAudioProfile(profile: Int, scenario: Int) {
        if (mRtcEngine != null) {
            mRtcEngine!!.setAudioProfile(profile, scenario)
        }
    }

    /**
     * volume is not range-checked here, so any bounds are left to the SDK.
     */
    override fun adjustRecordingSignalVolume(volume: Int): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.adjustRecordingSignalVolume(volume)
    }

    /**
     * Like the recording volume, the value goes to the SDK as is.
     */
    override fun adjustPlaybackSignalVolume(volume: Int): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.adjustPlaybackSignalVolume(volume)
    }

    override fun setEnableSpeakerphone(enabled: Boolean): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.setEnableSpeakerphone(enabled)
    }

    /**
     * Returns false when no engine exists, which callers cannot tell apart from the speaker really
     * being off.
     */
    override val isSpeakerphoneEnabled: Boolean get() {
        return if (mRtcEngine == null) false else mRtcEngine!!.isSpeakerphoneEnabled
    }

    override fun enableAudioQualityIndication(enabled: Boolean): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.enableAudioQualityIndication(enabled)
    }

    /**
     * Starts the probe whose results come back through onLastmileQuality.
     */
    override fun enableLastmileTest(): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.enableLastmileTest()
    }

    override fun disableLastmileTest(): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.disableLastmileTest()
    }

    /**
     * An empty string stands for no engine. A caller that feeds this into complain or rate without
     * checking will pass that empty id on.
     */
    override val callId: String get() {
        return if (mRtcEngine == null) "" else mRtcEngine!!.callId
    }

    /**
     * callId and description are passed through without validation.
     */
    override fun complain(callId: String, description: String): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.complain(callId, description)
    }

    /**
     * rating is not bounded here, so the SDK decides what counts as valid.
     */
    override fun rate(callId: String, rating: Int, description: String): Int {
        return if (mRtcEngine == null) -1 else mRtcEngine!!.rate(callId, rating, description)
    }

}

package com.obtenia.ydl_av.voice.listener

import io.agora.rtc.IRtcEngineEventHandler

/**
 * 语音事件回调：YDLVoiceApiImpl 把声网引擎的回调原样转给它，使用方只覆写需要的方法
 */
abstract class IYDLVoiceEventHandler {
    open fun onWarning(warn: Int) {}
    open fun onError(err: Int) {}
    open fun onApiCallExecuted(error: Int, api: String?, result: String?) {}
    open fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}
    open fun onRejoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) {}
    open fun onUserJoined(uid: Int, elapsed: Int) {}
    open fun onUserOffline(uid: Int, reason: Int) {}
    open fun onLeaveChannel(stats: IRtcEngineEventHandler.RtcStats?) {}
    open fun onLastmileQuality(quality: Int) {}
    open fun onConnectionInterrupted() {}
    open fun onConnectionLost() {}
    open fun onConnectionBanned() {}
    open fun onTokenPrivilegeWillExpire(token: String?) {}
    open fun onRequestToken() {}
    open fun onFirstLocalAudioFrame(elapsed: Int) {}
    open fun onFirstRemoteAudioFrame(uid: Int, elapsed: Int) {}
    open fun onUserMuteAudio(uid: Int, muted: Boolean) {}
    open fun onAudioRouteChanged(routing: Int) {}
    open fun onAudioQuality(uid: Int, quality: Int, delay: Short, lost: Short) {}
    open fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?) {}
    open fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) {}
    open fun onRemoteAudioTransportStats(uid: Int, delay: Int, lost: Int, rxKBitRate: Int) {}
    open fun onStreamMessage(uid: Int, streamId: Int, data: ByteArray?) {}
    open fun onStreamMessageError(uid: Int, streamId: Int, error: Int, missed: Int, cached: Int) {}
}

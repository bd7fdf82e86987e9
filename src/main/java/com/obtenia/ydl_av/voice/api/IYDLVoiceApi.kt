package com.obtenia.ydl_av.voice.api

import android.content.Context
import com.obtenia.ydl_av.voice.listener.IYDLVoiceEventHandler

/**
 * 语音API定义类
 */

interface IYDLVoiceApi {

    /**
     * 模块状态控制类 create -> join -> leave -> destroy
     */

    /**
     * 初始化语音
     *
     * @param context        Android应用上下文
     * @param appId          申请的语音AppId信息
     * @param handler        用于接收SDK的事件
     */
    fun create(context: Context, appId: String, handler: IYDLVoiceEventHandler)

    /**
     * 加入频道
     *
     * @param token          频道key
     * @param channelName    频道名称
     * @param optionalInfo   为1增加（加密校验）；为空则不加密。
     * @param optionalUid    用户id
     *
     */
    fun joinChannel(
        token: String, channelName: String,
        optionalInfo: String, optionalUid: Int
    ): Int

    /**
     * 离开频道
     */
    fun leaveChannel(): Int

    /**
     * 释放资源
     */
    fun destroy()


    /**
     * 声音设置类
     */
    fun enableAudio(): Int
    fun disableAudio(): Int
    /**
     * Also returns no status code.
     */
    fun setAudioProfile(profile: Int, scenario: Int)
    fun adjustRecordingSignalVolume(volume: Int): Int
    fun adjustPlaybackSignalVolume(volume: Int): Int
    fun setEnableSpeakerphone(enabled: Boolean): Int
    /**
     * Read-only; change it through setEnableSpeakerphone.
     */
    val isSpeakerphoneEnabled: Boolean
    fun enableLocalAudio(enabled: Boolean): Int


    /**
     * 管理类
     */
    fun enableWebSdkInteroperability(enabled: Boolean): Int
    fun setChannelProfile(profile: Int): Int
    fun setClientRole(role: Int): Int
    fun enableAudioQualityIndication(enabled: Boolean): Int
    /**
     * Unlike most setters here, this returns no status code.
     */
    fun muteLocalAudioStream(muted: Boolean)
    /**
     * Identifier of the current call, to be passed to rate and complain below.
     */
    val callId: String
    fun rate(callId: String, rating: Int, description: String): Int
    fun complain(callId: String, description: String): Int
    fun enableLastmileTest(): Int
    /**
     * Stops the test started by enableLastmileTest.
     */
    fun disableLastmileTest(): Int
}

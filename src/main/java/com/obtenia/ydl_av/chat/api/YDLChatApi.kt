/*
 * Declares the chat contract: login with a YDLChatParam, logout, joining and leaving channels,
 * sending instant and channel messages, channel attribute and user-count calls, user status
 * queries and teardown. Results are reported through Int status codes for most calls. Events reach
 * the YDLChatCallBacks registered with addCallBack.
 */
package com.obtenia.ydl_av.chat.api

import com.obtenia.ydl_av.chat.config.YDLChanelParam
import com.obtenia.ydl_av.chat.config.YDLChatParam
import com.obtenia.ydl_av.chat.listener.YDLChatCallBacks
import com.welreno.av.bean.AudioMessageBean

/**
 * Every operation except addCallBack, removeCallBack, channelInviteUser2 and destory returns an Int
 * status.
 */
interface YDLChatApi {
    /**
     * 设备登录接口
     * @param param 登录参数，需要外部传递进来
     */
    fun login(param: YDLChatParam): Int

    /**
     * 设备退出接口
     */
    fun logout(): Int

    /**
     * 添加回调
     */
    fun addCallBack(callBacks: YDLChatCallBacks)

    fun removeCallBack(callBacks: YDLChatCallBacks)
    /**
     * 加入频道
     */
    fun channelJoin(channelID:String):Int
    /**
     * 发送消息
     */
    fun messageInstantSend(param: YDLChatParam):Int
    /**
     * 发送消息
     */
    fun messageChannelSend(param: YDLChatParam):Int

    /**
     * Takes only the channel ID; leave reasons listed in YDLChatConfig run from 600 to 604.
     */
    fun channelLeave(channelID:String):Int

    /**
     * Unlike the calls around it this returns nothing, so no status code is reported here.
     */
    fun channelInviteUser2(channelID:String,account:String,audioMessageBean: AudioMessageBean)

    fun channelQueryUserNum(channelID: String):Int

    fun channelClearAttr(channelID: String):Int

    fun channelDelAttr(channelID: String,name:String):Int

    fun channelSetAttr(param: YDLChanelParam):Int

    /**
     * 查询用户状态
     */
    fun queryUserStatus(account:String):Int

    /**
     * 释放资源
     */
    fun destory()

    fun getSdkVersion():Int
    fun getStatus():Int


}

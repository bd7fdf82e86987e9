/*
 * Carries login settings (uid, app ID, account, token, device ID, retry timing) and message fields
 * in one mutable object. The message is serialised to JSON with Gson only when getMsgForJson is
 * called.
 */
package com.obtenia.ydl_av.chat.config

import com.google.gson.Gson
import com.welreno.av.bean.AudioMessageBean

class YDLChatParam {
    //登录参数
    var uid: Int = 0
    var appId: String = ""//appID
    var account: String = ""//账号
    var token: String = "_no_need_token"// token
    var deviceID: String = ""//设备的唯一标示
    var retry_time_in_s: Int = 30// 重传时间
    var retry_count: Int = 3//重传次数
    //消息参数
    var msg: AudioMessageBean? = null
    var msgID: String = ""
    var channelID: String = ""

    // 无消息时返回null，序列化失败时返回空串
    fun getMsgForJson(): String? = if (msg == null) null else
        try {
            Gson().toJson(msg)
        } catch (e: Exception) {
            ""
        }


}

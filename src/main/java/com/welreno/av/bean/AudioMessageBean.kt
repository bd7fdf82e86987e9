/*
 * Immutable-by-default Serializable record of message fields; only msgType and the two
 * underscore-prefixed fields can be reassigned after construction.
 */
package com.welreno.av.bean

import java.io.Serializable

data class AudioMessageBean(
    var msgType: Int,
    val channelId: String?,
    val userId: String?,
    val userIcon: String?,
    val userName: String?,
    val remainingTime: Int,
    val relationId: String?,
    val callId: String?,
    val msg: String?,
    val msgId: String?,
    val use: Boolean = true,//是否使用
    var _require_peer_online: Int = 0,
    var _timeout: Int = 30
) : Serializable

package com.welreno.im.message.param

/**
 * 删除聊天记录
 */
data class RmHistoryParam(
    val toUid: String,
    val type: Int
)

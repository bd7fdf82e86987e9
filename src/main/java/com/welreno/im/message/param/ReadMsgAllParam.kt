package com.welreno.im.message.param

/**
 * 全部标记已读
 */
data class ReadMsgAllParam(
    val type: Int // 0 全部
)

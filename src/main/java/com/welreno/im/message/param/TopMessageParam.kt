package com.welreno.im.message.param

/**
 * 会话置顶 / 取消置顶
 */
data class TopMessageParam(
    val toUid: String,
    val type: Int,
    val isTop: Int // 1 置顶 0 取消
)

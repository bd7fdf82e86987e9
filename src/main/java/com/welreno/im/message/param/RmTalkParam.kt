package com.welreno.im.message.param

/**
 * 删除会话
 */
data class RmTalkParam(
    val toUid: String
)

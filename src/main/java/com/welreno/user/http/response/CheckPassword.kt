package com.welreno.user.http.response

/**
 * -1 密码错误 result>=0代表剩余次数
 */
data class CheckPassword(val result: Int)

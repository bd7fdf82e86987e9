package com.welreno.user.http.request

/**
 * Description:修改个人资料Param
 */
data class UserInfoParam(
    val type: String,
    val value: String)

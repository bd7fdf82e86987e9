package com.welreno.user.http.request

/**
 * 更换手机号（user/replace-mob）
 */
data class ChangePhone(
        val country_code: String,
        val vcode: String,
        val userName: String
)

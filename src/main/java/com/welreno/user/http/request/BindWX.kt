package com.welreno.user.http.request

/**
 * 绑定微信（user/bind-wx）
 */
data class BindWX(
        val openid: String?,
        val unionid: String?
)

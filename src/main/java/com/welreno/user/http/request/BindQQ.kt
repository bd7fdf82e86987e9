package com.welreno.user.http.request

/**
 * 绑定QQ（user/bind-qq）
 */
data class BindQQ(
        val openid: String?,
        val unionid: String?
)

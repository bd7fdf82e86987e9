package com.welreno.user.http.request

/**
 *
 * @description 手机号一键登录的data参数
 *
 */
data class PhoneLoginAutoParam(
        // 校验标识
        var accessCode: String,
        // 手机号
        var phoneNumber: String,
        // type=2 一键登录
        var type: Int = 2
)

package com.welreno.user.http.request

/**
 *
 * @description 手机密码登录的data参数
 *
 */
data class PhoneLoginPwdParam(
        // 密码
        var password: String,
        //国际区号
        var countryCode: String,
        // 手机号
        var phoneNumber: String,
        // 登录类型，默认 2
        var type: Int = 2
)

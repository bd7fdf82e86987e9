package com.welreno.user.http.request

/**
 *
 * @description 手机号登录的data参数
 *
 */
data class PhoneLoginCodeParam(
        // 短信validCode
        var code: String,
        // 国际区号
        var countryCode: String,
        // 手机号
        var phoneNumber: String,
        // type=2 短信登录
        var type: Int = 2
)

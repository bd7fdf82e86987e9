package com.welreno.user.http.request

/**
 * 解绑三方账号（user/unbind_third）：type 1 微信，2 QQ
 */
class UnBindThirdLoginParam {
    @JvmField
    var type: Int = 0
}

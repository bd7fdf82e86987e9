package com.welreno.user.http.request

import com.welreno.ydlcommon.http.EncryptUtils

/**
 * 校验登录密码（user/confirm-pwd）
 */
data class CheckPwd(
        var passwd: String
) {
    init {
        passwd = EncryptUtils.encryptMD5ToString(passwd)
    }
}

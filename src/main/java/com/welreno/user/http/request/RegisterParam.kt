package com.welreno.user.http.request

import com.welreno.ydlcommon.http.BaseCommand
import com.welreno.ydlcommon.http.EncryptUtils

/**
 * @param country_code  当前语言 国家码
 * @param userName      手机号 或者 邮箱
 * @param passwd        用户密码
 * @param vcode        校验码
 *
 */
class RegisterParam(country_code : String?, userName: String?, passwd: String?,vcode : String?) : BaseCommand() {

    var passwd: String? = null

    var country_code: String? = null
    var userName: String? = null

    //验证码
    var vcode : String? = null
    init {
        // 此时 this.passwd 尚未赋值，随后会被密码的 MD5 值覆盖
        this.passwd = EncryptUtils.encryptMD5ToString(this.passwd?:"")
        this.country_code = country_code
        this.userName = userName
        this.passwd = EncryptUtils.encryptMD5ToString(passwd?:"")
        this.vcode  = vcode
    }
}

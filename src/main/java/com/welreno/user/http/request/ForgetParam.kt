/*
 * Carries password-reset request fields and replaces passwd with its
 * EncryptUtils.encryptMD5ToString result during construction.
 */
package com.welreno.user.http.request

import com.welreno.ydlcommon.http.EncryptUtils

data class ForgetParam(
        val country_code: String,
        val userName: String,
        var passwd: String,
        val vcode: String
) {
    init {
        EncryptUtils.encryptMD5ToString(passwd).apply {
            passwd = this
        }
    }
}

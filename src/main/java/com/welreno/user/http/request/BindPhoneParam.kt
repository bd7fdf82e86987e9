/*
 * Bundles a country code, user name, vcode and password.
 */
package com.welreno.user.http.request

import com.welreno.ydlcommon.http.EncryptUtils

data class BindPhoneParam(
    val country_code: String,
    val userName: String,
    val vcode: String,
    var passwd: String
) {
    init {
        // From construction on, passwd holds the encryptMD5ToString result, not the given text.
        passwd = EncryptUtils.encryptMD5ToString(passwd)
    }
}

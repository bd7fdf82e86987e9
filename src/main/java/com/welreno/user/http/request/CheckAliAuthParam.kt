/*
 * Holds a phone number and SDK version, both reassignable after construction.
 */
package com.welreno.user.http.request

data class CheckAliAuthParam(
    var phoneNumber: String,
    var sdkVersion: String
)

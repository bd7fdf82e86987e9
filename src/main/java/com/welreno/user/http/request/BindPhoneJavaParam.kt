/*
 * Mutable phone-binding request fields; type defaults to 2 when omitted.
 */
package com.welreno.user.http.request

data class BindPhoneJavaParam(var accessCode: String, var countryCode: String, var phoneNumber: String, var verifyCode: String, var uid: String, var type: Int = 2
)

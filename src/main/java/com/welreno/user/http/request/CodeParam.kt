/*
 * Carries a country code, a user name and an SMS action.
 */
package com.welreno.user.http.request

data class CodeParam(
    val country_code: String,
    val userName: String,
    val smsAction: String
)

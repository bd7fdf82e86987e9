/*
 * Pairs a country code with a user name.
 */
package com.welreno.user.http.request

data class ExistParam(
    val country_code: String,
    val userName: String
)

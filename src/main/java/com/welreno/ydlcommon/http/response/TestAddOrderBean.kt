/*
 * Holds six nullable strings, so callers must null-check every field before use.
 */
package com.welreno.ydlcommon.http.response

data class TestAddOrderBean(
    val payId: String?,
    val orderId: String?,
    val money: String?,
    val title: String?,
    val uid: String?,
    val succ: String?
)

/*
 * Holds one non-null recharge identifier string as an immutable value.
 */
package com.welreno.ydlcommon.http.params

data class WXRechargeIdParam(val rechargeId: String)

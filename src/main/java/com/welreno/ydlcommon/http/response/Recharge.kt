/*
 * Bundles recharge id, money text, AliInfo and signature; all four are non-null.
 */
package com.welreno.ydlcommon.http.response

import com.welreno.ydlcommon.pay.AliInfo

data class Recharge(
        val rechargeId: String,
        val money: String,
        val aliInfo: AliInfo,
        val aliSign: String
)

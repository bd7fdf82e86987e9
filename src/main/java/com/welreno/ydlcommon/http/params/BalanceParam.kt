package com.welreno.ydlcommon.http.params

/**
 * 余额
 */
data class BalanceParam(val balance:Int)

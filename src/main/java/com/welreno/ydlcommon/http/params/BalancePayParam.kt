package com.welreno.ydlcommon.http.params

/**
 * 余额支付
 */
data class BalancePayParam(val payId:String)

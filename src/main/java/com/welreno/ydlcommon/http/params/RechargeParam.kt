package com.welreno.ydlcommon.http.params

/**
 * 充值
 */
data class RechargeParam(val money:String)

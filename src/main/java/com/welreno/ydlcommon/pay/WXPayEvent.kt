package com.welreno.ydlcommon.pay

/**
 * Describe: 微信支付结果通知
 */
data class WXPayEvent(val status: PayStatus)

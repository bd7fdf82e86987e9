package com.obtenia.ydl_pay.bean

/**
 * 微信支付结果：成功：true，失败：false
 */
data class WeiXinPayStatusEvent(val success: Boolean, val msg: String?)

package com.welreno.uikit.custom.http.response

/**
 * 咨询师状态Bean
 */
class ChatStatusBean(val busyTotal: Int, val status: Int)

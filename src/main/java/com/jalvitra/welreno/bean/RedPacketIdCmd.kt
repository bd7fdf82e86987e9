package com.jalvitra.welreno.bean

/**
 * 给专家发红包.
 */
data class RedPacketIdCmd(val toUid: String?, val money: String, val title: String)

package com.welreno.ydlcommon.ui.confideredpacket

/**
 * @Description  红包列表
 */
data class RedListParam(
        val serviceType:Int
)

package com.welreno.ydlcommon.pay.redpacket

/**
 * Holds one non-null string; the data class compares instances by value.
 */
data class RedPacketParam(
        val p: String
)

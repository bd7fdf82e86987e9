/*
 * Holds the page and type strings for a call-record list request, as immutable values.
 */
package com.welreno.phonecall.param

import com.meituan.robust.ChangeQuickRedirect

/**
 * describe: 通话记录
 */
data class CallListParam(
        val page:String,
        val type:String
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

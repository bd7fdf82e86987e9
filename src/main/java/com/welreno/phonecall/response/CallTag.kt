/*
 * Pairs a call type's name with its integer value, both immutable.
 */
package com.welreno.phonecall.response

import com.meituan.robust.ChangeQuickRedirect

data class CallTag(
        val type_name:String,
        val type_val:Int
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

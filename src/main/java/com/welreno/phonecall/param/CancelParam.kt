/*
 * Holds the id of the call to cancel, as one string.
 */
package com.welreno.phonecall.param

import com.meituan.robust.ChangeQuickRedirect

data class CancelParam(val call_id:String) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

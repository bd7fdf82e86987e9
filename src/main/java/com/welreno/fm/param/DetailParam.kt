/*
 * Wraps one integer id as a request parameter, compared by value.
 */
package com.welreno.fm.param

import com.meituan.robust.ChangeQuickRedirect

data class DetailParam(val id: Int) {
    companion object {
        /**
         * Static Robust hot-patch hook; it stays null unless something assigns it.
         */
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Request parameter pairing an id with an integer type code.
 */
package com.welreno.fm.param

import com.meituan.robust.ChangeQuickRedirect

data class FavParam @JvmOverloads constructor(val id: Int, val type: Int = 1) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

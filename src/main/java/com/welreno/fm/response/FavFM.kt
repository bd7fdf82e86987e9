/*
 * Pairs an item id with an integer status code.
 */
package com.welreno.fm.response

import com.meituan.robust.ChangeQuickRedirect

data class FavFM(val id: Int, val status: Int) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

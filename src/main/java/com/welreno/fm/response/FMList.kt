/*
 * Wraps a non-null, possibly empty list of FM entries.
 */
package com.welreno.fm.response

import com.meituan.robust.ChangeQuickRedirect

data class FMList(
        val list: List<FM>
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

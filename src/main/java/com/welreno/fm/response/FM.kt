/*
 * Holds one list entry: a non-null integer id plus nullable name, author, image URL and hit count,
 * with the count kept as text.
 */
package com.welreno.fm.response

import com.meituan.robust.ChangeQuickRedirect

data class FM(
    val id: Int,
    val name: String?,
    val author: String?,
    val imageUrl: String?,
    val hits: String?
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Holds the full record for one item, including the id of the next item, audio and share URLs, and
 * favorite data.
 */
package com.welreno.fm.response

import com.meituan.robust.ChangeQuickRedirect

/**
 * All fields are non-null here; hits is an Int, while FM keeps it as a String, and count_favorite
 * is a String.
 */
data class FMDetail(
    val next_id: Int,
    val id: Int,
    val title: String,
    val author: String,
    val image_url: String,
    val fm_url: String,
    val share_url: String,
    val hits: Int,
    val count_favorite: String,
    val is_favorite: Int,
    val time: Int
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Immutable holder of a focus item's id, link URL, title and image URL, each nullable.
 */
package com.welreno.consultant.bean

data class HotSearchFocusItemBean(
        val id: String?,
        val linkUrl: String?,
        val title: String?,
        val imageUrl: String?
)

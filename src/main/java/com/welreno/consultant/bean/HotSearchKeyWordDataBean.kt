/*
 * Immutable holder of a hot-search keyword with its id and URL, all nullable.
 */
package com.welreno.consultant.bean

data class HotSearchKeyWordDataBean(
        val id: String?,
        val url: String?,
        val keyword: String?
)

/*
 * Holds one suggested search keyword with its numeric id; neither is nullable.
 */
package com.welreno.tests.list.model.bean

data class RecommendSearchItemBean(
        val id: Int,
        val keyWord: String
)

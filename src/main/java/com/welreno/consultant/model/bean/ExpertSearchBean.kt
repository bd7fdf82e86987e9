/*
 * Holds one page of search results: the doctor service items plus page numbers, sizes, row bounds,
 * a total and first, last, next and previous flags.
 */
package com.welreno.consultant.model.bean

/**
 * Only list and navigatepageNums lack defaults, so each construction must pass them, even as null.
 */
data class ExpertSearchBean(
        val endRow: Int = 0,
        val hasNextPage: Boolean = false,
        val hasPreviousPage: Boolean = false,
        val isFirstPage: Boolean = false,
        val isLastPage: Boolean = false,
        val list: List<DoctorServiceItem>?,
        val navigateFirstPage: Int = 0,
        val navigateLastPage: Int = 0,
        val navigatePages: Int = 0,
        val navigatepageNums: List<Int>?,
        val nextPage: Int = 0,
        val pageNum: Int = 0,
        val pageSize: Int = 0,
        val pages: Int = 0,
        val prePage: Int = 0,
        val size: Int = 0,
        val startRow: Int = 0,
        val total: Int = 0
)

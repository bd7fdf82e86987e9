/*
 * Generic envelope carrying a typed payload alongside code, message, status and page-count fields.
 */
package com.welreno.ydlcommon.http

data class Response<T> (
    val code: Int,
    val msg: String,
    val status: Int,
    val total_page: Int,
    val data: T
)

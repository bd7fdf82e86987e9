/*
 * Declares an empty top-level function 使用说明 in this package.
 */
package com.obtenia.ydl_pay

fun 使用说明() {
}

/*
 * Footer data for a home section; both fields are non-null.
 */
package com.welreno.tests.home.bean

data class TestHomeFooterBean(
        val title: String, //底部标题
        val linkUrl: String //跳转链接
)

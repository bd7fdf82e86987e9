/*
 * Carries one home section: nullable type, body and category lists, head, footer and diviLine.
 */
package com.welreno.tests.home.bean

data class TestHomeDataBean(
        val type: Int?,
        val body: List<TestHomeBodyBean>?,
        val category: List<TestHomeCategoryBean>?,
        val head: TestHomeHeadBean?,
        val footer: TestHomeFooterBean?,
        val diviLine: Int?
)

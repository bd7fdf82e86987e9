/*
 * Holds one home category entry; every field may be null.
 */
package com.welreno.tests.home.bean

data class TestHomeCategoryBean(
        val categoryId: String?,    //分类id
        val categoryName: String?,  //分类名称
        val categoryUrl: String?,
        val categoryTab: String?    //分类标签
)

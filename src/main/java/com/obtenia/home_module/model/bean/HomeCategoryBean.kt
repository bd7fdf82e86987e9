/*
 * Wraps a list of ask categories from HomeHeaderBean; the list may be null.
 */
package com.obtenia.home_module.model.bean

data class HomeCategoryBean(val categoryBean: List<HomeHeaderBean.AskCategoryDataBean>?
)

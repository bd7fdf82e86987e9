/*
 * Holds one banner entry: title, image and link, with ids, status, category, tag, keyword and
 * description text; every property has a default.
 */
package com.welreno.consultant.model.bean

data class ExpertBannerBean(
        val title: String? = null,
        val image: String? = null,
        val linkUrl: String? = null,
        var id: Int = 0,
        var resourceId: Int = 0,
        var categoryType: String? = null,
        var tag: String? = null,
        var status: Int = 0,
        var keyWord: String? = null,
        var detailDesc: String? = null,
        var des: String? = null
)

/*
 * Carries a home article section as an optional category list and an optional article list, both
 * null until assigned. The no-argument constructor passes false as the base item's empty flag.
 */
package com.obtenia.home_module.model.bean

class HomeArticleBean : HomeItemBaseBean {
    constructor() : super(false)

    constructor(isRealEmpty: Boolean) : super(isRealEmpty) {}

    var category: List<CategoryBean>? = null
    var list: List<Bean>? = null

    /**
     * One category entry, with every field defaulting to 0 or null.
     */
    class CategoryBean {
        var id: Int = 0
        var isShow: Int = 0
        var keyword: String? = null
        var parentId: Int = 0
        var place: Int = 0
        var descript: String? = null
        var title: String? = null
        var name: String? = null
    }

    /**
     * One article entry. hUrl is private and is reached only through gethUrl and sethUrl.
     */
    class Bean {
        var countOfFavorite: Int = 0

        var pseudonym: String? = null

        var doctorId: Int = 0

        var url: String? = null

        var desc: String? = null

        var createTime: String? = null

        var createTimeFormat: String? = null

        var smallImage: String? = null

        var id: Int = 0

        var readNum: Int = 0

        var imgUrl: String? = null

        var title: String? = null

        private var hUrl: String? = null

        var name: String? = null

        fun gethUrl(): String? {
            return hUrl
        }

        /**
         * Takes only a non-null String, so once hUrl is set it cannot be cleared back to null
         * here.
         */
        fun sethUrl(hUrl: String) {
            this.hUrl = hUrl
        }
    }
}

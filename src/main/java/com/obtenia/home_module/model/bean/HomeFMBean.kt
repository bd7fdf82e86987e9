/*
 * Holds one page of FM entries from a paged response: the paging counters and flags sit beside the
 * entries, and the base class records whether the instance is really empty.
 */
package com.obtenia.home_module.model.bean

class HomeFMBean : HomeItemBaseBean{

    var total: Int = 0
    var pageNum: Int = 0
    var pageSize: Int = 0
    var size: Int = 0
    var startRow: Int = 0
    var endRow: Int = 0
    var pages: Int = 0
    var prePage: Int = 0
    var nextPage: Int = 0
    var isIsFirstPage: Boolean = false
    var isIsLastPage: Boolean = false
    var isHasPreviousPage: Boolean = false
    var isHasNextPage: Boolean = false
    var navigatePages: Int = 0
    var navigateFirstPage: Int = 0
    var navigateLastPage: Int = 0
    /**
     * Null until filled in; it holds the entries for this page as ListBean items.
     */
    var list: List<ListBean>? = null
    /**
     * Null until filled in, like list, so readers must check for null.
     */
    var navigatepageNums: List<Int>? = null

    class ListBean {

        var id: Int = 0
        var name: String? = null
        var author: String? = null
        var imageUrl: String? = null
        var categoryId: Int = 0
        var adminId: Int = 0
        var description: String? = null
        var isOriginal: String? = null
        var hits: Int = 0
        var favorites: Int = 0
        var appImg: String? = null
        var orderNum: Int = 0
        var fmUrl: String? = null
        var isShow: String? = null
        var period: String? = null
        var createTime: String? = null
        var updateTime: String? = null
        var shareCount: Int = 0
    }

    /**
     * The no-argument constructor passes false, so a default instance is not flagged as really
     * empty.
     */
    constructor() : super(false)
    constructor(isRealEmpty: Boolean) : super(isRealEmpty)
}

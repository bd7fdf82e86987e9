/*
 * Carries one page of consult listings for the home page: paging counters and flags beside a
 * nullable list of ListBean doctor entries, each with an optional ShareBean. No logic links the
 * fields, so total, size and list length agree only as far as whatever sets them. Both
 * constructors forward isRealEmpty to HomeItemBaseBean, and the no-argument one passes false.
 */
package com.obtenia.home_module.model.bean

/**
 * 首页咨询实体类
 */
class HomeConsultBean : HomeItemBaseBean {
    var pageNum = 0
    var pageSize = 0
    var size = 0
    var startRow = 0
    var endRow = 0
    var pages = 0
    var prePage = 0
    var nextPage = 0
    var isIsFirstPage = false
    var isIsLastPage = false
    var isHasPreviousPage = false
    var isHasNextPage = false
    var navigatePages = 0
    var navigateFirstPage = 0
    var navigateLastPage = 0
    var total = 0
    var navigatepageNums: MutableList<Int?>? = null
    var list: MutableList<ListBean>? = null


    constructor() : super(false)
    constructor(isRealEmpty: Boolean) : super(isRealEmpty)


    class ListBean {
        var doctorUid = 0
        var doctorId = 0
        var doctorName: String? = null
        var doctorHead: String? = null
        var profesBack: String? = null
        var serviceFee = 0
        var zixunOrderNum = 0
        var feedbackRate = 0.0
        var province: String? = null
        var city: String? = null
        var isOnline = 0
        var mUrl: String? = null
        var hUrl: String? = null
        var isHiddenXcx: String? = null
        var share: ShareBean? = null
        var tags: MutableList<String>? = null
        class ShareBean {
            var title: String? = null
            var cover: String? = null
            var desc: String? = null
            var shareUrl: String? = null
            /**
             * Both shareUrl and share_url are declared, and nothing here copies one into the
             * other, so a reader may find either one null while the other is set.
             */
            var share_url: String? = null
        }
    }
}

/*
 * Carries one page of course listings for the home page. It has the same paging counters and flags
 * as the consult bean, plus a nullable list of ListBean courses. Each course holds prices, host
 * details, link URIs and an optional ShareDataBean. Every field is mutable and starts at zero,
 * false or null. Both constructors forward isRealEmpty to HomeItemBaseBean, and the no-argument
 * one passes false.
 */
package com.obtenia.home_module.model.bean

/**
 * 首页课程实体类
 */
class HomeCourseBean : HomeItemBaseBean {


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
        var shareData: ShareDataBean? = null
        var id = 0
        var title: String? = null
        var pic: String? = null
        // The three fee fields are nullable Float, unlike the Int counters, so a price that was
        // never set stays null instead of reading as 0.
        var applyFee: Float? = null
        var originalApplyFee: Float? = null
        var promotionApplyFee: Float? = null
        var joinNum = 0
        var readNums = 0
        var isPromotion = 0
        var isInvite = 0
        var hostUid = 0
        var hostHead: String? = null
        var hostConfidedId = 0
        var hostId = 0
        var hostName: String? = null
        var isOpenChat = 0
        var isOpenListen = 0
        var isAvailable = 0
        var isOpenConsult = 0
        var chatLinkUri: String? = null
        var consultLinkUri: String? = null
        var listenLinkUri: String? = null
        var isShowHostButton = 0


        class ShareDataBean {
            var title: String? = null
            var cover: String? = null
            var desc: String? = null
            var shareUrl: String? = null

        }
    }
}

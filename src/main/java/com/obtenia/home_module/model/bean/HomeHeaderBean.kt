/*
 * Carries the data shown at the top of the home feed: a name, focus banners, listen and consult
 * categories, hot keywords, sale pushes and ask categories. Each is a nullable list of a small
 * nested holder. As with other home items, the constructors set the base class's really-empty
 * flag.
 */
package com.obtenia.home_module.model.bean

import com.welreno.router.consultant.Keyworks

class HomeHeaderBean : HomeItemBaseBean {

    var doctorName: String? = null
    var focusList: List<FocusListBean>? = null
    var listenCategoryDate: List<ListenCategoryDateBean>? = null
    var consultCategoryData: List<ConsultCategoryDateBean>? = null
    //热搜
    var keywordData: List<Keyworks>? = null
    //首页销售push
    var homeSaleData: List<HomeSaleDataBean>? = null
    //最右侧提问分类列表
    var askCategoryData: List<AskCategoryDataBean>? = null


    class AskCategoryDataBean {

        var cateId: Int = 0
        var cateTitle: String? = null
        var coverUrl: String? = null
        var url: String? = null
    }

    class HomeSaleDataBean {

        var doctorName: String? = null
        var contentBefore: String? = null
        var nickName: String? = null
        var createTime: String? = null
        var contentAfter: String? = null
        var doctorId: Int = 0
        var url: String? = null
    }

    class FocusListBean {

        var focId: Int = 0
        var title: String? = null
        var imageUrl: String? = null
        var imageIphonex: String? = null
        var linkUrl: String? = null
        /**
         * Typed as Any, so callers must check its shape before use.
         */
        var shareData: Any? = null

    }

    class ListenCategoryDateBean {

        var id: Int = 0
        var name: String? = null
    }

    class ConsultCategoryDateBean {

        var id: Int = 0
        var name: String? = null
    }

    /**
     * The no-argument constructor passes false, so a default header is not flagged as really
     * empty.
     */
    constructor() : super(false)
    constructor(isRealEmpty: Boolean) : super(isRealEmpty)
}

/*
 * Wraps one unit of home page data: a type code plus nullable slots for the header, consult,
 * article, ask, course, FM and confide sections.
 */
package com.obtenia.home_module.model.bean

class HomePagerDataBean {
    /**
     * Nullable, but it defaults to 0, and only the type-only constructor changes it.
     */
    var type: Int? = 0

    //头部
    var headerBean: HomeHeaderBean? = null
    //咨询
    var consultBean: HomeConsultBean? = null
    //文章
    var articleBean: HomeArticleBean? = null
    //问答
    var askBean: HomeAskBean? = null
    //绘本课程
    var courseBean: HomeCourseBean? = null
    //FM
    var fmBean: HomeFMBean? = null
    //微倾诉
    var confideBean: HomeConfideBean? = null

    constructor()
    constructor(type: Int) : this() {
        this.type = type
    }

    /**
     * Fills every section slot at once and leaves type at 0. The parameter order differs from the
     * field order.
     */
    constructor(
            homeHeaderBean: HomeHeaderBean,
            homeConsultBean: HomeConsultBean,
            homeConfideBean: HomeConfideBean,
            homeCourseBean: HomeCourseBean,
            homeAskBean: HomeAskBean,
            homeFMBean: HomeFMBean,
            homeArticleBean: HomeArticleBean
    ) : this() {
        this.headerBean = homeHeaderBean
        this.consultBean = homeConsultBean
        this.articleBean = homeArticleBean
        this.askBean = homeAskBean
        this.courseBean = homeCourseBean
        this.fmBean = homeFMBean
        this.confideBean = homeConfideBean
    }
}

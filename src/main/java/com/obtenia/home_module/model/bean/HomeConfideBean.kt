/*
 * Holds one home-page confide item: a type code, a diviLine value, an untyped head and a nullable
 * list of BodyBean entries, all mutable with zero or null defaults. Both constructors forward an
 * isRealEmpty flag to HomeItemBaseBean, and the no-argument one passes false.
 */
package com.obtenia.home_module.model.bean

/**
 * 首页倾诀师实体类
 */
class HomeConfideBean : HomeItemBaseBean {
    var type: Int = 0
    var diviLine = 0
    /**
     * Declared as Any?, so readers must check its runtime type and cast before use; it stays null
     * until something assigns it.
     */
    var head: Any? = null
    var body: MutableList<BodyBean>? = null


    constructor() : super(false)
    constructor(isRealEmpty: Boolean) : super(isRealEmpty)

    class BodyBean {
        var confidedId = 0
        var confidedName: String? = null
        var confidedIcon: String? = null
        var confideHearNum: String? = null
        var doctorId = 0
        var uid = 0
        var confideVoice: String? = null
        var tags: String? = null
        var confideContent: String? = null
        var confideSex = 0
        var status = 0
        var confideLine = 0
        var confideAddress: String? = null
        var confidePraise: String? = null
        var confideFee: String? = null
        var confideConnection: String? = null
        var confideNum: String? = null
        var linkUrl: String? = null
        var couponMoney: String? = null
        var couponText: String? = null
        var confidedTag: MutableList<String>? = null


    }
}

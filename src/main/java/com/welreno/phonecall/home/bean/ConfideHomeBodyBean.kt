/*
 * Holds one home-screen item as a flat set of nullable fields covering voice, banner, category,
 * filter, coupon and fee data. Nested content arrives through group items and through bodyData,
 * which lists more beans of this same type. Only confideIsPlay and bodyData are var, so only they
 * can change after construction.
 */
package com.welreno.phonecall.home.bean

/**
 * Only confideSex (default 1) and confideIsPlay (default false) have defaults, so every other
 * field must be passed even when null. The generated equals, hashCode and copy include the two
 * mutable fields too.
 */
data class ConfideHomeBodyBean(
        val linkUrl: String?,
        val confidedId: String?,
        val doctorId: String?,
        val uid: Int?,
        val confidedName: String?,
        val confideSex: Int = 1,
        val confideContent: String?,
        val confidedIcon: String?,
        val confideLine: Int?,
        val confideHearNum: String?,
        val confideHistory: String?,
        var confideIsPlay: Boolean = false,
        val confideVoice: String?,
        val subTitle: String?,
        val confidedTitle: String?,
        val subLinkUrl: String?,
        val confideBgUrl: String?,
        val confideFee: String?,
        val couponMoney: String?,
        val couponText: String?,
        val bannerId: String?,
        val bannerImageUrl: String?,
        val bannerTitle: String?,
        val bannerLinkUrl: String?,
        val categoryId: String?,
        val categoryName: String?,
        val categoryType: Int?,
        val categoryIcon: String?,
        val categoryContent: String?,
        val filterName: String?,
        val filterType: Int?,
        val group: ArrayList<ConfideHomeBodyGroupItemBean>?,
        val confidedTag: List<String?>?,

        val confideNum: String?,
        val confideConnection: String?,  //倾吐者连线人数

        var bodyData: List<ConfideHomeBodyBean>?
)

/*
 * Carries one doctor's listing data: most fields are nullable vals, while four vars default to
 * false or zero and can change after construction.
 */
package com.welreno.consultant.model.bean

import com.welreno.consultant.bean.ExpertSearchProductsBean
import com.welreno.consultant.bean.ExpertSearchTagsIconBean

/**
 * Defaulted parameters come before required ones, so a caller that skips them must name the later
 * arguments.
 */
data class DoctorServiceItem(
    val doctorId: String?,
    val uid: String?,
    val name: String?,
    val linkUrl: String?,
    val head: String?,
    val isOnline: Int?,
    val abilityLevel: Int?,
    val hasServiceFree: Int?,
    var isNewEnter: Boolean = false,//是否新入驻
    var feedbackRate: Float = 0f,//好评率
    var zixunOrderNum: Int = 0,//累计服务人数
    val minBookingPrice: String?,//最低价
    val teamCertifications: String?,
    val tags: String?,
    val zixunOrderUser: String?,
    var saleDurationForMonth: Float = 0f,//累计时长
    val products: List<ExpertSearchProductsBean>?,

    val tagsIcon: ExpertSearchTagsIconBean?,
    val isTodayFree: Boolean?,
    val famousRemark: String?,

    val province: String?,
    val city: String?
)

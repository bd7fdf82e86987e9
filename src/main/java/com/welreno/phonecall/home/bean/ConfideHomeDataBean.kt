/*
 * Carries a typed home payload: body entries wrapped by header and footer beans.
 */
package com.welreno.phonecall.home.bean

import com.welreno.ydlcommon.bean.YDLFooterBean
import com.welreno.ydlcommon.bean.YDLHeadBean

/**
 * Only recommendId is mutable and required; every other field may be null.
 */
data class ConfideHomeDataBean (
        val type : Int?,
        val body : List<ConfideHomeBodyBean>?,
        val head : YDLHeadBean?,
        val footer : YDLFooterBean?,
        var recommendId: Int,
        val diviLine : Int?
        )

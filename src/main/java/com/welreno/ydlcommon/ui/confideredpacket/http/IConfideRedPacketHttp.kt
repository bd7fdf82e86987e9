/*
 * Contract for requesting the coupon-max value of a red packet list as an Observable.
 */
package com.welreno.ydlcommon.ui.confideredpacket.http

import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.ui.confideredpacket.RedListParam

import io.reactivex.Observable

interface IConfideRedPacketHttp {
    fun getCouponMax(param: RedListParam):Observable<BaseAPIResponse<String>>
}

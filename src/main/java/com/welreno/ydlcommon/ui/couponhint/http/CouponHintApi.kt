/*
 * Declares the Retrofit GET endpoint that returns coupon hint data as an RxJava Observable of the
 * wrapped server response.
 */
package com.welreno.ydlcommon.ui.couponhint.http

import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.ui.couponhint.CouponHintResponseBean

import io.reactivex.Observable

import retrofit2.http.GET

interface CouponHintApi {

    //获取优惠券提示信息
    @GET("auth/coupon/courseCoupon/warn")
    fun getCouponHint(): Observable<BaseAPIResponse<CouponHintResponseBean>>

}

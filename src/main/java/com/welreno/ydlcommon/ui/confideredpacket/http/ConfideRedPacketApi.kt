/*
 * Retrofit endpoint that fetches a coupon value from a full URL built by the caller and emits the
 * wrapped string response as an Observable.
 */
package com.welreno.ydlcommon.ui.confideredpacket.http

import com.welreno.ydlcommon.http.BaseAPIResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface ConfideRedPacketApi {
    @Headers("Content-Type:application/json")
    @GET
    fun getCouponMax(@Url url:String): Observable<BaseAPIResponse<String>>
}

/*
 * Wraps ServiceApi in a lazily created singleton; each call copies the shared Rx Retrofit from
 * YdlRetrofitUtils, points the copy at SERVER_API_JAVA_URL and builds a fresh proxy, leaving the
 * shared instance's base URL unchanged.
 */
package com.welreno.uikit.custom.http

import com.welreno.uikit.custom.http.response.ChatStatusBean
import com.welreno.uikit.custom.http.response.RecommendExpertBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils

import io.reactivex.Observable

import java.util.ArrayList

class ServiceImpl private constructor() {
    companion object {
        /**
         * by lazy is synchronized by default, so the first access from any thread creates the only
         * instance.
         */
        val instance: ServiceImpl by lazy { ServiceImpl() }
    }

    /**
     * No request is sent until the returned Observable is subscribed.
     */
    fun getDoctorChatStatus (doctorUid: Long): Observable<BaseAPIResponse<ChatStatusBean>> = YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(ServiceApi::class.java).getDoctorChatStatus(doctorUid)

    fun getRecommendExpertList (doctorUid: Long, catName: String, limit: Int): Observable<BaseAPIResponse<ArrayList<RecommendExpertBean>>> = YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(ServiceApi::class.java).getRecommendExpertList(doctorUid, catName, limit)
}

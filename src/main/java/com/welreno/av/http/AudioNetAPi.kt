package com.welreno.av.http

import com.welreno.av.bean.ConnectBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Declares the Retrofit endpoints for the audio call flow, each returning an RxJava Observable.
 * Each path is resolved against the base URL of whichever Retrofit created the proxy. The dial
 * lookup sends its parameters as a query string, the doctor push sends a raw JSON body, and the
 * status update sends form-encoded fields.
 */
interface AudioNetAPi {
    /**
     * 预约通话
     */
    @GET("auth/listen/dial")
    fun connectListen(@QueryMap params: Map<String, String>): Observable<BaseAPIResponse<ConnectBean>>

    /**
     * 后台接口主动推送
     */
    @POST("api/push/notify/doctor")
    fun noticeServerPush(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * 专家接听/拒绝/挂断
     */
    @FormUrlEncoded
    @POST("listen/status-push")
    fun updateExpertStatus(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

}

/*
 * Declares the Retrofit endpoints of the phone-listen feature: four form-encoded POSTs that return
 * BaseResponse, and one GET that sends its map as query parameters and returns BaseAPIResponse.
 * Every call yields an RxJava Observable, so no request is made until it is subscribed.
 */
package com.welreno.phonecall.http

import com.welreno.phonecall.response.CallDoctor
import com.welreno.phonecall.response.ConfideConnectResponse
import com.welreno.phonecall.response.Connect
import com.welreno.phonecall.response.Coupon
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/**
 * Relative paths resolve against the base URL of the Retrofit that creates this interface, which
 * PhoneCallHttpImpl swaps for connectJava.
 */
interface PhoneCallApi {
    //预约、即时列表
    @POST("listen/list3")
    @FormUrlEncoded
    fun callList(@FieldMap params: Map<String, String>): Observable<BaseResponse<CallDoctor>>

    //获取最合适的优惠券
    @POST("pay/max-coupon")
    @FormUrlEncoded
    fun getCoupon(@Field("holder_param")holder:String): Observable<BaseResponse<Coupon>>

    //电话聆听-咨询
    @POST("listen/connect")
    @FormUrlEncoded
    fun connectListen(@FieldMap params: Map<String, String>): Observable<BaseResponse<Connect>>

    //取消聆听
    @POST("listen/cancel")
    @FormUrlEncoded
    fun cancelListen(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>


    //connect java接口
    @GET("auth/listen/dial")
    fun connectJava(@QueryMap params: Map<String, String>): Observable<BaseAPIResponse<ConfideConnectResponse>>
}

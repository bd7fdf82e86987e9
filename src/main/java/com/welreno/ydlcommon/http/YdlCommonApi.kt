/*
 * Retrofit service interface in which each method POSTs to a relative path and returns an RxJava
 * Observable of BaseResponse. uploadLog sends multipart parts, and every other method sends its
 * map as URL-encoded form fields. The base URL and converters come from the Retrofit instance that
 * builds this interface.
 */
package com.welreno.ydlcommon.http

import com.welreno.ydlcommon.http.response.Balance
import com.welreno.ydlcommon.http.response.Recharge
import com.welreno.ydlcommon.http.response.TestAddOrderBean
import com.welreno.ydlcommon.http.response.WXPay
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap

interface YdlCommonApi {
    @Multipart
    @POST("uc/log")
    fun uploadLog(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponse<Any>>


    @FormUrlEncoded
    @POST("pay/vcount-pay")
    fun pay(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("pay/to-pay")
    fun wxPay(@FieldMap params: Map<String, String>): Observable<BaseResponse<WXPay>>

    @FormUrlEncoded
    @POST("pay/get-recharge")
    fun aliPay(@FieldMap params: Map<String, String>): Observable<BaseResponse<Recharge>>

    @FormUrlEncoded
    @POST("uc/mybalance")
    fun getBalance(@FieldMap params: Map<String, String>): Observable<BaseResponse<Balance>>

    @FormUrlEncoded
    @POST("pay/recharge")
    fun recharge(@FieldMap params: Map<String, String>): Observable<BaseResponse<Recharge>>

    @FormUrlEncoded
    @POST("pay/recharge-wx-option")
    fun wxRecharge(@FieldMap params: Map<String, String>): Observable<BaseResponse<WXPay>>

    //获取红包列表
    @FormUrlEncoded
    @POST("ceshi/redlist")
    fun getRedList(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    //获取红包列表,或者红包与加价值同时获取
    @FormUrlEncoded
    @POST("ceshi/coupon")
    fun getCoupon(@FieldMap params: Map<String, String>): Observable<BaseResponse<ArrayList<RedPacketBean>>>

    //生成订单接口
    @FormUrlEncoded
    @POST("ceshi/add-order")
    fun testAddOrder(@FieldMap params: Map<String, String>): Observable<BaseResponse<TestAddOrderBean>>

}

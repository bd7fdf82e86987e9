/*
 * Declares Retrofit endpoints for course live status, consult experts and blacklisting, reports,
 * bonus details and user lookups. Every endpoint returns an Observable of BaseResponse. The
 * form-encoded POSTs take their fields from a map, and the two GETs each take one query value. The
 * companion hands out either a cached service on the rx Retrofit or a fresh service bound to the
 * Java base URL.
 */
package com.welreno.im.http

import com.welreno.im.bean.RedPacketDetailBean
import com.welreno.im.chatroom.model.CourseStatusBean
import com.welreno.router.im.IMExpertBuild
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ImRetrofitApi {
    /**
     * Each map entry is sent as one form field, so the caller supplies the whole field set.
     */
    @POST("course/get-live-status")
    @FormUrlEncoded
    fun getCourseStatus(@FieldMap maps: Map<String, String>): Observable<BaseResponse<CourseStatusBean>>


    @POST("course/set-live-status")
    @FormUrlEncoded
    fun setCourseStatus(@FieldMap maps: Map<String, String>): Observable<BaseResponse<Any?>>

    /**
     * 咨询专家订单
     */
    @POST("consult/get-expert")
    @FormUrlEncoded
    fun getExpert(@FieldMap params: Map<String, String>): Observable<BaseResponse<IMExpertBuild?>>

    /**
     * 加入黑名单
     */
    @POST("consult/set-black")
    @FormUrlEncoded
    fun setBlackCall(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any?>>

    /**
     * 移出黑名单
     */
    @POST("consult/rm-black")
    @FormUrlEncoded
    fun rmBlackCall(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any?>>

    @POST("consult/rm-history")
    @FormUrlEncoded
    fun rmHistory(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any?>>

    /**
     * 获取举报理由
     */
    @POST("ask/report-reason")
    @FormUrlEncoded
    fun getReportReason(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any?>>

    /**
     * 举报心事
     */
    @POST("ask/report")
    @FormUrlEncoded
    fun reportWorry(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any?>>

    /**
     * 接口获取红包详情
     */
    @POST("uc/bonus-info")
    @FormUrlEncoded
    fun redPacketDetail(@FieldMap params: Map<String, String>): Observable<BaseResponse<RedPacketDetailBean>>

    /**
     * 专家判断跳转私聊
     */
    @GET("doctor/personalChat")
    fun getPersonalChat(@Query("doctorUid") doctorUid: String): Observable<BaseResponse<IMExpertBuild?>>

    /**
     * 根据用户UID 获取用户类型
     */
    @GET("user/userType")
    fun getUserType(@Query("targetUid") uid: String): Observable<BaseResponse<String?>>

    /**
     * imRetrofitApi reuses one service. imJavaApi caches nothing: on every read it copies the rx
     * Retrofit setup through newBuilder, swaps in SERVER_API_JAVA_URL and creates a new service.
     */
    companion object {
        // Public and mutable. Setting it to null makes the next imRetrofitApi read create the
        // service again.
        var instance: ImRetrofitApi? = null

        val imRetrofitApi: ImRetrofitApi
            get() {   //用作懒加载
                if (instance == null) {
                    instance = YdlRetrofitUtils.getRxRetrofit().create(ImRetrofitApi::class.java)
                }
                // The assertion holds because the branch above fills instance whenever it was
                // null.
                return instance!!
            }

        /**
         * 专用java接口
         */
        val imJavaApi: ImRetrofitApi
            get() = YdlRetrofitUtils.getRxRetrofit()
                    .newBuilder()
                    .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                    .build()
                    .create(ImRetrofitApi::class.java)
    }
}

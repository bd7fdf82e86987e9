/*
 * Declares the Retrofit endpoints for listing, searching, categorising, ordering and scoring
 * tests, each returning an RxJava Observable. Every POST endpoint is form-encoded, takes a
 * @FieldMap of string parameters and wraps its body in BaseResponse. Every GET endpoint takes
 * query parameters and wraps its body in BaseAPIResponse. The companion object caches two proxies
 * of this interface: one on the shared Rx Retrofit and one on a copy of it pointed at
 * SERVER_API_JAVA_URL. Both are kept until clearTestRetrofitApi drops them.
 */
package com.welreno.tests

import com.welreno.tests.answer.HandleResultData
import com.welreno.tests.detail.model.bean.TestAddOrder
import com.welreno.tests.detail.model.bean.TestDetail
import com.welreno.tests.list.model.bean.RecommendSearchItemBean
import com.welreno.tests.list.model.bean.TestCategory
import com.welreno.tests.list.model.bean.TestListData
import com.welreno.tests.result.model.TestResult
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TestRetrofitApi {
    @GET("auth/test-coupon/max-coupon-money")
    fun fetchMaxCoupon(@Query("uid") uid: String = ""): Observable<BaseAPIResponse<String>>

    @POST("sms/recent")
    @FormUrlEncoded
    fun getRecentExpertList(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<Recent>>>

    @POST("ceshi/list")
    @FormUrlEncoded
    fun fetchTestList(@FieldMap params : Map<String, String>) : Observable<BaseResponse<TestListData>>

    @GET("test-item/top-search")
    fun fetchTopSearch() : Observable<BaseAPIResponse<List<RecommendSearchItemBean>>>

    @GET("test-tag/cat_all")
    fun fetchTestCategory() : Observable<BaseAPIResponse<List<TestCategory>>>

    @POST("ceshi/detail")
    @FormUrlEncoded
    fun fetchTestDetail(@FieldMap params : Map<String, String>) : Observable<BaseResponse<TestDetail>>

    @POST("ceshi/is-answer-h5")
    @FormUrlEncoded
    fun getTestDetailJumpType(@FieldMap params : Map<String, String>) : Observable<BaseResponse<String>>

    /**
     * Sort and filter values are sent as strings. onlyFee is nullable: passing null makes Retrofit
     * leave that query parameter out, while omitting the argument sends 0.
     */
    @GET("test-item/list-by-newTag")
    fun fetchTestListByTag(
            @Query("testTagId") testTagId : String,
            @Query("testPrice") testPrice : String = "",
            @Query("testVisitNum") testVisitNum : String = "",
            @Query("testCreateTime") testCreateTime : String = "",
            @Query("onlyFee") onlyFee : String? = "0",
            @Query("page") page : String,
            @Query("uid") uid : String = ""
    ) : Observable<BaseAPIResponse<TestListData>>

    @POST("ceshi/add-order")
    @FormUrlEncoded
    fun fetchTestAddOrder(@FieldMap params : Map<String, String>) : Observable<BaseResponse<TestAddOrder>>

    @POST("ceshi/result")
    @FormUrlEncoded
    fun fetchResult(@FieldMap params : Map<String, String>) : Observable<BaseResponse<TestResult>>

    @POST("ceshi/handle-result")
    @FormUrlEncoded
    fun handleResult(@FieldMap params : Map<String, String>) : Observable<BaseResponse<HandleResultData>>

    companion object {
        var instance : TestRetrofitApi? = null
        var javaInstance : TestRetrofitApi? = null

        // Built on the first call and then reused, so later changes to the shared Retrofit reach
        // this proxy only after clearTestRetrofitApi.
        fun getTestRetrofitApi() : TestRetrofitApi {
            if (instance == null) {
                instance = YdlRetrofitUtils.getRxRetrofit().create(TestRetrofitApi::class.java)
            }
            return instance!!
        }

        // newBuilder copies the shared Retrofit's settings and changes only the base URL, so the
        // same relative paths resolve against the Java server.
        fun getJavaTestRetrofitApi() : TestRetrofitApi {
            if (javaInstance == null) {
                javaInstance = YdlRetrofitUtils.getRxRetrofit().newBuilder()
                        .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                        .build()
                        .create(TestRetrofitApi::class.java)
            }
            return javaInstance!!
        }

        // Resets both caches; the next getter call rebuilds its proxy from whatever getRxRetrofit
        // returns at that time.
        fun clearTestRetrofitApi() {
            instance = null
            javaInstance = null
        }
    }
}

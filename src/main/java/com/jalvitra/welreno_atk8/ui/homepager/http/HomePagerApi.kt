/*
 * Declares the Retrofit endpoints the home pager loads: one header call, several GET lists each
 * capped by a page-size query with a default, and two form-encoded POSTs for the ask feed. Each
 * method returns an RxJava Observable wrapping a response envelope. Paths are relative, so
 * Retrofit resolves them against the base URL of the Retrofit instance that builds this interface.
 */
package com.jalvitra.welreno_atk8.ui.homepager.http

import com.obtenia.home_module.model.bean.AskResultBean
import com.obtenia.home_module.model.bean.HomeArticleBean
import com.obtenia.home_module.model.bean.HomeAskBean
import com.obtenia.home_module.model.bean.HomeConfideBean
import com.obtenia.home_module.model.bean.HomeConsultBean
import com.obtenia.home_module.model.bean.HomeCourseBean
import com.obtenia.home_module.model.bean.HomeFMBean
import com.obtenia.home_module.model.bean.HomeHeaderBean
import com.welreno.common.tools.RxDeviceTool
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HomePagerApi {
    @GET("home/index")
    fun getHomeHeaderData() : Observable<BaseAPIResponse<HomeHeaderBean>>

    /**
     * Defaults such as ffrom and version are Kotlin default arguments, evaluated anew at each
     * Kotlin call, so the channel name and app version are read when the request is built. uid has
     * no default and must always be passed.
     */
    @GET("auth/listen/search")
    fun getConfideData(@Query("goodType") goodType: String,
                       @Query("limit") limit: String = "3",
                       @Query("page") page: String = "1",
                       @Query("isDefaultType") isDefaultType: String = "1",
                       @Query("uid") uid: String,
                       @Query("ffrom") ffrom: String = YdlDataManager.ram.getChannelName(),
                       @Query("version") version: String = RxDeviceTool.getAppVersionName(YdlCommonApp.app)) : Observable<BaseAPIResponse<HomeConfideBean>>

    /**
     * The Kotlin parameter is named category, but the query key sent is categorys.
     */
    @GET("doctor/search")
    fun getConsultData(@Query("categorys") category: String,
                       @Query("limit") limit: String = "3",
                       @Query("page") page: String = "1",
                       @Query("uid") uid: String,
                       @Query("ffrom") ffrom: String = YdlDataManager.ram.getChannelName(),
                       @Query("version") version: String = RxDeviceTool.getAppVersionName(YdlCommonApp.app)) : Observable<BaseAPIResponse<HomeConsultBean>>

    @GET("auth/course/getList")
    fun getCourseData(@Query("listType") listType: String = "10",
                      @Query("limit") limit: String = "3",
                      @Query("uid") uid: String,
                      @Query("ffrom") ffrom: String = YdlDataManager.ram.getChannelName(),
                      @Query("version") version: String = RxDeviceTool.getAppVersionName(YdlCommonApp.app)) : Observable<BaseAPIResponse<HomeCourseBean>>

    /**
     * Limits here use perPageRows rather than limit; with no argument, 4 rows are requested.
     */
    @GET("fm/list/all")
    fun getFMData(@Query("perPageRows") perPageRows: String = "4") : Observable<BaseAPIResponse<HomeFMBean>>

    @GET("article/list/all")
    fun getArticleData(@Query("perPageRows") perPageRows: String = "4") : Observable<BaseAPIResponse<HomeArticleBean>>

    /**
     * accessToken and uid travel as plain query parameters, with 6 rows of tab 2 by default.
     */
    @GET("ask/list-old")
    fun getAskData(@Query("perPageRows") perPageRows: String = "6",
                   @Query("tab") tab: String = "2",
                   @Query("accessToken")accessToken: String,
                   @Query("uid")uid: String) : Observable<BaseAPIResponse<HomeAskBean>>

    /**
     * FieldMap requires FormUrlEncoded; each map entry becomes a form field in the body. This call
     * and askFocus use the BaseResponse envelope instead of BaseAPIResponse.
     */
    @FormUrlEncoded
    @POST("sq-active/zan")
    fun askZan(@FieldMap params: Map<String, String>) : Observable<BaseResponse<AskResultBean>>

    @FormUrlEncoded
    @POST("sq-active/focus")
    fun askFocus(@FieldMap params: Map<String, String>) : Observable<BaseResponse<AskResultBean>>
}

/*
 * Declares the Retrofit endpoints for banners, the hot-search page, filter counts, doctor service
 * search and list headers. Most of them return a BaseAPIResponse wrapper, but listHead posts form
 * fields and returns BaseResponse. The companion caches one client built on the default Rx
 * Retrofit.
 */
package com.welreno.consultant.model

import com.welreno.consultant.bean.HotSearchBean
import com.welreno.consultant.model.bean.ExpertBannerBean
import com.welreno.consultant.model.bean.ExpertSearchBean
import com.welreno.consultant.model.bean.HeadData
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface SearchApi {

    /**
     * The planId default applies only to Kotlin callers; if null is passed, Retrofit leaves the
     * query out.
     */
    @GET( "delivery/banner")
    @Headers("Content-Type:application/json")
    fun expertBannerList(
            @Query(
                    "planId"
            ) planId: String? = "32"
    ): Observable<BaseAPIResponse<List<ExpertBannerBean>>>

    @GET( "home/search-page")
    @Headers("Content-Type:application/json")
    fun searchPage(
    ): Observable<BaseAPIResponse<HotSearchBean>>

    /**
     * The caller supplies the whole URL, including any query string.
     */
    @GET
    @Headers("Content-Type:application/json")
    fun getFilterCount(
            @Url url:String?
    ): Observable<BaseAPIResponse<Int>>

    @GET
    @Headers("Content-Type:application/json")
    fun searchDoctorService(
            @Url url:String
    ): Observable<BaseAPIResponse<ExpertSearchBean>>

    /**
     * Each map entry is sent as one form field.
     */
    @FormUrlEncoded
    @POST("product/list-head")
    fun listHead(@FieldMap maps: Map<String, String>): Observable<BaseResponse<HeadData>>

    /**
     * Unlike HotSearchHttpImpl, this client keeps the default Rx Retrofit base URL instead of
     * switching to the Java server URL.
     */
    companion object {
        var instance: SearchApi? = null
        val searchApi: SearchApi
            get() {
                // Builds the client on the first read and reuses it afterwards; setting instance
                // to null forces a rebuild.
                if (instance == null) {
                    instance = YdlRetrofitUtils.getRxRetrofit().create(SearchApi::class.java)
                }
                return instance!!
            }
    }
}

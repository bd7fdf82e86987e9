/*
 * Sends expert search requests for the doctor list, the filter count and the banner list. Holder
 * keeps a shared instance. Every call goes through getSearchApi, which builds the SearchApi
 * service from the shared Rx Retrofit with the Java server base URL. It caches that service in
 * searchApi until clearSearchApi drops it.
 */
package com.welreno.consultant.http

import com.welreno.consultant.model.SearchApi
import com.welreno.consultant.model.bean.ExpertBannerBean
import com.welreno.consultant.model.bean.ExpertSearchBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.YdlRetrofitUtils

import io.reactivex.Observable

class ExpertSearchHttpImpl : IExpertSearchHttp {

    companion object {
        val instance: ExpertSearchHttpImpl get() = Holder.instance

        /**
         * Drops the cached service, so the next request rebuilds it and reads SERVER_API_JAVA_URL
         * again at that time.
         */
        fun clearSearchApi() {
            Holder.instance.searchApi = null
        }
    }

    object Holder {
        val instance: ExpertSearchHttpImpl = ExpertSearchHttpImpl()
    }

    private var searchApi: SearchApi? = null

    override fun searchDoctor(params: String?): Observable<BaseAPIResponse<ExpertSearchBean>> {
        // Builds the full URL by appending params as the query string. A null params becomes the
        // literal text null in the URL.
        return getSearchApi().searchDoctorService("${YdlRetrofitUtils.SERVER_API_JAVA_URL}doctor/list?$params")
    }

    // Creates the service on first use and again after clearSearchApi()
    private fun getSearchApi(): SearchApi {
        if (searchApi == null) {
            searchApi = YdlRetrofitUtils.getRxRetrofit().newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build()
                .create(SearchApi::class.java)
        }
        return searchApi!!
    }

    override fun getFilterCount(params: String?): Observable<BaseAPIResponse<Int>> {
        return getSearchApi().getFilterCount("${YdlRetrofitUtils.SERVER_API_JAVA_URL}doctor/count?$params")
    }

    override fun getBannerList(): Observable<BaseAPIResponse<List<ExpertBannerBean>>> {
        return getSearchApi().expertBannerList()
    }
}

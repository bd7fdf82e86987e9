/*
 * Fetches hot-search page data through a Retrofit client that is built on first use and cached in
 * the singleton. searchData first passes a parameter object through RxUtils.mapObservable, then
 * flatMaps into the searchPage call. clearSearchApi drops the cached client so that the next
 * request builds a new one.
 */
package com.welreno.consultant.http.hotsearch

import com.welreno.consultant.bean.HotSearchBean
import com.welreno.consultant.http.ExpertSearchParam
import com.welreno.consultant.model.SearchApi
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import io.reactivex.Observable

class HotSearchHttpImpl: IHotSearchHttp {


    /**
     * Kotlin creates INSTANCE once, on the first access to Holder.
     */
    object Holder {
        val INSTANCE = HotSearchHttpImpl()
    }

    companion object {
        fun getInstance(): HotSearchHttpImpl {
            return Holder.INSTANCE
        }



        fun clearSearchApi() {
            Holder.INSTANCE.searchApi = null
        }
    }

    /**
     * Null until the first request, and again after clearSearchApi.
     */
    private var searchApi: SearchApi? = null

    // Lazily builds the API client against the Java server base URL
    private fun getSearchApi() = searchApi
            ?: YdlRetrofitUtils.getRxRetrofit()
            .newBuilder()
            .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
            .build()
            .create(SearchApi::class.java)
            .also {
                searchApi = it
            }

    /**
     * The value that mapObservable emits is not used; flatMap only uses it as the trigger for the
     * API call.
     */
    override fun searchData(): Observable<BaseAPIResponse<HotSearchBean>> {
        val ydlInterceptor = ExpertSearchParam(
            ""
        )
        return RxUtils.mapObservable(
            ydlInterceptor
        ).flatMap {
            getSearchApi().searchPage()
        }
    }
}

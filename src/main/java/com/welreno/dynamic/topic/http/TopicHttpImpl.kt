/*
 * Fetches topic details over Retrofit, exposing one shared instance through a holder object and a
 * lazily built API service.
 */
package com.welreno.dynamic.topic.http

import com.welreno.dynamic.common.net.NetApiStore
import com.welreno.dynamic.model.TopicDetailBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils

import io.reactivex.Observable

class TopicHttpImpl : ITopicHttp {

    companion object {
        val instance: TopicHttpImpl
            get() = Holder.INSTANCE
    }

    object Holder {
        val INSTANCE = TopicHttpImpl()
    }

    override fun getTopicDetail(params: String): Observable<BaseAPIResponse<TopicDetailBean>> {
        // The value emitted by mapObservable is ignored; the request URL is the Java API base plus
        // ask/topic-old? plus params, so params must already be an encoded query string.
        return RxUtils.mapObservable(TopicDetailParam(""))
                .flatMap { _ ->
                    netApiStore.getTopicDetail("${YdlRetrofitUtils.SERVER_API_JAVA_URL}ask/topic-old?$params")
                }
    }

    /**
     * Built on first request from a copy of the shared Rx Retrofit client.
     */
    private val netApiStore: NetApiStore by lazy {
        YdlRetrofitUtils.getRxRetrofit().newBuilder()
                .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                .build().create(NetApiStore::class.java)
    }
}

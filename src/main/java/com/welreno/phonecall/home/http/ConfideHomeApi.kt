/*
 * Retrofit interface for the two home endpoints. Each takes a complete URL through @Url, so the
 * caller builds the path and query string, and both responses come wrapped in BaseAPIResponse.
 */
package com.welreno.phonecall.home.http

import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.ydlcommon.http.BaseAPIResponse
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface ConfideHomeApi {
    // 上悦听首页数据
    @GET
    @Headers("Content-Type:application/json")
    fun confideHome(@Url url: String): Observable<BaseAPIResponse<List<ConfideHomeDataBean>>>

    // 推荐更换数据
    @GET
    @Headers("Content-Type:application/json")
    fun recommedChange(@Url url: String): Observable<BaseAPIResponse<ConfideHomeDataBean>>
}

/*
 * Declares two Rx requests wrapped in BaseAPIResponse: a home list with no arguments, and a
 * recommend list filtered by ConfideRecommendParam.
 */
package com.welreno.phonecall.home.http

import com.welreno.phonecall.home.bean.ConfideHomeDataBean
import com.welreno.ydlcommon.http.BaseAPIResponse

import io.reactivex.Observable

interface IConfideHomeHttp {
    fun confideHomeRequest(): Observable<BaseAPIResponse<List<ConfideHomeDataBean>>>
    fun recommendList(param: ConfideRecommendParam): Observable<BaseAPIResponse<ConfideHomeDataBean>>

}

/*
 * Declares a single call that fetches an ask list as an observable topic-detail response.
 */
package com.welreno.dynamic.trendList.http

import com.welreno.dynamic.model.TopicDetailBean
import com.welreno.ydlcommon.http.BaseAPIResponse

import io.reactivex.Observable

interface IAskListHttp {

    fun getAskList(params:String): Observable<BaseAPIResponse<TopicDetailBean>>
}

/*
 * Declares the topic-detail request, returning an Observable of the wrapped TopicDetailBean
 * response.
 */
package com.welreno.dynamic.topic.http

import com.welreno.dynamic.model.TopicDetailBean
import com.welreno.ydlcommon.http.BaseAPIResponse

import io.reactivex.Observable

interface ITopicHttp {

    fun getTopicDetail(params: String): Observable<BaseAPIResponse<TopicDetailBean>>
}

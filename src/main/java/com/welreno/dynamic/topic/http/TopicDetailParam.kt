/*
 * Wraps one string; TopicHttpImpl passes an instance into RxUtils.mapObservable.
 */
package com.welreno.dynamic.topic.http

data class TopicDetailParam(
        val param: String
)

/*
 * Gives callers the shared TopicHttpImpl instance behind the ITopicHttp interface.
 */
package com.welreno.dynamic.topic.http

object TopicDataManager {

    val http: ITopicHttp
        get() = TopicHttpImpl.instance
}

/*
 * Implements the dynamic-module router by turning each navigation request into an Intent built by
 * the target activity's own newIntent factory, so callers in other modules can open these screens
 * without depending on their classes. No method starts an activity; each only returns the Intent
 * for the caller to launch.
 */
package com.welreno.dynamic.router

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.welreno.dynamic.activity.TrendsReplyInfoActivity
import com.welreno.dynamic.members.MembersActivity
import com.welreno.dynamic.publishTrend.PublishTrendActivity
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity
import com.welreno.dynamic.trendsDetail.TrendsDetailActivity
import com.welreno.router.dynamic.IDynamicRouter

class DynamicRouterImp : IDynamicRouter {

    override fun membersIntent(activity: Activity, userId: String): Intent =
    MembersActivity.newIntent(activity, userId)


    override fun replyInfoIntent(activity: Activity, replyId: String, aid: String): Intent =
            TrendsReplyInfoActivity.newIntent(activity,
                    replyId, aid)

    /**
     * Three overloads forward progressively more arguments to the matching
     * TrendsDetailActivity.newIntent overload; this one's return type is inferred from that
     * factory.
     */
    override fun trendsDetailIntent(activity: Activity, trendId: Int) =
            TrendsDetailActivity.newIntent(activity, trendId)

    override fun trendsDetailIntent(activity: Activity, trendId: Int, isScrollToZan: Boolean): Intent =
            TrendsDetailActivity.newIntent(activity, trendId, isScrollToZan)


    override fun trendsDetailIntent(activity: Activity, trendId: Int, isScrollToZan: Boolean, lastId: Int): Intent =
            TrendsDetailActivity.newIntent(activity, trendId, isScrollToZan, lastId)

    override fun publishTrendIntent(activity: Activity, url: String, cover: String, title: String): Intent =
            PublishTrendActivity.newIntent(activity, url, cover, title)

    /**
     * Takes the same arguments as publishTrendIntent but goes through the FM-specific factory,
     * appending a fixed 1 as its last argument.
     */
    override fun publishFmToTrend(activity: Activity, url: String, cover: String, title: String) =
            PublishTrendActivity.newIntentForFm(activity, url, cover, title, 1)

    override fun publishArticleToTrend(activity: Activity, url: String, cover: String, title: String) =
            PublishTrendActivity.newIntentForArticle(activity, url, cover, title)

    /**
     * Unlike the other methods, this one accepts any Context, not only an Activity.
     */
    override fun topicDetailIntent(context: Context, isSplash: Boolean, topicId: String): Intent = TopicDetailActivity.newIntent(context, isSplash, topicId)
}

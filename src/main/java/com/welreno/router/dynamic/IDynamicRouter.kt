package com.welreno.router.dynamic

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.welreno.router.iRouter.BaseRouter

/**
 * The trendsDetailIntent overloads add isScrollToZan and then lastId, always in that order.
 * replyId is a String, and its doc gives "0" as the value for all replies. topicDetailIntent takes
 * a Context rather than an Activity, and puts isSplash before topicId, unlike fmDetailIntent. The
 * three publish methods share (url, cover, title), so the method chosen decides the content type.
 */
interface IDynamicRouter : BaseRouter{


    /**
     * 查看主页
     *
     * @param activity
     * @param userId   用户id
     */
    fun  membersIntent(activity: Activity, userId:String):Intent
    /**
     * @param activity
     * @param replyId  假如是楼主的回复 直接查看到对应回复的楼中楼第一个  ，假如是别人的  直接查看到对应回复， 0 则直接是全部回复
     * @param aid
     * @return
     */
    fun  replyInfoIntent(activity: Activity,replyId:String,aid:String):Intent
    /**
     * 根据id获取动态
     * @param activity
     * @param trendId
     * @return
     */
    fun  trendsDetailIntent(activity: Activity, trendId:Int):Intent
    /**
     * 根据id获取动态
     * @param activity
     * @param trendId  消息id
     * @param isScrollToZan 是取点赞   还是回复
     * @return
     */
    fun  trendsDetailIntent(activity: Activity, trendId:Int, isScrollToZan:Boolean):Intent
    /**
     * 根据id获取动态
     * @param activity
     * @param trendId    消息id
     * @param isScrollToZan  是取点赞   还是回复
     * @param lastId     第几楼中楼
     * @return
     */
    fun  trendsDetailIntent(activity: Activity, trendId:Int,isScrollToZan:Boolean, lastId:Int):Intent

    /**
     * 话题圈详情
     * @param context
     * @param topicId  话题id
     * @param isSplash   是否从闪屏  是：true    不是 ：false
     * @return
     */
    fun  topicDetailIntent(context: Context, isSplash:Boolean,topicId:String):Intent

    /**
     *  普通发表动态
     * @param activity
     * @param url
     * @param cover
     * @param title
     */
    fun  publishTrendIntent(activity:Activity,url:String, cover:String, title:String):Intent


    /**
     *上传文章
     * @param activity
     * @param url
     * @param cover
     * @param title // 分享标题
     * @return
     */
    fun  publishArticleToTrend(activity:Activity,url:String, cover:String, title:String):Intent

    /**
     *上传音频内容
     * @param activity
     * @param url
     * @param cover
     * @param title // 分享标题
     * @return
     */
    fun  publishFmToTrend(activity:Activity,url:String, cover:String, title:String):Intent

}

/*
 * Turns a server-supplied type code plus a link string into a screen launch, for ad clicks
 * (advertLink, which needs an Activity to play its fade transition) and home banners
 * (homeBannerLink, which only needs a Context). Both dispatch on type first and, for code "2", on
 * linkUrl as a named destination. Code "10" in both hands linkUrl to jump, which accepts only the
 * ydl-user scheme and passes the parsed Uri to newLink for routing by host and path. ShareData
 * travels alongside: when its share_url is non-empty it is either rebuilt as the H5 page's share
 * data or, for native destinations, read as the id of the item to open.
 */
package com.jalvitra.welreno.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import com.jalvitra.welreno.MainActivity
import com.jalvitra.welreno.R
import com.jalvitra.welreno.router.AppIn
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.welreno.consultant.ExpertSearchActivity
import com.welreno.course.CourseActivity
import com.welreno.course.courseNew.CourseTopicActivity
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity
import com.welreno.dynamic.trendsDetail.TrendsDetailActivity
import com.welreno.fm.FMDetailActivity
import com.welreno.router.RouterManager
import com.welreno.ydlcommon.data.ShareData
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity

/**
 * 广告跳转公用方法
 */
class LinkUrlUtils {
    /**
     * The entry points live in the companion so callers use them without an instance; no state is
     * kept between calls.
     */
    companion object {
        /**
         * An unmatched or null type falls to the else branch and opens MainActivity, while type
         * "9" returns without opening anything.
         */
        fun advertLink(activity: Activity, type: String?, linkUrl: String?, shareData: ShareData?) {
            //点击事件逻辑处理
            when (type) {
                "1" -> {
                    //活动
                    val url = linkUrl!!.split("list".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + "list"

                    val params = H5Params(url, null)
                    // isSplash is set on every H5 launch in advertLink; the homeBannerLink
                    // counterparts leave it unset.
                    params.isSplash = true
                    // Share data is forwarded only when share_url is non-empty, as a new ShareData
                    // built from just its url, title, cover and desc.
                    if (shareData != null && !TextUtils.isEmpty(shareData.share_url)) {
                        val shareData1 = ShareData(shareData.share_url, shareData.title, shareData.cover, shareData.desc)
                        params.shareData = shareData1
                    }
                    NewH5Activity.start(activity, params)

                }
                "2" -> {
                    //首页动态列表、首页热帖、动态详情、FM详情、话题详情、私信页
                    when (linkUrl) {
                        "trend_list" -> {
                            // Each matched linkUrl returns right after launching, so only
                            // unrecognised names reach the MainActivity fallback below.
                            MainActivity.start(activity, 1, "new")
                            // The transition call follows the start call so that it applies to
                            // this launch.
                            activity.overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim)
                            return
                        }
                        "trend_hot" -> {
                            MainActivity.start(activity, 1, "hot")
                            activity.overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim)
                            return
                        }
                        "fm" -> {
                            if (shareData != null && !TextUtils.isEmpty(shareData.share_url)) {
                                // Here share_url carries a numeric id; Integer.valueOf throws
                                // NumberFormatException on non-numeric text, and nothing in this
                                // method catches it.
                                val id = Integer.valueOf(shareData.share_url)
                                activity.startActivity(AppIn.fmDetailIntent(activity, id, true))
                            }
                            return
                        }
                        "active" -> {
                            if (shareData != null && !TextUtils.isEmpty(shareData.share_url)) {
                                val id = Integer.valueOf(shareData.share_url)
                                // Same numeric-id rule as the fm case.
                                TrendsDetailActivity.start(activity, id, true, false, false, false, 0)
                            }
                            return
                        }
                        "listen" -> {
                            //语音咨询
                            RouterManager.getPhoneCallRouter()!!.openConfideHome(activity)
                            return
                        }
                        "ask" -> {
                            // "ask" returns with no launch and also skips the MainActivity
                            // fallback.
                            return
                        }
                        "topic" -> {
                            if (shareData != null && !TextUtils.isEmpty(shareData.share_url)) {
                                // Unlike fm and active, the topic id is passed as the raw string,
                                // not parsed.
                                activity.startActivity(AppIn.topicDetailIntent(activity, true, shareData.share_url!!))
                            }
                            return
                        }
                        else -> {
                        }
                    }

                    // Reached only when linkUrl, including null, matches none of the names above.
                    MainActivity.start(activity)
                    activity.overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim)

                }
                "3" -> {
                    //外链h5
                    val params = H5Params(linkUrl!!, null)
                    params.isSplash = true
                    if (shareData != null && !TextUtils.isEmpty(shareData.share_url)) {
                        val shareData1 = ShareData(shareData.share_url, shareData.title, shareData.cover, shareData.desc)
                        params.shareData = shareData1
                    }
                    NewH5Activity.start(activity, params)
                }
                "4" -> {
                    // Codes "3", "4" and "6" perform the same H5 launch; only "1" rewrites the url
                    // first.
                    val params = H5Params(linkUrl!!, null)
                    params.isSplash = true
                    if (shareData != null && !TextUtils.isEmpty(shareData.share_url)) {
                        val shareData1 = ShareData(
                                shareData.share_url,
                                shareData.title,
                                shareData.cover,
                                shareData.desc)
                        params.shareData = shareData1
                    }
                    NewH5Activity.start(activity, params)
                }
                "5" -> //老师列表
                    ExpertSearchActivity.start(activity, 0, 0, true)
                "6" -> {
                    val params = H5Params(linkUrl!!, null)
                    params.isSplash = true
                    if (shareData != null && !TextUtils.isEmpty(shareData.share_url)) {
                        val shareData1 = ShareData(shareData.share_url, shareData.title, shareData.cover, shareData.desc)
                        params.shareData = shareData1
                    }
                    NewH5Activity.start(activity, params)
                }
                "9" -> //关注
                    return
                "10" ->
                    jump(activity, linkUrl)
                else -> {
                    // Any other type, including null, lands on the main screen with the same fade.
                    MainActivity.start(activity)
                    activity.overridePendingTransition(R.anim.activity_enter_alpha_anim, R.anim.activity_exit_alpha_anim)
                }
            }
        }

        /**
         * Takes a Context rather than an Activity, so no transition is played, and a null, empty
         * or unknown type opens nothing. searchName is used only by code "5".
         */
        fun homeBannerLink(context: Context, type: String?, linkUrl: String?, shareData: ShareData?, searchName: String?) {
            // s and s1 are used only by the "1" branch.
            var s: String
            var s1: String
            if (!TextUtils.isEmpty(type) && type != null) {
                when (type) {
                    "1" -> {
                        //活动
                        if (!TextUtils.isEmpty(linkUrl)) {
                            // Same "list" truncation as advertLink, but here an empty linkUrl
                            // skips the launch instead of throwing.
                            s1 = linkUrl!!
                            s = s1.split("list".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0] + "list"

                            val params = H5Params(s, null)
                            if (shareData != null && !TextUtils.isEmpty(shareData.share_url)) {
                                val shareData1 = ShareData(shareData.share_url, shareData.title, shareData.cover, shareData.desc)
                                params.shareData = shareData1
                            }
                            NewH5Activity.start(context, params)
                        }
                    }
                    "2" -> {
                        when (linkUrl) {
                            "active" -> //动态详情
                                try {

                                    // If shareData or its share_url is null, or the id is not
                                    // numeric, Integer.valueOf throws; the catch logs the stack
                                    // trace and no screen opens.
                                    val id = Integer.valueOf(shareData?.share_url)
                                    TrendsDetailActivity.start(context, id, false, false, false, false, 0)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }

                            "fm" -> {
                                //FM详情
                                val intentfm = Intent(context, FMDetailActivity::class.java)
                                // FLAG_ACTIVITY_NEW_TASK is needed because the Context may not be
                                // an Activity, and Android refuses such a start without it.
                                intentfm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                // Without a share_url the screen still opens, just with no
                                // "bundle" extra. Otherwise the id goes into a nested Bundle under
                                // "id", and a non-numeric share_url throws uncaught.
                                if (shareData != null && !TextUtils.isEmpty(shareData.share_url)) {
                                    val bundle = Bundle()
                                    val id = Integer.valueOf(shareData.share_url)
                                    bundle.putInt("id", id)
                                    intentfm.putExtra("bundle", bundle)
                                }
                                context.startActivity(intentfm)
                            }
                            "listen" -> //语音咨询
                                RouterManager.getPhoneCallRouter()!!.openConfideHome(context)
                            "ask" -> //我要提问页
                                return
                            "topic" -> {
                                //话题详情
                                val intenttc = Intent(context, TopicDetailActivity::class.java)
                                // The topic id is a plain string extra and is null when shareData
                                // is missing.
                                intenttc.putExtra("topic_id", shareData?.share_url)
                                intenttc.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                context.startActivity(intenttc)
                            }
                        }
                    }
                    "3" ->
                        if (type == "3") {
                            //外链h5
                            val params = H5Params(linkUrl!!, null)
                            if (shareData != null && !TextUtils.isEmpty(shareData.share_url)) {
                                val shareData1 = ShareData(shareData.share_url, shareData.title, shareData.cover, shareData.desc)
                                params.shareData = shareData1
                            }
                            NewH5Activity.start(context, params)
                        }
                    "4" -> {
                        // Codes "3", "4" and "6" build the same H5Params from linkUrl, which must
                        // be non-null.
                        val params = H5Params(linkUrl!!, null)
                        if (shareData != null && !TextUtils.isEmpty(shareData.share_url)) {
                            val shareData1 = ShareData(shareData.share_url, shareData.title, shareData.cover, shareData.desc)
                            params.shareData = shareData1
                        }
                        NewH5Activity.start(context, params)
                    }
                    "5" ->
                        //老师列表
                        ExpertSearchActivity.start(context, searchName)
                    "6" -> {
                        val params = H5Params(linkUrl!!, null)
                        if (shareData != null && !TextUtils.isEmpty(shareData.share_url)) {
                            val shareData1 = ShareData(shareData.share_url, shareData.title, shareData.cover, shareData.desc)
                            params.shareData = shareData1
                        }
                        NewH5Activity.start(context, params)
                    }
                    "9" -> {
                        //课程页
                        val intent = Intent(context, CourseActivity::class.java)
                        // The course screen gets an empty bundle, whereas advertLink returns with
                        // no launch for this same code "9".
                        val bundle = Bundle()
                        intent.putExtra("bundle", bundle)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context.startActivity(intent)
                    }
                    "10" -> jump(context, linkUrl)
                    "11" -> YDLRouterManager.router(linkUrl!!)
                }
            }
        }

        /**
         * Only ydl-user links are handled; an empty url or any other scheme returns silently.
         */
        fun jump(context: Context, url: String?) {
            if (!TextUtils.isEmpty(url)) {
                val uri = Uri.parse(url)
                if (uri != null && uri.scheme == "ydl-user") {
                    newLink(context, uri)
                }
            }
        }

        fun newLink(context: Context, uri: Uri) {
            val host = uri.host
            when (host) {
                "course" -> {
                    val path = uri.path
                    if ("/special" == path) {// 课程专题
                        val id = uri.getQueryParameter("id")
                        // A missing or empty id query parameter opens nothing.
                        if (!TextUtils.isEmpty(id)) {
                            CourseTopicActivity.start(context, id)
                        }
                    }
                }
            }
        }
    }

}

/*
 * Handles a tap on a home consultation category. categoryClick logs the click to two analytics
 * tools, then routes by the category's type to a topic detail screen, the phone call screen or
 * gotToSearch. gotToSearch handles types 1 and 2, choosing between an H5 category page and an
 * expert search by the category title.
 */
package com.jalvitra.welreno.home.event

import android.content.Context
import android.content.Intent
import com.jalvitra.welreno.home.AskCategory
import com.welreno.consultant.ExpertSearchActivity
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity
import com.welreno.phonecall.PhoneCallActivity
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.router.YdlCommonOut
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.utils.UMEventUtils

class HomePagerEventImpl(mContext: Context): IHomePageEvent {
    var context: Context? = mContext
    override fun categoryClick(data: AskCategory) {
        // Records a modelClick point with the title, or an empty string when it is null, and the
        // category id.
        BuryPointUtils.getInstance().createMap().put("model_name",if(data.cate_title==null) "" else data.cate_title).put("model_ID",data.cate_id).burryPoint("modelClick")
        UMEventUtils.umEvent("首页咨询分类点击", "分类id", data.cate_id.toString())
        UMEventUtils.umEvent("首页咨询分类点击", "分类名称", data.cate_title)
        val type = data.type
        // Types other than 1 to 4 are logged but open nothing.
        when (type) {
            1 -> {

                gotToSearch(data) //咨询师列表
            }
            2 -> {
                gotToSearch(data)
            }
            3 -> {
                val intent =  Intent(context, TopicDetailActivity::class.java)
                intent.putExtra("topic_id", data.cate_id.toString())
                // NEW_TASK lets startActivity run from a context that is not an Activity, such as
                // the application context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.context!!.startActivity(intent)
            }
            4 -> {
                val intent1 =  Intent(context, PhoneCallActivity::class.java)
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                this.context!!.startActivity(intent1)
            }
        }
    }
    fun gotToSearch(data: AskCategory) {
        // Drops one trailing question mark from the url, changing the passed category in place, so
        // the caller's object keeps the trimmed value.
        if (data.url.endsWith("?")) {
            data.url = data.url.substring(0, data.url.length - 1)
        }
        if ("全部类别" == data.cate_title || "全部分类" == data.cate_title) {
            val params = H5Params(YdlCommonOut.API_HOST_H5 + "experts/cates", null)
            NewH5Activity.start(context,params)
        } else {
            UMEventUtils.um_search(context)
            ExpertSearchActivity.start(context!!,data.cate_id,data.cate_title,0)
        }
    }
}

/*
 * Handles taps on the test home screen. Most handlers log UMEventUtils analytics first, and item
 * clicks also record a BuryPointUtils point, before they navigate. Banner, carousel, daily and
 * recommended clicks share one private link router that picks a route from the URL prefix. The
 * other handlers open search, the category list, login or an H5 page straight from the stored
 * context.
 */
package com.welreno.tests.home.event

import android.app.Activity
import android.content.Context
import android.net.Uri
import com.obtenia.ydl_router.manager.YDLRouterManager
import com.obtenia.ydl_router.manager.YDLRouterParams
import com.welreno.router.RouterManager
import com.welreno.tests.list.view.TestCategoryListActivity
import com.welreno.tests.router.TestsIn
import com.welreno.tests.search.TestSearchActivity
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.tool.BuryPointUtils
import com.welreno.ydlcommon.utils.UMEventUtils

class TestHomeEventImpl(mContext: Context) : ITestHomeEvent {
     /**
      * Navigation calls use context!!, so this must be non-null whenever a handler runs.
      */
     var  context: Context? = mContext

    override fun jumpMine() {
        UMEventUtils.umEvent("测评主页个人中心图标点击","","")
        UMEventUtils.click_personal(javaClass.simpleName)
        if (!TestsIn.isLogin()) {
            // The login intent needs an Activity, so here the context must be an Activity or the
            // cast throws ClassCastException.
            context!!.startActivity(TestsIn.loginWayIntent(context as Activity))
        } else {
            val testParam = H5Params(url = "${YdlRetrofitUtils.YDL_H5 }orderList", title = "测试记录")
            NewH5Activity.start(context, testParam)
        }
    }

    override fun jumpSearch() {
        UMEventUtils.umEvent("测评主页搜索","","")
        UMEventUtils.click_search(javaClass.simpleName)
        TestSearchActivity.start(context!!)
    }

    override fun bannerClick(linkUrl: String?, position: Int, title: String?) {
        UMEventUtils.umEvent("测评主页banner点击", "banner链接", linkUrl)
        UMEventUtils.umEvent("测评主页banner点击", "banner标题", title)
        UMEventUtils.click_banner(javaClass.simpleName)
        BuryPointUtils.getInstance().createMap().put("position", position).put("title",title).burryPoint("ceping_banner")
        link(linkUrl)
    }

    override fun categoryClick(tabName: String?, position: Int, title: String?, id: String?) {
        UMEventUtils.umEvent("测评主页测评分类点击", "分类名称", title)
        UMEventUtils.umEvent("测评主页测评分类点击", "分类id", id)
        // The event name is tabName appended to click_category_. For example, "love" gives
        // click_category_love, and a null tabName gives click_category_null.
        UMEventUtils.click_category_btn(javaClass.simpleName, "click_category_" + tabName)
        BuryPointUtils.getInstance().createMap().put("position", position).put("title", title).burryPoint("ceping_icon")
        TestCategoryListActivity.start(context!!, tabName)
    }

    override fun realTestClick(linkUrl: String?, title: String?) {
        UMEventUtils.umEvent("测评主页轮播点击", "轮播信息", title)
        BuryPointUtils.getInstance().createMap().put("title", title).burryPoint("ceping_current")
        link(linkUrl)
    }

    override fun dailyClick(linkUrl: String?, position: Int, title: String?) {
        UMEventUtils.umEvent("测评主页每日精选点击", "每日精选名称", title)
        UMEventUtils.umEvent("测评主页每日精选点击", "每日精选链接", linkUrl)
        UMEventUtils.click_banner(javaClass.simpleName)
        BuryPointUtils.getInstance().createMap().put("position", position).put("title", title).burryPoint("ceping_Featured")
        link(linkUrl)
    }

    override fun recommendedClick(linkUrl: String?, position: Int, title: String?) {
        UMEventUtils.umEvent("测评主页热门推荐点击", "热门推荐链接", linkUrl)
        UMEventUtils.umEvent("测评主页热门推荐点击", "热门推荐标题", title)
        UMEventUtils.click_recommend(javaClass.simpleName)
        BuryPointUtils.getInstance().createMap().put("position", position).put("title", title).burryPoint("ceping_recommend")
        link(linkUrl)
    }

    private fun link(linkUrl: String?) {
        // Null or empty links return here, so the click is still logged but goes nowhere.
        if (linkUrl.isNullOrEmpty()) {
            return
        }
        linkUrl?.let {
            // The prefix picks the route: app links are parsed here, and http links (https too)
            // open through the H5 route. Anything else is handed to YDLRouterManager unchanged.
            if (linkUrl.startsWith("app")) {
                val uri = Uri.parse(linkUrl)
                when (uri.host) {
                    "ceshi" -> {
                        val id = uri.getQueryParameter("id")
                        // A missing id becomes an empty string, and if getTestsRouter returns null
                        // the jump is skipped.
                        RouterManager.getTestsRouter()?.testDetailH5(id.orEmpty())
                    }
                    else -> {
                    }
                }
            } else if (linkUrl.startsWith("http")) {
                YDLRouterManager.router("ydl-user://h5/h5", YDLRouterParams().putExtra("url", linkUrl), "")
            } else {
                YDLRouterManager.router(linkUrl)
            }
        }
    }

    override fun selectAll() {
        // Opens the category list with no tab name and, unlike the other handlers, logs no
        // analytics.
        TestCategoryListActivity.start(context!!)
    }
}

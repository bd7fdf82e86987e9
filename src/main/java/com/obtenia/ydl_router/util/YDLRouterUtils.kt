/*
 * Static helpers for YDLRouterManager: scheme checks against prefix fields that can be reassigned,
 * building the params query text, and starting a view activity for other-app routes.
 */
package com.obtenia.ydl_router.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import java.net.URLEncoder
import com.obtenia.ydl_router.manager.YDLRouterParams
import com.welreno.ydlcommon.app.YdlCommonApp

/**
 * 路由工具类
 */
class YDLRouterUtils private constructor() {

    companion object {

        /**
         * 路由跳转地址
         */
        var ydlRouterUrl = "ydl-user://"
        var ydlRouterUrl2 = "ydl-zixun://"
        var ydlRouterUrl3 = "ydl-test://"
        var ydlHaoShiRouterUrl = "haoshi://"

        /**
         * 验证路由地址
         */
        fun isRouterUrl(url: String): Boolean {
            if (TextUtils.isEmpty(url)) {
                return false
            }
            return when {
                url.startsWith(ydlRouterUrl, ignoreCase = true) -> true
                url.startsWith(ydlRouterUrl2, ignoreCase = true) -> true
                url.startsWith(ydlRouterUrl3, ignoreCase = true) -> true
                else -> false
            }
        }

        /**
         * 验证好食路由地址
         */
        fun isHaoShiRouterUrl(url: String): Boolean {
            if (TextUtils.isEmpty(url)) {
                return false
            }
            return when {
                url.startsWith(ydlHaoShiRouterUrl, ignoreCase = true) -> true
                else -> false
            }
        }

        /**
         * 遍历map, 拼接成params参数
         */
        fun ergodic(params: YDLRouterParams?): String {
            if (params == null) {
                return ""
            }
            val sb = StringBuffer()
            if (params.extra.isNotEmpty()) {
                sb.append("?params={")
                var index = 0
                val count: Int = params.extra.size
                for ((key, value) in params.extra) {
                    // Keys go in unchanged and values are URL-encoded as UTF-8, so orderId=a b
                    // gives ?params={'orderId':'a+b'}. Pairs follow the map's iteration order.
                    // Null or empty params give an empty string.
                    sb.append("'").append(key).append("'").append(":'").append(URLEncoder.encode(value.toString(), "UTF-8"))
                    // Every pair but the last closes with a quote and a comma; the last closes
                    // with a bare quote.
                    if (index + 1 < count) {
                        sb.append("',")
                    } else {
                        sb.append("'")
                    }
                    index++
                }
                sb.append("}")
            }
            return sb.toString()
        }

        /**
         * 其他app的跳转没有方法名，直接打开解析出的地址
         */
        fun openOtherApp(uri: Uri?) {
            try {
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity. A null uri does nothing, and a missing target app is silently ignored.
                uri?.let { YdlCommonApp.app.startActivity(Intent(Intent.ACTION_VIEW, it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            } catch (e: ActivityNotFoundException) {
                // 没有装能打开它的app
            }
        }

    }

}

/*
 * Checks that a URL uses a router scheme, adds optional params and a callback as query text, and
 * hands the result to invoke. invoke either opens another app or dispatches through
 * YDLRouterAnalysis. Each router overload returns false for an empty or unrecognised URL. It
 * returns true once dispatch is tried, whether or not a handler ran.
 */
package com.obtenia.ydl_router.manager

import android.text.TextUtils
import com.obtenia.ydl_router.util.YDLRouterParamsUrls
import com.obtenia.ydl_router.util.YDLRouterUtils

/**
 * 路由管理器
 */
class YDLRouterManager {

    companion object {
        /**
         * 路由跳转
         */
        fun router(url: String?): Boolean {
            if (TextUtils.isEmpty(url)) {
                return false
            }

            if (!YDLRouterUtils.isRouterUrl(url!!)) {
                return false
            }

            invoke(url)
            return true
        }

        fun router(url: String?, params: YDLRouterParams?): Boolean {
            if (TextUtils.isEmpty(url)) {
                return false
            }

            if (!YDLRouterUtils.isRouterUrl(url!!)) {
                return false
            }

            invoke(url + YDLRouterUtils.ergodic(params))
            return true
        }

        fun router(url: String?, params: YDLRouterParams?, callBack: String?): Boolean {
            if (TextUtils.isEmpty(url)) {
                return false
            }

            if (!YDLRouterUtils.isRouterUrl(url!!)) {
                return false
            }

            val query = YDLRouterUtils.ergodic(params)
            // With an empty query and callBack cb this gives url?callback=cb. With params it gives
            // url?params={...}&callback=cb. A null callBack is written as the text null.
            invoke(url + query + (if (TextUtils.isEmpty(query)) "?" else "&") + "callback=" + callBack)
            return true
        }

        private fun invoke(url: String) {
            val routerParamsUrls = YDLRouterParamsUrls(url)
            if (routerParamsUrls.isOtherApp()) {
                YDLRouterUtils.openOtherApp(routerParamsUrls.otherAppUri)
                return
            }
            //解析跳转
            YDLRouterAnalysis.instance.routerInvoke(routerParamsUrls)
        }
    }
}

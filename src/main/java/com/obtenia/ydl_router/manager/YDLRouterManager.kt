package com.obtenia.ydl_router.manager

import android.content.ActivityNotFoundException
import android.content.Intent
import android.text.TextUtils
import com.obtenia.ydl_router.util.YDLRouterParamsUrls
import com.obtenia.ydl_router.util.YDLRouterUtils
import com.welreno.ydlcommon.app.YdlCommonApp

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
            invoke(url + query + (if (TextUtils.isEmpty(query)) "?" else "&") + "callback=" + callBack)
            return true
        }

        private fun invoke(url: String) {
            val routerParamsUrls = YDLRouterParamsUrls(url)
            // 其他app的跳转没有方法名，直接打开解析出的地址
            if (routerParamsUrls.isOtherApp()) {
                try {
                    routerParamsUrls.otherAppUri?.let { YdlCommonApp.app.startActivity(Intent(Intent.ACTION_VIEW, it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                } catch (e: ActivityNotFoundException) {
                    // 没有装能打开它的app
                }
                return
            }
            //解析跳转
            YDLRouterAnalysis.instance.routerInvoke(routerParamsUrls)
        }
    }
}

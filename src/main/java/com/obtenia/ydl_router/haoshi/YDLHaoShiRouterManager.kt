/*
 * Entry point for URLs handled by this module. router rejects empty or non-matching URLs without
 * parsing them. For any other URL, invoke parses it once with YDLHaoShiRouterParamsUrls and then
 * either opens another app or hands the parsed result to YDLRouterAnalysis.
 */
package com.obtenia.ydl_router.haoshi

import android.text.TextUtils
import com.obtenia.ydl_router.manager.YDLRouterAnalysis
import com.obtenia.ydl_router.util.YDLRouterUtils

/**
 * 处理好市的路由操作
 */
class YDLHaoShiRouterManager {
    companion object {

        /**
         * 开启路由跳转
         * @return ture 表示此url属于YDLHaoShiRouterManager管理，false表示不属于
         */
        fun router(url: String?): Boolean{

            // Returning false here and on the next check means nothing is parsed and nothing
            // navigates.
            if(TextUtils.isEmpty(url)){
                return false
            }
            if(!YDLRouterUtils.isHaoShiRouterUrl(url!!)){
                return false
            }
            invoke(url)
            return true

        }

        /**
         * 分发路由跳转
         */
        private fun invoke(url: String) {

            var routerParamsUrls = YDLHaoShiRouterParamsUrls(url)
            // URLs whose host is "app" stop here after opening the other app's Uri, so they never
            // reach YDLRouterAnalysis.
            if (routerParamsUrls.isOtherApp) {
                YDLRouterUtils.openOtherApp(routerParamsUrls.otherAppUri)
                return
            }
            YDLRouterAnalysis.instance.routerHaoShiInvoke(routerParamsUrls)



        }



    }




}

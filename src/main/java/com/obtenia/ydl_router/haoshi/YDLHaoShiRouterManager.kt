package com.obtenia.ydl_router.haoshi

import android.content.ActivityNotFoundException
import android.content.Intent
import android.text.TextUtils
import com.obtenia.ydl_router.manager.YDLRouterAnalysis
import com.obtenia.ydl_router.util.YDLRouterUtils
import com.welreno.ydlcommon.app.YdlCommonApp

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
            // 其他app的跳转没有方法名，直接打开解析出的地址
            if (routerParamsUrls.isOtherApp) {
                try {
                    routerParamsUrls.otherAppUri?.let { YdlCommonApp.app.startActivity(Intent(Intent.ACTION_VIEW, it).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                } catch (e: ActivityNotFoundException) {
                    // 没有装能打开它的app
                }
                return
            }
            YDLRouterAnalysis.instance.routerHaoShiInvoke(routerParamsUrls)



        }



    }




}

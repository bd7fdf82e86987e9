/*
 * Builds the WeChat Open SDK API object for the running app and registers it under an app ID
 * chosen by the suffix of the app's package name. The object is returned whether or not a suffix
 * matched.
 */
package com.welreno.ydlcommon.pay

import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.welreno.ydlcommon.app.YdlCommonApp

object YdlWXAPIFactory {
    fun createWXAPI(): IWXAPI {
        // No app ID is passed at creation, so the only ID this object gets is the one from
        // registerApp below.
        val msgApi = WXAPIFactory.createWXAPI(YdlCommonApp.app, null)
        val packageName = YdlCommonApp.app.packageName
        // 将该app注册到微信
        if (packageName.endsWith("welreno")) {
            msgApi.registerApp("WX_APP_ID_1")
        } else if (packageName.endsWith("welreno_atk_3")) {
            msgApi.registerApp("WX_APP_ID_2")
        } else if (packageName.endsWith("welreno_atk4")) {
            msgApi.registerApp("WX_APP_ID_3")
        } else if (packageName.endsWith("welreno_atk5")) {
            msgApi.registerApp("WX_APP_ID_4")
        } else if (packageName.endsWith("welreno_atk6")) {
            msgApi.registerApp("WX_APP_ID_5")
        } else if (packageName.endsWith("welreno_atk7")) {
            msgApi.registerApp("WX_APP_ID_6")
        } else if (packageName.endsWith("xinlizixun")) {
            msgApi.registerApp("WX_APP_ID_7")
        }

        // If the package name ends with none of the listed suffixes, the API object comes back
        // without registerApp having been called.
        return msgApi
    }
}

package com.jalvitra.welreno

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.jalvitra.welreno.router.AppRouterImpl
import com.jalvitra.welreno.router.YdlCommonRouteImpl
import com.welreno.router.RouterEnum
import com.welreno.router.RouterManager
import com.welreno.ydlcommon.YdlBuryPointUtil
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.router.YdlCommonRouterManager

/**
 * The application: the initialisation the modules expect before their first use.
 */
open class WelrenoApp : Application() {

    override fun onCreate() {
        super.onCreate()
        YdlCommonApp.initApp(this)
        ARouter.init(this)
        YdlCommonRouterManager.initYdlCommonRoute(YdlCommonRouteImpl())
        RouterManager.registerRouter(AppRouterImpl(), RouterEnum.APP)
        // Each module's router: its part adds its RouterManager.registerRouter(...) line here.
        YdlBuryPointUtil.init(this)
        JPushManager.init(this)
    }
}

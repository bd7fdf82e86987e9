package com.jalvitra.welreno

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.welreno.dynamic.router.DynamicRouterImp
import com.welreno.im.ImApplication
import com.welreno.fm.router.FmRouterImp
import com.welreno.im.router.IMRouterImp
import com.welreno.router.RouterEnum
import com.welreno.router.RouterManager
import com.welreno.user.route.UserRouterImp
import com.welreno.ydlcommon.YdlBuryPointUtil
import com.welreno.ydlcommon.app.YdlCommonApp

/**
 * The application: the initialisation the modules expect before their first use.
 */
open class WelrenoApp : Application() {

    override fun onCreate() {
        super.onCreate()
        YdlCommonApp.initApp(this)
        ARouter.init(this)
        // YdlCommonRouterManager.initYdlCommonRoute(YdlCommonRouteImpl()) and
        // RouterManager.registerRouter(AppRouterImpl(), RouterEnum.APP) come in with the parts they need.
        // Each module's router: its part adds its RouterManager.registerRouter(...) line here.
        RouterManager.registerRouter(IMRouterImp(), RouterEnum.IM)
        RouterManager.registerRouter(DynamicRouterImp(), RouterEnum.DYNAMIC)
        RouterManager.registerRouter(UserRouterImp(), RouterEnum.USER)
        RouterManager.registerRouter(FmRouterImp(), RouterEnum.FM)
        YdlBuryPointUtil.init(this)
        ImApplication.onCreate(this, MainActivity::class.java)
        JPushManager.init(this)
    }
}

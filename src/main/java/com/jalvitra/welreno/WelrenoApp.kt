package com.jalvitra.welreno

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.welreno.dynamic.router.DynamicRouterImp
import com.welreno.im.ImApplication
import com.welreno.fm.router.FmRouterImp
import com.welreno.course.router.CourseRouterImp
import com.welreno.consultant.router.ConsultantRouterImp
import com.welreno.im.router.IMRouterImp
import com.welreno.phonecall.router.PhoneCallImp
import com.jalvitra.welreno.router.AppRouterImpl
import com.jalvitra.welreno.router.YdlCommonRouteImpl
import com.welreno.router.RouterEnum
import com.welreno.router.RouterManager
import com.welreno.tests.router.TestsRouterImp
import com.welreno.user.route.UserRouterImp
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
        RouterManager.registerRouter(IMRouterImp(), RouterEnum.IM)
        RouterManager.registerRouter(DynamicRouterImp(), RouterEnum.DYNAMIC)
        RouterManager.registerRouter(TestsRouterImp(), RouterEnum.TESTS)
        RouterManager.registerRouter(UserRouterImp(), RouterEnum.USER)
        RouterManager.registerRouter(FmRouterImp(), RouterEnum.FM)
        RouterManager.registerRouter(CourseRouterImp(), RouterEnum.COURSE)
        RouterManager.registerRouter(PhoneCallImp(), RouterEnum.PHONECALL)
        RouterManager.registerRouter(ConsultantRouterImp(), RouterEnum.CONSULTANT)
        YdlBuryPointUtil.init(this)
        ImApplication.onCreate(this, MainActivity::class.java)
        JPushManager.init(this)
    }
}

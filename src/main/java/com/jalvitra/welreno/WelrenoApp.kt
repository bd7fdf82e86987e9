package com.jalvitra.welreno

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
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
import com.welreno.user.UserHelper
import com.welreno.user.route.UserRouterImp
import com.welreno.user.safePrivate.FingerPrintCheckActivity
import com.welreno.user.safePrivate.FingerPrintUtil
import com.welreno.user.safePrivate.HandUnlockCheckActivity
import com.welreno.ydlcommon.YdlBuryPointUtil
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.router.YdlCommonRouterManager

/**
 * The application: the initialisation the modules expect before their first use, and the app lock
 * asked for when the app comes to the front.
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
        registerActivityLifecycleCallbacks(AppLock())
    }

    /**
     * Counts the started activities: when the first one starts (the app comes to the front) with a lock set
     * and the last unlock long ago, the lock screen comes over it. On the first start of the process it
     * stands in for the launch (isFromBackground false: the unlocked lock starts the splash again), so the
     * activity it comes over ends.
     */
    private class AppLock : ActivityLifecycleCallbacks {
        private var started = 0
        private var launched = false

        override fun onActivityStarted(activity: Activity) {
            if (started++ == 0 && activity !is HandUnlockCheckActivity && activity !is FingerPrintCheckActivity
                    && UserHelper.isLogin() && FingerPrintUtil.instance().isShowActivity()) {
                // a gesture set: its screen (which offers the fingerprint too when that is on); else the fingerprint's
                val lock = if (FingerPrintUtil.instance().getHandPass() != "") HandUnlockCheckActivity::class.java else FingerPrintCheckActivity::class.java
                activity.startActivity(Intent(activity, lock).putExtra("isFromBackground", launched))
                if (!launched) activity.finish()
            }
            launched = true
        }

        override fun onActivityStopped(activity: Activity) {
            started--
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}

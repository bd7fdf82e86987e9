package com.welreno.user

import android.os.Looper
import com.obtenia.pushserver.pushagent.YdlPushAgent
import com.obtenia.pushserver.pushagent.network.pack.RegisterEventBean
import com.welreno.router.RouterEnum
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
import com.welreno.user.route.UserRouterImp
import com.welreno.ydlcommon.app.YdlCommonApp
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the app's Application does before these screens start (WelrenoApp is not on main yet), and a wait. */
object AppStart {
    fun start(): UserRouterImp {
        LocalServer.start()
        val app = RuntimeEnvironment.application
        YdlCommonApp.initApp(app)
        // the user allows what the login screen asks for
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        // YdlBuryPointUtil.init(app) does this once the app's common router is registered
        YdlPushAgent.init(RegisterEventBean().apply { appId = app.packageName; uid = "0" }, false)
        val router = UserRouterImp()
        RouterManager.registerRouter(router, RouterEnum.USER)
        return router
    }

    fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }
}

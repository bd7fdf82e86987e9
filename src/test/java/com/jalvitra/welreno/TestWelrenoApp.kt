package com.jalvitra.welreno

import android.os.Looper
import android.view.WindowManagerGlobal
import butterknife.internal.DebouncingOnClickListener
import com.alibaba.android.arouter.core.LogisticsCenter
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.utils.Utils
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The host's part for the tests and the start command: Robolectric creates this class in place of the
 * manifest's WelrenoApp (its "Test" + application name rule). Before the app's own onCreate runs, the
 * stand-in servers are started and the app is pointed at them, so its first request and its push agent's
 * connection already go to 127.0.0.1. ARouter finds its generated route tables by scanning the APK's dex files,
 * which Robolectric has none of; so they are registered here as ARouter's register plugin does it in a build
 * (LogisticsCenter.register of the generated roots, then the interceptor service of afterInit).
 */
class TestWelrenoApp : WelrenoApp(), TestLifecycleApplication {

    override fun onCreate() {
        LocalServer.start()
        super.onCreate()
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java).apply { isAccessible = true }
        for (table in listOf("Root\$\$app", "Providers\$\$app", "Root\$\$arouterapi", "Providers\$\$arouterapi")) {
            register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$table")
        }
        val aRouter = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        aRouter.getDeclaredMethod("afterInit").apply { isAccessible = true }.invoke(null)
        // ARouter.init keeps the first Application of the JVM; a process has one, so a navigation without a context
        // (ARouter.getInstance().build(path).navigation()) starts from this test's Application, as ARouter.init set it.
        aRouter.getDeclaredField("mContext").apply { isAccessible = true }.set(null, this)
        // A process starts its click guards anew; the test JVM keeps them, and each test's clock starts at the
        // same time: the fast-click time and ButterKnife's re-enable (posted in an earlier test's dropped queue).
        Utils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    /**
     * A server answer still on its way when a test ends is posted to the main looper, which outlives the test; the
     * next test's start runs that queue before its app stands. Run such answers now, until 100 ms pass with none.
     * Then the test's windows are closed, as a process's end closes them: a later tick (a banner's timer, a countdown)
     * that changes one of their views would otherwise post a frame that the next test's start draws with no app.
     */
    override fun afterTest(method: Method) {
        var quiet = 0
        for (i in 0 until 50) {
            Thread.sleep(20)
            val looper = shadowOf(Looper.getMainLooper())
            if (looper.isIdle) quiet++ else { looper.idle(); quiet = 0 }
            if (quiet == 5) break
        }
        val windows = WindowManagerGlobal.getInstance()
        windows.windowViews.forEach { windows.removeView(it, true) }
    }
}

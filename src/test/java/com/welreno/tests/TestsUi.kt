package com.welreno.tests

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.pushserver.pushagent.YdlPushAgent
import com.obtenia.pushserver.pushagent.network.pack.RegisterEventBean
import com.welreno.router.RouterEnum
import com.welreno.router.RouterManager
import com.welreno.tests.router.TestsRouterImp
import com.welreno.ydlcommon.app.YdlCommonApp
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests of this part share: waiting for the local server's answers, reading the screen, following starts. */
object TestsUi {
    /** What the Application class (WelrenoApp, branch start) does for this part, until it is on main. */
    fun startApp() {
        val app = RuntimeEnvironment.getApplication()
        YdlCommonApp.initApp(app)
        // ARouter reads the version name, which the manifest gains with the start part
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "1.0"
        ARouter.init(app)
        RouterManager.registerRouter(TestsRouterImp(), RouterEnum.TESTS)
        // YdlBuryPointUtil.init(app) registers the push agent once the common router (start) is there
        YdlPushAgent.init(RegisterEventBean().apply { appId = app.packageName }, false)
    }

    /** Runs the main looper until cond holds (requests run on Rx's io threads against the local server). */
    fun waitUntil(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The texts of the shown TextViews under a view, in tree order. */
    fun texts(v: View?): List<String> {
        val out = ArrayList<String>()
        fun walk(x: View?) {
            if (x == null || x.visibility != View.VISIBLE) return
            if (x is TextView && x.text.isNotEmpty()) out.add(x.text.toString())
            if (x is ViewGroup) for (i in 0 until x.childCount) walk(x.getChildAt(i))
        }
        walk(v)
        return out
    }

    fun texts(a: Activity): List<String> = texts(a.window.decorView)

    /** An intent for a screen, as the routes' targets are started (ARouter finds no route tables under Robolectric). */
    fun intent(cls: Class<out Activity>): Intent = Intent(RuntimeEnvironment.getApplication(), cls)

    /** The next activity the app asked Android to start, or null. */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Starts the activity an intent names, as Android would, and lets the main looper run. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> launch(intent: Intent): T {
        val cls = Class.forName(intent.component!!.className) as Class<T>
        val a = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return a
    }
}

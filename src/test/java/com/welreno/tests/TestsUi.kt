package com.welreno.tests

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParser
import com.welreno.router.RouterManager
import com.welreno.router.user.UserResponse
import com.welreno.testsupport.LocalServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the tests of this part share: waiting for the local server's answers, reading the screen, following starts. */
object TestsUi {
    /** Before each test: the local server, nobody signed in (the user part keeps the user; the common route reads it). */
    fun setUp() {
        LocalServer.start()
        RouterManager.getUserRouter()!!.setUserResponse(UserResponse())
    }

    /** Opens an ARouter path as the app's links do (TestWelrenoApp has registered the route tables). */
    fun route(path: String, build: Postcard.() -> Unit = {}): Intent {
        ARouter.getInstance().build(path).apply(build).navigation(RuntimeEnvironment.getApplication())
        return nextStarted() ?: throw AssertionError("$path started nothing")
    }

    /** A user on the local server with a token, signed in (as the user part's login keeps it); returns the uid. */
    fun signIn(name: String): String {
        val uid = JsonParser().parse(LocalServer.add("""{"table":"users","name":"$name"}""")).asJsonObject["id"].asString
        LocalServer.add("""{"table":"tokens","token":"tests$uid","uid":"$uid"}""")
        RouterManager.getUserRouter()!!.setUserResponse(UserResponse().also { r ->
            r.uid = uid
            r.accessToken = "tests$uid"
            r.userInfo = r.UserInfo().also { it.uid = uid; it.accessToken = "tests$uid"; it.nick_name = name }
        })
        return uid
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

package com.welreno.course

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.welreno.router.RouterManager
import com.welreno.router.user.UserResponse
import com.welreno.testsupport.LocalServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the course tests share: waiting for the local server, reading the screen, following starts, signing in. */
object CourseUi {
    /** Each test's start: the local server (TestWelrenoApp points ARouter at this test's Application). */
    fun start() {
        LocalServer.start()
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

    /**
     * Signs a user in with a token the local server knows, as a log-in leaves it, through the user part's router
     * (which the common route reads). uid null: a new user on the server with that balance; else that seeded user.
     * Returns the uid.
     */
    fun signIn(uid: String? = null, balance: Int = 0): String {
        val id = uid ?: JsonParser().parse(LocalServer.add("""{"table":"users","name":"课程用户","balance":$balance}""")).asJsonObject["id"].asString
        LocalServer.add("""{"table":"tokens","token":"tkcourse$id","uid":"$id"}""")
        val response = UserResponse()
        response.uid = id
        response.accessToken = "tkcourse$id"
        response.userInfo!!.uid = id
        response.userInfo!!.accessToken = "tkcourse$id"
        response.userInfo!!.nick_name = "小明"
        RouterManager.getUserRouter()!!.setUserResponse(response)
        return id
    }

    /** Signs whoever an earlier test left signed in out, as the app's log-out does. */
    fun signOut() {
        RouterManager.getUserRouter()!!.clearUserInfo()
    }
}

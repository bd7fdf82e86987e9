package com.welreno.course

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.welreno.router.RouterManager
import com.welreno.router.user.UserResponse
import com.welreno.testsupport.LocalServer
import org.junit.Assume
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the course tests share: waiting for the local server, reading the screen, following starts, signing in. */
object CourseUi {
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

    /** Skips a test whose path asks the user part's router while the Application does not register it yet. */
    fun assumeUserRouter() {
        Assume.assumeTrue("the user part's router is not registered yet",
                runCatching { RouterManager.getUserRouter() }.getOrNull() != null)
    }

    /**
     * Signs the seeded user 1 in with a token the local server knows, as a log-in leaves it. The user part's
     * router does that; until the Application registers it, a test that needs a signed-in user is skipped.
     */
    fun signIn() {
        assumeUserRouter()
        LocalServer.add("""{"table":"tokens","token":"tkcourse1","uid":"1"}""")
        val response = UserResponse()
        response.uid = "1"
        response.accessToken = "tkcourse1"
        response.userInfo!!.uid = "1"
        response.userInfo!!.nick_name = "小明"
        RouterManager.getUserRouter()!!.setUserResponse(response)
    }
}

package com.welreno.dynamic

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.welreno.router.RouterManager
import com.welreno.router.user.UserResponse
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Signs a user in through the app's user part, as the login leaves it. */
object DynamicTestSupport {
    fun id(json: String): String = JsonParser().parse(json).asJsonObject["id"].asString

    /** Signs in a new user (null: nobody signed in). Returns the user's id. */
    fun start(userName: String?, balance: Int = 0): String? {
        val uid = userName?.let { id(LocalServer.add("""{"table":"users","name":"$it","head":"","balance":$balance}""")) }
        uid?.let { LocalServer.add("""{"table":"tokens","token":"dyn$it","uid":"$it"}""") }
        // signs in through the user part as the login leaves it (the registered YdlCommonRouteImpl reads it)
        RouterManager.getUserRouter()!!.setUserResponse(UserResponse().also { r ->
            r.uid = uid; r.accessToken = uid?.let { "dyn$it" }
            uid?.let { r.userInfo = r.UserInfo().apply { this.uid = it; accessToken = "dyn$it"; nick_name = userName; user_name = userName; phone = "13900000000" } }
        })
        return uid
    }

    /** The activity the app asked Android to start last, created and shown. */
    fun <T : Activity> next(cls: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** The texts of the shown TextViews under root. */
    fun texts(root: View): List<String> = views(root) { it is TextView && it.isShown }.map { (it as TextView).text.toString() }

    fun views(root: View, match: (View) -> Boolean): List<View> {
        val out = ArrayList<View>()
        if (match(root)) out.add(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) out.addAll(views(root.getChildAt(i), match))
        return out
    }

    fun shows(a: Activity, text: String) = texts(a.window.decorView).any { it.contains(text) }

    /** Every view under root with this id (pages of a pager each hold their own). */
    fun views(root: android.view.View, id: Int): List<android.view.View> {
        val out = ArrayList<android.view.View>()
        if (root.id == id) out.add(root)
        if (root is android.view.ViewGroup) for (i in 0 until root.childCount) out.addAll(views(root.getChildAt(i), id))
        return out
    }

    fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

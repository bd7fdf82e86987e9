package com.welreno.dynamic

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.internal.DebouncingOnClickListener
import com.google.gson.JsonParser
import com.welreno.router.user.UserResponse
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.router.IYdlCommonRouter
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.router.YdlUserInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** Signs a user in through the app's user router; the common router stands in for the start's (not registered yet). */
object DynamicTestSupport {
    fun id(json: String): String = JsonParser().parse(json).asJsonObject["id"].asString

    /** Signs in a new user (null: nobody signed in). Returns the user's id. */
    fun start(userName: String?, balance: Int = 0): String? {
        // a click's re-enable that ButterKnife posted in an earlier test never ran (its queue was dropped)
        DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
        val uid = userName?.let { id(LocalServer.add("""{"table":"users","name":"$it","head":"","balance":$balance}""")) }
        uid?.let { LocalServer.add("""{"table":"tokens","token":"dyn$it","uid":"$it"}""") }
        // signs in through the user router the app registered (UserResponse.userInfo's setter hands it over)
        UserResponse().apply {
            this.uid = uid; accessToken = uid?.let { "dyn$it" }
            userInfo = uid?.let { UserResponse().UserInfo().apply { this.uid = it; accessToken = "dyn$it"; user_name = userName; phone = "13900000000" } }
        }
        val common = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IYdlCommonRouter::class.java)) { _, m, _ ->
            when (m.name) {
                "isLogin" -> uid != null
                "getUserInfo" -> uid?.let { YdlUserInfo(it, "dyn$it", "", userName!!, "") }
                "getAccessToken" -> uid?.let { "dyn$it" }
                "getUid" -> uid?.toInt() ?: 0
                else -> if (m.returnType == java.lang.Boolean.TYPE) false else if (m.returnType == java.lang.Long.TYPE) 0L else null
            }
        } as IYdlCommonRouter
        YdlCommonRouterManager.initYdlCommonRoute(common)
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

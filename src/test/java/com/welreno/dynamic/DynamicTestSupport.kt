package com.welreno.dynamic

import android.os.Looper
import com.google.gson.JsonParser
import com.welreno.router.RouterEnum
import com.welreno.router.RouterManager
import com.welreno.router.user.IUserRouter
import com.welreno.router.user.UserResponse
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.router.IYdlCommonRouter
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.router.YdlUserInfo
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** The signed-in user the app's user part would give (its routers answer only what dynamic asks). */
object DynamicTestSupport {
    fun id(json: String): String = JsonParser().parse(json).asJsonObject["id"].asString

    /** Starts the server; signs in a new user (null: nobody signed in). Returns the user's id. */
    fun start(userName: String?, balance: Int = 0): String? {
        LocalServer.start()
        val uid = userName?.let { id(LocalServer.add("""{"table":"users","name":"$it","head":"","balance":$balance}""")) }
        uid?.let { LocalServer.add("""{"table":"tokens","token":"dyn$it","uid":"$it"}""") }
        val info = uid?.let { UserResponse().UserInfo().apply { this.uid = it; accessToken = "dyn$it"; user_name = userName } }
        val user = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IUserRouter::class.java)) { _, m, _ ->
            when (m.name) {
                "isLogin" -> uid != null
                "getUserInfo" -> info
                else -> if (m.returnType == java.lang.Boolean.TYPE) false else if (m.returnType == java.lang.Long.TYPE) 0L else null
            }
        } as IUserRouter
        RouterManager.registerRouter(user, RouterEnum.USER)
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

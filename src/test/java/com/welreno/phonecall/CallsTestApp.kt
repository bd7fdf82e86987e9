package com.welreno.phonecall

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.gson.JsonParser
import com.welreno.consultant.router.ConsultantRouterImp
import com.welreno.phonecall.router.PhoneCallImp
import com.welreno.router.RouterEnum
import com.welreno.router.RouterManager
import com.welreno.router.iRouter.BaseRouter
import com.welreno.router.user.IUserRouter
import com.welreno.router.user.UserResponse
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.router.IYdlCommonRouter
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.router.YdlUserInfo
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * What WelrenoApp (branch start, not on main yet) does at start for these parts: the common app,
 * the phone-call and consultant routers. The common and user routers' implementations are not on main yet,
 * so the signed-in (or signed-out) user is answered here; the login screen is an intent marked "login".
 */
object CallsTestApp {
    var user: YdlUserInfo? = null
    var phone: String? = null

    fun start(): String {
        val root = LocalServer.start()
        YdlCommonApp.initApp(RuntimeEnvironment.application)
        user = null
        YdlCommonRouterManager.initYdlCommonRoute(router(IYdlCommonRouter::class.java))
        RouterManager.registerRouter(router(IUserRouter::class.java) as BaseRouter, RouterEnum.USER)
        RouterManager.registerRouter(PhoneCallImp(), RouterEnum.PHONECALL)
        RouterManager.registerRouter(ConsultantRouterImp(), RouterEnum.CONSULTANT)
        return root
    }

    /** A user on the server with a token and a bound phone, signed in. */
    fun signIn(name: String): String {
        val uid = id(LocalServer.add("""{"table":"users","name":"$name","phone":"13900000000","balance":0}"""))
        LocalServer.add("""{"table":"tokens","token":"calls$uid","uid":"$uid"}""")
        user = YdlUserInfo(uid, "calls$uid", "", name, "")
        phone = "13900000000"
        return uid
    }

    fun id(json: String): String = JsonParser().parse(json).asJsonObject["id"].asString

    fun waitUntil(what: String = "timed out", cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue(what, System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun userInfo(): UserResponse.UserInfo? = user?.let { u ->
        UserResponse().UserInfo().also { it.uid = u.userId; it.phone = phone }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> router(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, if (BaseRouter::class.java.isAssignableFrom(type)) arrayOf(type) else arrayOf(type, BaseRouter::class.java)) { _, m, args ->
        when (m.name) {
            "isLogin" -> user != null
            "getUid" -> user?.userId?.toInt() ?: 0
            "getAccessToken" -> user?.token
            "getUserInfo" -> if (m.returnType == YdlUserInfo::class.java) user else userInfo()
            "loginWayIntent" -> Intent(args[0] as Activity, Activity::class.java).putExtra("login", true)
            "hashCode" -> 0
            "equals" -> false
            "toString" -> "router"
            else -> if (m.returnType == java.lang.Boolean.TYPE) false else if (m.returnType == Integer.TYPE) 0 else if (m.returnType == java.lang.Long.TYPE) 0L else null
        }
    } as T
}

package com.jalvitra.welreno.mine

import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welreno.router.RouterManager
import com.welreno.router.user.UserResponse
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.router.IYdlCommonRouter
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.router.YdlUserInfo
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/** A user signed in on the local server and in the user part, as a login leaves it. */
object MineUser {
    fun signIn(balance: Int = 100, phone: String = "13800000009"): String {
        val uid = JsonParser().parse(LocalServer.add(
                """{"table":"users","name":"钱包用户","phone":"$phone","password":"123456","head":"","balance":$balance}""")).asJsonObject["id"].asString
        LocalServer.add("""{"table":"tokens","token":"mine$uid","uid":"$uid"}""")
        val response = UserResponse().apply { this.uid = uid; accessToken = "mine$uid" }
        response.userInfo = response.UserInfo().apply { this.uid = uid; nick_name = "钱包用户"; this.phone = phone; accessToken = "mine$uid" }
        RouterManager.getUserRouter()!!.setUserResponse(response)
        // The app's common route (YdlCommonRouteImpl, the start's) answers from the user part; until it is
        // registered by the app, this one does the same.
        YdlCommonRouterManager.initYdlCommonRoute(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IYdlCommonRouter::class.java)) { _, m, _ ->
            when (m.name) {
                "isLogin" -> true
                "getUserInfo" -> YdlUserInfo(uid, "mine$uid", "", "钱包用户", "")
                "getAccessToken" -> "mine$uid"
                "getUid" -> uid.toInt()
                else -> if (m.returnType == java.lang.Boolean.TYPE) false else if (m.returnType == java.lang.Long.TYPE) 0L else null
            }
        } as IYdlCommonRouter)
        return uid
    }

    fun rows(table: String, uid: String): List<JsonObject> = (JsonParser().parse(LocalServer.table(table)) as JsonArray)
            .map { it.asJsonObject }.filter { it["uid"]?.asString == uid }

    fun user(uid: String): JsonObject = (JsonParser().parse(LocalServer.table("users")) as JsonArray)
            .map { it.asJsonObject }.first { it["id"].asString == uid }

    fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

package com.welreno.phonecall

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonParser
import com.welreno.router.RouterManager
import com.welreno.router.user.UserResponse
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.router.YdlUserInfo
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The user the calls tests act as, signed in through the app's user router (which the registered common route reads). */
object CallsUser {
    var user: YdlUserInfo? = null

    fun signOut() {
        user = null
        RouterManager.getUserRouter()!!.clearUserInfo()
    }

    /** A user on the server with a token, the given phone and balance, signed in; returns the uid. */
    fun signIn(name: String, phone: String = "13900000000", balance: Int = 0): String {
        signOut()
        val uid = id(LocalServer.add("""{"table":"users","name":"$name","phone":"$phone","balance":$balance}"""))
        LocalServer.add("""{"table":"tokens","token":"calls$uid","uid":"$uid"}""")
        RouterManager.getUserRouter()!!.setUserResponse(UserResponse().also { r ->
            r.uid = uid
            r.accessToken = "calls$uid"
            r.userInfo!!.also { it.uid = uid; it.accessToken = "calls$uid"; it.phone = phone; it.nick_name = name }
        })
        user = YdlUserInfo(uid, "calls$uid", "", name, "")
        return uid
    }

    fun id(json: String): String = JsonParser().parse(json).asJsonObject["id"].asString

    /** The activity the app just started, built from its intent. */
    fun <T : Activity> started(type: Class<T>): T {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertTrue("started ${intent?.component}", intent?.component?.className == type.name)
        return org.robolectric.Robolectric.buildActivity(type, intent).setup().get()
    }

    fun waitUntil(what: String = "timed out", cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue(what, System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The texts of the shown TextViews under a view. */
    fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
}

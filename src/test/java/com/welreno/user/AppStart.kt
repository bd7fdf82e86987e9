/*
 * Test helpers shared by the login and privacy tests, run under Robolectric against a local
 * server. Call start() in each @Before before building any screen: it grants the phone-state
 * permission and clears the stored user, so every test begins logged out. waitFor() drives the
 * main looper until a value turns up, and next() and codeFor() are built on it. loggedIn() stores
 * a user without going through any screen. editIn() finds the text field inside a composite input
 * view.
 */
package com.welreno.user

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.google.gson.JsonParser
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
import com.welreno.user.http.LoginApiRequestUtil
import com.welreno.user.http.request.PhoneLoginPwdParam
import com.welreno.user.route.UserRouterImp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The user's "yes" to what the login screens ask for, the router the app registered, and small waits. */
object AppStart {
    /**
     * The grant has to come before an activity is built, so the login screens find the permission
     * already held.
     */
    fun start(): UserRouterImp {
        shadowOf(RuntimeEnvironment.application).grantPermissions(android.Manifest.permission.READ_PHONE_STATE)
        val router = RouterManager.getUserRouter() as UserRouterImp
        router.clearUserInfo()
        return router
    }

    /**
     * Each pass idles the main looper first, so posted callbacks run, and then reads the value.
     * Any non-null result ends the wait, including false, which is why callers write `if (cond)
     * true else null`. The assertion fails after about 10 s, and the 20 ms sleep lets background
     * request threads make progress.
     */
    fun <T> waitFor(get: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            get()?.let { return it }
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    /** A user the server knows, logged in with the password (as the password screen does it). */
    fun loggedIn(phone: String, password: String) {
        LocalServer.add("""{"table":"users","phone":"$phone","countryCode":"0086","password":"$password","name":"用户","userType":1}""")
        // blockingFirst waits for the request's first result, so the user is saved before this
        // returns; a failed request throws here.
        LoginUtils.saveData(LoginApiRequestUtil.userLoginByPassword(PhoneLoginPwdParam(password, "0086", phone)).blockingFirst().data)
    }

    /** The activity the given one started next, built from its intent. */
    fun <A : Activity> next(from: Activity, cls: Class<A>): A {
        // nextStartedActivity is consumed when it is read, so each started intent is seen only
        // once. The wait covers screens that start the next one only after a server reply.
        val intent: Intent = waitFor { shadowOf(from).nextStartedActivity }
        assertEquals(cls.name, intent.component!!.className)
        // setup() runs create, start and resume.
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Returns the newest matching row, so a resent code wins over an older one. It returns null
     * while no code exists, which keeps waitFor polling.
     */
    fun codeFor(phone: String): String? = JsonParser().parse(LocalServer.table("sms_codes")).asJsonArray
            .lastOrNull { it.asJsonObject["phone"].asString == phone }?.asJsonObject?.get("code")?.asString

    fun editIn(v: View): EditText {
        if (v is EditText) return v
        val g = v as ViewGroup
        // A child that is neither an EditText nor a ViewGroup fails the cast with
        // ClassCastException, and a subtree with no field throws NoSuchElementException.
        // runCatching swallows both and moves on, so the search is depth-first and returns the
        // first field in child order.
        for (i in 0 until g.childCount) runCatching { return editIn(g.getChildAt(i)) }
        throw NoSuchElementException()
    }
}

/*
 * Robolectric tests of signing in and out, built on AppStart's helpers. AppStart.start() returns
 * the user router that the assertions read, and waitFor polls its block until it returns non-null
 * and hands that value back. That is why conditions are written as "true else null" and why the
 * SMS code can be read through it. Server state is checked through LocalServer's tables and
 * recorded requests.
 */
package com.welreno.user

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.welreno.router.user.UserResponse
import com.welreno.testsupport.LocalServer
import com.welreno.user.AppStart.codeFor
import com.welreno.user.AppStart.editIn
import com.welreno.user.AppStart.next
import com.welreno.user.AppStart.waitFor
import com.welreno.user.route.UserRouterImp
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.user.ui.login.VerificationCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import android.content.Intent
import com.jalvitra.welreno.mine.AccountSettingActivity
import org.junit.Assert.assertTrue
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Third-party sign-in (cancelled unless a test gives the platform's answer) and binding a phone to an account without one. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Set again before each test from AppStart.start(); read for login state and user info.
     */
    private lateinit var router: UserRouterImp

    @Before
    fun setUp() {
        router = AppStart.start()
    }

    @Test
    fun weChatSignInIsCancelledAndNoOneIsLoggedIn() {
        val start = Robolectric.buildActivity(RegisterAndLoginActivity::class.java).setup().get()
        start.findViewById<View>(R.id.iv_weixin).performClick()
        // The toast appears after an asynchronous cancel, so it is polled; a cancelled sign-in
        // must leave no one logged in.
        waitFor { if (ShadowToast.getTextOfLatestToast() == "已取消授权") true else null }
        assertFalse(router.isLogin())
    }

    @Test
    fun weChatSignInMakesAnAccountThatAsksForAPhoneAndIsFoundNextTime() {
        // Gives the WeChat answer with a fixed openid. The finally block clears it so other tests
        // go back to a cancelled sign-in.
        UMShareAPI.answerSignInForTest(SHARE_MEDIA.WEIXIN, mapOf("uid" to "wx-openid-2701", "name" to "微信小周", "iconurl" to "", "gender" to "男"))
        try {
            val start = Robolectric.buildActivity(RegisterAndLoginActivity::class.java).setup().get()
            start.findViewById<View>(R.id.iv_weixin).performClick()
            // signed in, and asked to bind a phone (the new account has none)
            waitFor { if (start.findViewById<TextView>(R.id.tv_reg_title).text.toString() == "手机号绑定") true else null }
            assertEquals("微信小周", router.getUserInfo()!!.nick_name)
            val uid = router.getUserInfo()!!.uid

            // Clearing the local user and signing in again with the same openid must find the
            // existing account, shown by the uid being unchanged.
            router.clearUserInfo()
            Robolectric.buildActivity(RegisterAndLoginActivity::class.java).setup().get().findViewById<View>(R.id.iv_weixin).performClick()
            waitFor { if (router.isLogin()) true else null }
            assertEquals(uid, router.getUserInfo()!!.uid)
        } finally {
            UMShareAPI.answerSignInForTest(SHARE_MEDIA.WEIXIN, null)
        }
    }

    @Test
    fun anAccountWithoutPhoneBindsOneWithTheSmsCode() {
        // a user who came in through a third-party sign-in: no phone yet
        val user = JsonParser().parse(LocalServer.add("""{"table":"users","phone":"","password":"","name":"微信用户","userType":1}""")).asJsonObject
        val uid = user["id"].asString
        // Saves a local session whose bindPhone is 0, so the app treats this account as having no
        // phone.
        LoginUtils.saveData(Gson().fromJson("""{"uid":"$uid","userInfo":{"uid":"$uid","bindPhone":0,"userType":1}}""", UserResponse::class.java))

        val phone = "13900009999"
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        RegisterAndLoginActivity.start(host, true)
        // next() follows the intent that start() recorded to the screen of the given class.
        val start = next(host, RegisterAndLoginActivity::class.java)
        start.findViewById<EditText>(R.id.et_phone_number).setText(phone)
        start.findViewById<View>(R.id.iv_next).performClick()
        val codeScreen = next(start, VerificationCodeActivity::class.java)
        // codeFor(phone) is polled until the server has issued a code for this phone; the code is
        // typed into the edit field inside pc_1.
        editIn(codeScreen.findViewById(R.id.pc_1)).setText(waitFor { codeFor(phone) })

        // The local user gets the phone only after the server accepts the code.
        waitFor { if (router.getUserInfo()?.phone == phone) true else null }
        assertEquals(1, router.getUserInfo()!!.bind_phone)
        // The server's users row for this uid must hold the phone too, not just the local copy.
        val stored = JsonParser().parse(LocalServer.table("users")).asJsonArray.first { it.asJsonObject["id"].asString == uid }
        assertEquals(phone, stored.asJsonObject["phone"].asString)
    }

    @Test
    fun logOutFromTheAccountSettings() {
        // Signs in with this phone and password before the settings screen opens.
        AppStart.loggedIn("13900007171", "abc123")
        val before = LocalServer.received("user/logout").size
        val app = RuntimeEnvironment.getApplication()
        val settings = Robolectric.buildActivity(AccountSettingActivity::class.java, Intent(app, AccountSettingActivity::class.java)).setup().get()
        settings.findViewById<View>(com.jalvitra.welreno.R.id.rcb_exit).performClick()

        // Exactly one new logout request must arrive; after that the screen is finishing and the
        // router reports no login.
        waitFor { if (LocalServer.received("user/logout").size == before + 1) true else null }
        assertTrue(settings.isFinishing)
        assertFalse(router.isLogin())
    }
}

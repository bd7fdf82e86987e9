/*
 * Robolectric tests for the older login flow, starting from ChooseLoginWayActivity. chooseWay()
 * opens that screen and checks which of its two bottom actions shows. Each test then walks from
 * screen to screen with AppStart.next and clicks the real buttons. Success is read from the
 * router's login state, and the request bodies the local server received show what was sent. Users
 * are seeded directly into the server's users table with a plain-text password.
 */
package com.welreno.user

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.welreno.testsupport.LocalServer
import com.welreno.user.AppStart.codeFor
import com.welreno.user.AppStart.next
import com.welreno.user.AppStart.waitFor
import com.welreno.user.route.UserRouterImp
import com.welreno.user.ui.ChooseLoginWayActivity
import com.welreno.user.ui.GetIdentifyingCodeActivity
import com.welreno.user.ui.InputPhoneActivity
import com.welreno.user.ui.LoginActivity
import com.welreno.user.ui.SmsLoginActivity
import com.welreno.user.ui.FillInfoActivity
import android.content.Intent
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The older login screens, from the choose-a-way screen: phone and password, and register with an SMS code. */
@RunWith(RobolectricTestRunner::class)
class OldLoginScreensTest {
    /**
     * Set in setUp before every test.
     */
    private lateinit var router: UserRouterImp

    @Before
    fun setUp() {
        router = AppStart.start()
    }

    private fun chooseWay(): ChooseLoginWayActivity {
        // The host is used only as the context for newIntent.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val way = Robolectric.buildActivity(ChooseLoginWayActivity::class.java,
                ChooseLoginWayActivity.newIntent(host, false, false)).setup().get()
        // not cancellable: "walk around" instead of "cancel"
        assertEquals(View.VISIBLE, way.findViewById<View>(R.id.tv_walk_around).visibility)
        assertEquals(View.GONE, way.findViewById<View>(R.id.tv_cancel).visibility)
        return way
    }

    @Test
    fun phoneAndPasswordLogIn() {
        LocalServer.add("""{"table":"users","phone":"13900007777","countryCode":"0086","password":"abc123","name":"老用户","userType":1}""")
        val way = chooseWay()
        way.findViewById<View>(R.id.login_phone).performClick()
        // next() also asserts that the started activity is LoginActivity.
        val login = next(way, LoginActivity::class.java)
        login.findViewById<EditText>(R.id.detv_phone).setText("13900007777")
        // Differs from the stored password by its last character.
        login.findViewById<EditText>(R.id.detv_password).setText("abc124")
        login.findViewById<View>(R.id.rcb_login).performClick()
        // the server refuses; the app shows its general failure text for a refused request
        waitFor { if (ShadowToast.getTextOfLatestToast() == "加载失败") true else null }
        assertFalse(router.isLogin())

        // The same screen is reused after the refusal; its fields keep working.
        login.findViewById<EditText>(R.id.detv_password).setText("abc123")
        login.findViewById<View>(R.id.rcb_login).performClick()
        waitFor { if (router.isLogin()) true else null }
        assertEquals("13900007777", router.getUserInfo()!!.phone)
    }

    @Test
    fun registerWithTheSmsCodeAndAPassword() {
        val phone = "13900008888"
        val way = chooseWay()
        way.findViewById<View>(R.id.tv_register).performClick()
        // The register link leads to the phone entry screen.
        val input = next(way, InputPhoneActivity::class.java)
        input.findViewById<EditText>(R.id.detv_phone).setText(phone)
        // Pressing next on this screen asks the server for a code for the phone.
        input.findViewById<View>(R.id.rcb_next).performClick()

        val codeScreen = next(input, GetIdentifyingCodeActivity::class.java)
        // Waits until the server has stored a code for this phone, then types it.
        codeScreen.findViewById<EditText>(R.id.et_code).setText(waitFor { codeFor(phone) })
        codeScreen.findViewById<EditText>(R.id.et_password).setText("abc123")
        codeScreen.findViewById<View>(R.id.rcb_submit).performClick()
        waitFor { if (router.isLogin()) true else null }
        // A substring check on the table JSON: the new account row exists.
        assertTrue(LocalServer.table("users").contains(phone))
        // registration sends the password's MD5, as login and reset do, not the password
        val sent = LocalServer.received("user/reg").last()
        // Lowercasing the body makes the check independent of the hex case the app uses.
        assertTrue(sent, sent.lowercase().contains("\"passwd\":\"e9a5b934db6905019371cfe0d9a9ede8\"")) // md5 of abc123
    }

    @Test
    fun aRegisteredPhoneLogsInWithAnSmsCode() {
        val phone = "13900006767"
        LocalServer.add("""{"table":"users","phone":"$phone","countryCode":"0086","password":"abc123","name":"短信用户","userType":1}""")
        val way = chooseWay()
        way.findViewById<View>(R.id.login_phone).performClick()
        val login = next(way, LoginActivity::class.java)
        login.findViewById<EditText>(R.id.detv_phone).setText(phone)
        // The quick SMS link carries the typed phone over to the phone entry screen, as the next
        // assertion checks.
        login.findViewById<View>(R.id.sms_fast_login).performClick()
        val input = next(login, InputPhoneActivity::class.java)
        assertEquals(phone, input.findViewById<EditText>(R.id.detv_phone).text.toString())
        input.findViewById<View>(R.id.rcb_next).performClick()

        val sms = next(input, SmsLoginActivity::class.java) // asks for a code as it opens
        // Waits for the code that SmsLoginActivity asked for as it opened.
        sms.findViewById<EditText>(R.id.et_code).setText(waitFor { codeFor(phone) })
        sms.findViewById<View>(R.id.rcb_submit).performClick()
        waitFor { if (router.isLogin()) true else null }
        assertEquals(phone, router.getUserInfo()!!.phone)
    }

    @Test
    fun fillInfoSendsGenderAndNickname() {
        // A stored user is needed so the router's nick_name can be read at the end.
        AppStart.loggedIn("13900006868", "abc123")
        val app = RuntimeEnvironment.getApplication()
        // as a third-party sign-in brings its picture, name and sex
        val fill = Robolectric.buildActivity(FillInfoActivity::class.java, Intent(app, FillInfoActivity::class.java)
                .putExtra("icon", "http://127.0.0.1:9/head.png").putExtra("name", "小林").putExtra("sex", "2")).setup().get()
        // The sex extra "2" is shown as 女.
        assertEquals("女", fill.findViewById<TextView>(R.id.tv_sex).text.toString())
        fill.findViewById<View>(R.id.rcb_submit).performClick()

        // The screen finishes once its requests have been answered.
        waitFor { if (fill.isFinishing) true else null }
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast())
        // The two most recent set-info bodies: gender is sent first, then the nickname.
        val sent = LocalServer.received("user/set-info").takeLast(2)
        assertTrue(sent.toString(), sent[0].contains("\"type\":\"gender\"") && sent[0].contains("\"value\":\"2\""))
        assertTrue(sent.toString(), sent[1].contains("\"type\":\"nickName\"") && sent[1].contains("\"value\":\"小林\""))
        // The router's in-memory user takes the new nickname as well.
        assertEquals("小林", router.getUserInfo()!!.nick_name)
    }
}

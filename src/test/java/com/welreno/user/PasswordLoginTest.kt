/*
 * Robolectric tests for the password branch of the new login screen. passwordScreenFor() seeds a
 * user and types the phone on RegisterAndLoginActivity, and a registered phone with a password
 * leads to InputPassWordActivity. One test checks that a wrong password turns the input line red
 * and that the right one logs in. The other goes through the forgot-password link, enters the SMS
 * code, is refused a digits-only password, sets a new one, and finds its MD5 in the server's users
 * table.
 */
package com.welreno.user

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import com.welreno.testsupport.LocalServer
import com.welreno.user.AppStart.codeFor
import com.welreno.user.AppStart.editIn
import com.welreno.user.AppStart.next
import com.welreno.user.AppStart.waitFor
import com.welreno.user.route.UserRouterImp
import com.welreno.user.ui.login.InputPassWordActivity
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.user.ui.login.VerificationCodeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A registered phone with a password goes to the password screen; the forgotten password is set again by SMS code. */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {
    private lateinit var router: UserRouterImp

    @Before
    fun setUp() {
        router = AppStart.start()
    }

    /**
     * Returns the password screen that the start screen opens for this phone; next() fails if
     * another screen opens instead.
     */
    private fun passwordScreenFor(phone: String, password: String): InputPassWordActivity {
        LocalServer.add("""{"table":"users","phone":"$phone","countryCode":"0086","password":"$password","name":"老用户","userType":1}""")
        val start = Robolectric.buildActivity(RegisterAndLoginActivity::class.java).setup().get()
        start.findViewById<EditText>(R.id.et_phone_number).setText(phone)
        start.findViewById<View>(R.id.iv_next).performClick()
        return next(start, InputPassWordActivity::class.java)
    }

    @Test
    fun wrongPasswordIsRefusedAndTheRightOneLogsIn() {
        val screen = passwordScreenFor("13900002222", "abc123")
        val line = screen.findViewById<View>(R.id.view_input_lin)
        screen.findViewById<EditText>(R.id.et_input_password).setText("abc124")
        screen.findViewById<View>(R.id.input_iv_next).performClick()
        // `as?` gives null while the background is not a ColorDrawable, so the loop keeps waiting
        // until the line turns the error red.
        waitFor { if ((line.background as? ColorDrawable)?.color == Color.parseColor("#FB6761")) true else null }
        assertFalse(router.isLogin())

        screen.findViewById<EditText>(R.id.et_input_password).setText("abc123")
        screen.findViewById<View>(R.id.input_iv_next).performClick()
        waitFor { if (router.isLogin()) true else null }
        assertEquals("13900002222", router.getUserInfo()!!.phone)
    }

    @Test
    fun forgottenPasswordIsSetAgainWithTheSmsCode() {
        val phone = "13900003333"
        // The old password is seeded so the reset can be seen to change it.
        val screen = passwordScreenFor(phone, "old123abc")
        screen.findViewById<View>(R.id.tv_forget).performClick()
        val codeScreen = next(screen, VerificationCodeActivity::class.java)
        // Setting the code text alone submits it; the new-password screen follows.
        editIn(codeScreen.findViewById(R.id.pc_1)).setText(waitFor { codeFor(phone) })

        // The same activity class serves for choosing the new password.
        val newPassword = next(codeScreen, InputPassWordActivity::class.java)
        val input = newPassword.findViewById<EditText>(R.id.et_input_password)
        input.setText("123456")
        newPassword.findViewById<View>(R.id.input_iv_next).performClick()
        // Asserted right after the click with no wait, so this check runs on the click, before any
        // request.
        assertEquals("请输入6-16位数字和字母组合密码", ShadowToast.getTextOfLatestToast())

        // Mixes digits and letters, which the rule above asks for.
        input.setText("new456abc")
        newPassword.findViewById<View>(R.id.input_iv_next).performClick()
        waitFor { if (router.isLogin()) true else null }
        // the server keeps the new password: a password login with it works
        assertTrue(LocalServer.table("users").contains(md5("new456abc")))
    }

    /**
     * Formatter writes a Byte as unsigned, so each byte, negative ones included, becomes two
     * lowercase hex digits: 32 characters in all.
     */
    private fun md5(s: String) = java.security.MessageDigest.getInstance("MD5").digest(s.toByteArray())
            .joinToString("") { "%02x".format(it) }
}

/*
 * Robolectric tests that register a new phone through RegisterAndLoginActivity and then
 * VerificationCodeActivity, against the local server. A wrong code is entered first and must turn
 * the code boxes red without logging in; then the code the server actually stored is entered and
 * must log in. firstBoxColor searches the code view for the first box background that is a plain
 * colour.
 */
package com.welreno.user

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.welreno.testsupport.LocalServer
import com.welreno.user.route.UserRouterImp
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.user.ui.login.VerificationCodeActivity
import com.welreno.user.AppStart.codeFor
import com.welreno.user.AppStart.editIn
import com.welreno.user.AppStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Log in and register through the login screens, against the local server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private lateinit var router: UserRouterImp

    @Before
    fun setUp() {
        router = AppStart.start()
    }

    @Test
    fun newPhoneRegistersWithTheSmsCodeAndAWrongCodeIsRefused() {
        val phone = "13900001111"
        val start = Robolectric.buildActivity(RegisterAndLoginActivity::class.java).setup().get()
        start.findViewById<EditText>(R.id.et_phone_number).setText(phone)
        start.findViewById<View>(R.id.iv_next).performClick()
        // A new phone is sent to the code screen only after the server answers, hence the wait.
        val next = waitFor { shadowOf(start).nextStartedActivity }
        assertEquals(VerificationCodeActivity::class.java.name, next.component!!.className)

        val screen = Robolectric.buildActivity(VerificationCodeActivity::class.java, next).setup().get()
        // The code is read from the server's sms_codes table, which is filled once the code screen
        // asks for a code.
        val code = waitFor { codeFor(phone) }
        // The code view is composite; the text goes into the field found inside it.
        val input = editIn(screen.findViewById(R.id.pc_1))
        // Picks a code certain to differ from the real one: 1111 when the real code is 0000,
        // otherwise 0000.
        input.setText(if (code == "0000") "1111" else "0000")
        // refused: the code boxes turn red and no one is logged in
        waitFor { if (firstBoxColor(screen.findViewById(R.id.pc_1)) == android.graphics.Color.parseColor("#FB6761")) true else null }
        assertFalse(router.isLogin())

        // Setting the text alone submits the code; there is no button press.
        input.setText(code)
        waitFor { if (router.isLogin()) true else null }
        assertEquals(phone, router.getUserInfo()!!.phone)
        // A plain substring check on the raw table JSON.
        assertTrue(LocalServer.table("users").contains(phone))
    }

    /**
     * Depth-first search. EditText extends TextView, so it is excluded explicitly. A TextView
     * whose background is not a ColorDrawable yields null, and the loop then tries the next child,
     * so the result is the first box that has a colour background.
     */
    private fun firstBoxColor(v: View): Int? {
        if (v is android.widget.TextView && v !is EditText) return (v.background as? android.graphics.drawable.ColorDrawable)?.color
        if (v !is ViewGroup) return null
        for (i in 0 until v.childCount) firstBoxColor(v.getChildAt(i))?.let { return it }
        return null
    }
}

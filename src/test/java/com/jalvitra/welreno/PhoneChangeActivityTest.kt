/*
 * Drives the phone change across two screens: the password check screen is filled and submitted,
 * and the intent it starts is used to build the phone change screen. On that screen the new number
 * is entered, a code is requested, the code is read back from the server's sms_codes rows for that
 * number, and the change is submitted. MineUser.waitUntil covers each step that finishes later. A
 * wrong password gets a toast and starts nothing.
 */
package com.jalvitra.welreno

import android.content.Intent
import android.view.View
import android.widget.EditText
import com.jalvitra.welreno.mine.MineUser
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Changing the bound phone: the password is checked first, then an SMS code for the new number. */
@RunWith(RobolectricTestRunner::class)
class PhoneChangeActivityTest {

    /**
     * Fills the password field and taps next, then returns the screen so callers can look at what
     * it started.
     */
    private fun checkPassword(password: String): PwdCheckActivity {
        val a = Robolectric.buildActivity(PwdCheckActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), PwdCheckActivity::class.java)).setup().get()
        a.findViewById<EditText>(R.id.check_password).setText(password)
        a.findViewById<View>(R.id.change_next).performClick()
        return a
    }

    @Test
    fun theBoundPhoneIsChangedAfterThePasswordAndCode() {
        val uid = MineUser.signIn()
        val check = checkPassword("123456")
        MineUser.waitUntil { shadowOf(check).peekNextStartedActivity() != null }
        val a = Robolectric.buildActivity(PhoneChangeActivity::class.java, shadowOf(check).nextStartedActivity).setup().get()
        // The last eight digits of the nano clock make the number differ between runs, so its
        // sms_codes rows and the user's new phone belong to this run only.
        val phone = "135" + System.nanoTime().toString().takeLast(8)
        a.findViewById<EditText>(R.id.new_phone).setText(phone)
        a.findViewById<View>(R.id.change_get_code).performClick()
        MineUser.waitUntil { MineUser.rowsWhere("sms_codes", "phone", phone).isNotEmpty() }
        a.findViewById<EditText>(R.id.change_code).setText(MineUser.rowsWhere("sms_codes", "phone", phone).last()["code"].asString)
        a.findViewById<View>(R.id.change_submit).performClick()

        MineUser.waitUntil { a.isFinishing }
        assertEquals("更换成功", ShadowToast.getTextOfLatestToast())
        assertEquals(phone, MineUser.user(uid)["phone"].asString)
    }

    @Test
    fun aWrongPasswordIsRefused() {
        MineUser.signIn()
        val check = checkPassword("654321")
        MineUser.waitUntil { ShadowToast.shownToastCount() > 0 }   // the server's refusal
        assertNull(shadowOf(check).peekNextStartedActivity())
    }
}

/*
 * Tests the withdrawal screen for a user holding 100 with one default Alipay account. open signs
 * in, adds the account row straight to the local server, starts the screen through
 * WithDrawActivity.start with "100.00", and waits until the account row has loaded. A successful
 * withdrawal requests an SMS code, reads it back from the server's sms_codes table and confirms.
 * Refusals are checked through the toast, the confirm button's enabled state and rows that stay
 * unchanged.
 */
package com.jalvitra.welreno.mine

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jalvitra.welreno.R
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WithDrawActivityTest {
    /**
     * Set by open, so each test must call open before it reads uid.
     */
    private lateinit var uid: String

    /** Opened as the fund history's "提现" opens it, for a user with a default Alipay account. */
    private fun open(phone: String): WithDrawActivity {
        uid = MineUser.signIn(balance = 100, phone = phone)
        // The row is tied to this user by uid, and isDefault is 1 so the screen loads it as the
        // account to pay out to.
        LocalServer.add("""{"table":"withdraw_accounts","uid":"$uid","type":1,"account":"w$uid@alipay.example","cashName":"钱包用户","isDefault":1}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        WithDrawActivity.start(host, "100.00")
        val a = Robolectric.buildActivity(WithDrawActivity::class.java, shadowOf(host).nextStartedActivity).setup().visible().get()
        // The account name is filled in only after the account request returns, so the screen is
        // not usable until this text appears.
        MineUser.waitUntil { a.findViewById<TextView>(R.id.tv_account_name).text.toString() == "支付宝" }
        return a
    }

    @Test
    fun aWithdrawalLowersTheBalance() {
        // "137" followed by the last 8 digits of nanoTime gives an 11-digit number that differs
        // between runs, so the codes looked up below belong to this run.
        val phone = "137" + System.nanoTime().toString().takeLast(8)
        val a = open(phone)
        a.findViewById<EditText>(R.id.et_money).setText("30")
        WithDrawActivity.time = 60L   // no countdown left from an earlier screen
        a.findViewById<View>(R.id.tv_get_code).performClick()
        MineUser.waitUntil { LocalServer.table("sms_codes").contains(phone) }
        // last() takes the newest code if the table holds several rows for the phone.
        val code = MineUser.rowsWhere("sms_codes", "phone", phone).last()["code"].asString
        a.findViewById<EditText>(R.id.et_code).setText(code)
        a.findViewById<View>(R.id.btn_ensure).performClick()

        MineUser.waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(WithDrawSuccessActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // 100 at sign-in minus the 30 withdrawn gives 70.
        assertEquals(70.0, MineUser.user(uid)["balance"].asDouble, 0.001)
        // The server stores the amount as the typed string "30", not as a number.
        assertEquals("30", MineUser.rows("withdrawals", uid).single()["money"].asString)
    }

    @Test
    fun moreThanTheBalanceIsRefused() {
        val a = open("13600000001")
        a.findViewById<EditText>(R.id.et_money).setText("150")
        a.findViewById<EditText>(R.id.et_code).setText("1234")
        // 150 is more than the 100 available, so the warning appears as soon as the amount is
        // typed, before any click.
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.tv_warn).visibility)
        a.findViewById<View>(R.id.btn_ensure).performClick()

        assertEquals("可提现余额不足", ShadowToast.getTextOfLatestToast())
        assertTrue(MineUser.rows("withdrawals", uid).isEmpty())
        assertEquals(100.0, MineUser.user(uid)["balance"].asDouble, 0.001)
    }

    @Test
    fun anEmptyAmountCannotBeConfirmed() {
        val a = open("13600000002")
        a.findViewById<EditText>(R.id.et_code).setText("1234")
        // The confirm button only becomes enabled once an amount is present; the code being filled
        // in is not enough on its own.
        assertFalse(a.findViewById<View>(R.id.btn_ensure).isEnabled)
        a.findViewById<EditText>(R.id.et_money).setText("20")
        assertTrue(a.findViewById<View>(R.id.btn_ensure).isEnabled)
    }
}

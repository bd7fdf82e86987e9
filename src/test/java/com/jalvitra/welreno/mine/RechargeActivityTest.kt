/*
 * Drives a recharge through RechargeActivity and PayActivity under Robolectric, which records
 * started activities but does not launch them. Each test therefore takes the captured PayActivity
 * intent and builds the checkout screen from it by hand. PayTask.answerPaidForTest decides whether
 * the payment call reports paid. Each test sets it before paying, and the @After method puts it
 * back to false so a paid answer cannot carry into the next test. Results are read from the local
 * server's recharges rows and the user's balance, polled with MineUser.waitUntil because the
 * requests finish off the main thread.
 */
package com.jalvitra.welreno.mine

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import com.alipay.sdk.app.PayTask
import com.jalvitra.welreno.R
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.pay.PayActivity
import com.welreno.ydlcommon.view.JumpTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Recharge: the first preset (50) through checkout and Alipay's stand-in. */
@RunWith(RobolectricTestRunner::class)
class RechargeActivityTest {

    @After
    fun unpaidAgain() = PayTask.answerPaidForTest(false)

    /**
     * Returns both screens because the paid test must later feed the checkout result back into the
     * recharge screen. No amount is picked, so the first preset is what gets sent.
     */
    private fun toCheckout(): Pair<RechargeActivity, Intent> {
        val r = Robolectric.buildActivity(RechargeActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), RechargeActivity::class.java)).setup().visible().get()
        r.findViewById<View>(R.id.rcb_next).performClick()
        // peek leaves the intent queued, so the nextStartedActivityForResult call below still
        // finds it. Checkout starts asynchronously after the click, which is why this polls.
        MineUser.waitUntil { shadowOf(r).peekNextStartedActivityForResult() != null }
        val payIntent = shadowOf(r).nextStartedActivityForResult.intent
        assertEquals(PayActivity::class.java.name, payIntent.component!!.className)
        return r to payIntent
    }

    @Test
    fun alipayAnswersUnpaidSoTheBalanceStays() {
        val uid = MineUser.signIn(balance = 10)
        PayTask.answerPaidForTest(false)
        val (_, payIntent) = toCheckout()
        val pay = Robolectric.buildActivity(PayActivity::class.java, payIntent).setup().visible().get()
        pay.findViewById<View>(R.id.rcb_pay).performClick()

        MineUser.waitUntil { MineUser.rows("recharges", uid).size == 2 }   // the recharge screen's and checkout's
        Thread.sleep(300)   // the stand-in answers on its own thread
        // Runs the main-looper tasks posted once the payment thread has answered, so the screen
        // has handled the unpaid answer before isFinishing is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // An unpaid answer must leave checkout open, and every recharge row for this user must
        // stay unpaid.
        assertFalse(pay.isFinishing)
        MineUser.rows("recharges", uid).forEach { assertEquals("unpaid", it["status"].asString) }
        // The balance is still the 10 given at sign-in. A delta of 0.001 absorbs floating-point
        // error in the stored double.
        assertEquals(10.0, MineUser.user(uid)["balance"].asDouble, 0.001)
    }

    /** Only this test's own call makes the stand-in answer paid: the result screen shows what came back. */
    @Test
    fun aPaidRechargeShowsTheResultScreen() {
        MineUser.signIn(balance = 10)
        PayTask.answerPaidForTest(true)
        val (r, payIntent) = toCheckout()
        val pay = Robolectric.buildActivity(PayActivity::class.java, payIntent).setup().visible().get()
        pay.findViewById<View>(R.id.rcb_pay).performClick()

        // A paid answer makes checkout finish with RESULT_OK and a result intent that carries the
        // rechargeId extra.
        MineUser.waitUntil { pay.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        val rechargeId = shadowOf(pay).resultIntent.getStringExtra("rechargeId")
        // Delivers checkout's result to the recharge screen as the system would, and that screen
        // then starts RechargeResultActivity.
        shadowOf(r).receiveResult(payIntent, Activity.RESULT_OK, shadowOf(pay).resultIntent)
        val result = Robolectric.buildActivity(RechargeResultActivity::class.java, shadowOf(r).nextStartedActivity).setup().get()
        // The first preset of 50 is shown formatted as a double, "50.0".
        assertEquals("50.0", result.findViewById<JumpTextView>(R.id.jtv_money).rightText)
        assertEquals(rechargeId, result.findViewById<JumpTextView>(R.id.jtv_id).rightText)
    }

    /** 其他金额 opens the amount field (after its fade-out); what is typed there is the amount asked for. */
    private fun typeAmount(amount: String): RechargeActivity {
        val r = Robolectric.buildActivity(RechargeActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), RechargeActivity::class.java)).setup().visible().get()
        r.findViewById<View>(R.id.recharge_tv).performClick()
        // The 400 ms advance lets the fade-out's posted work run, so the amount field has become
        // visible before it is asserted.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val et = r.findViewById<EditText>(R.id.recharge_et)
        assertEquals(View.VISIBLE, et.visibility)
        et.setText(amount)
        r.findViewById<View>(R.id.rcb_next).performClick()
        return r
    }

    @Test
    fun aTypedAmountIsRecharged() {
        val uid = MineUser.signIn(balance = 10)
        val r = typeAmount("88")

        MineUser.waitUntil { shadowOf(r).peekNextStartedActivityForResult() != null }
        assertEquals(PayActivity::class.java.name, shadowOf(r).nextStartedActivityForResult.intent.component!!.className)
        // single() also asserts that exactly one recharge row exists: typing "88" yields money
        // 88.0.
        assertEquals(88.0, MineUser.rows("recharges", uid).single()["money"].asDouble, 0.001)
    }

    @Test
    fun anEmptyTypedAmountIsRefused() {
        val uid = MineUser.signIn(balance = 10)
        val r = typeAmount("")

        // An empty amount is refused on the click itself, before any request: no row is created
        // and checkout is not started.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        assertTrue(MineUser.rows("recharges", uid).isEmpty())
        assertTrue(shadowOf(r).peekNextStartedActivityForResult() == null)
    }

    /** A lone decimal point typed as the amount is refused like an empty one. */
    @Test
    fun aLoneDecimalPointIsRefused() {
        val uid = MineUser.signIn(balance = 10)
        // "." has no digits, so the same toast, no row and no checkout are expected as for an
        // empty amount.
        val r = typeAmount(".")

        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        assertTrue(MineUser.rows("recharges", uid).isEmpty())
        assertTrue(shadowOf(r).peekNextStartedActivityForResult() == null)
    }
}

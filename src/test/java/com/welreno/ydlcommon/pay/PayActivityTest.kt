/*
 * Drives the checkout screen under Robolectric the way its callers start it, with orders, coupons,
 * users and balances kept by the local server. checkout stores an unpaid order of 20 there, starts
 * PayActivity from a host activity through YdlCommonOut, then builds PayActivity from the intent
 * the host recorded. Each test signs in with a chosen balance, waits for the balance to load, taps
 * pay, and checks the screen's result and toast against the server's rows. The three paths are
 * full payment from the balance, a small balance with Alipay answering unpaid, and the
 * coupon-fetching JumpPayActivity path that forwards its result.
 */
package com.welreno.ydlcommon.pay

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.google.gson.JsonParser
import com.jalvitra.welreno.mine.MineUser
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.pay.redpacket.jump.JumpPayActivity
import com.welreno.ydlcommon.router.YdlCommonOut
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Checkout (PayActivity), opened as its callers open it, against the local server. */
@RunWith(RobolectricTestRunner::class)
class PayActivityTest {

    private fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()

    /** An unpaid order of 20 (a red packet to an expert, as SendRedPacketActivity gets it), opened for payment. */
    private fun checkout(uid: String): Pair<PayActivity, String> {
        PayTask.answerPaidForTest(false)
        // LocalServer.add answers with the stored row as JSON, and the row's id becomes the payId
        // that checkout pays.
        val payId = JsonParser().parse(LocalServer.add("""{"table":"orders","uid":"$uid","kind":"bonus","item_id":"2002","title":"红包","price":"20","money":"20","status":"unpaid"}"""))
                .asJsonObject["id"].asString
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        YdlCommonOut.startPayActivity(host, PayParams(type = 2, title = "红包", needPay = 20f, payId = payId), 44)
        // The intent the host recorded is replayed into a real PayActivity, so the screen reads
        // exactly the extras YdlCommonOut packed.
        val a = Robolectric.buildActivity(PayActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup().visible().get()
        return a to payId
    }

    private fun order(id: String) = MineUser.rowsWhere("orders", "id", id).single()

    @Test
    fun theBalancePaysTheOrder() {
        val uid = MineUser.signIn(balance = 100)
        val (a, payId) = checkout(uid)
        // The balance arrives from the server asynchronously, so the test waits for its title
        // first; 100 covers the price of 20, leaving 0.00 to pay.
        MineUser.waitUntil { text(a, R.id.tvBalanceTitle).contains("可用￥100.0") }
        assertEquals("-￥20.00", text(a, R.id.tvUseBalance))
        assertEquals("0.00", text(a, R.id.tvRestPay))
        a.findViewById<View>(R.id.rcb_pay).performClick()

        // Paying wholly from the balance finishes checkout with RESULT_OK, and the server takes
        // 100 − 20 = 80.
        MineUser.waitUntil { a.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertEquals("paid", order(payId)["status"].asString)
        assertEquals(80.0, MineUser.user(uid)["balance"].asDouble, 0.001)
    }

    /** A balance below the price pays part; the rest goes to WeChat or Alipay, and Alipay's stand-in answers unpaid. */
    @Test
    fun aSmallBalanceLeavesTheRestToAlipayWhichAnswersUnpaid() {
        val uid = MineUser.signIn(balance = 5)
        val (a, payId) = checkout(uid)
        // A balance of 5 against 20 leaves 20 − 5 = 15.00 for a third-party method, so the method
        // chooser is shown.
        MineUser.waitUntil { text(a, R.id.tvBalanceTitle).contains("可用￥5.0") }
        assertEquals("15.00", text(a, R.id.tvRestPay))
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.ll_select_pay).visibility)
        a.findViewById<View>(R.id.ll_alipay).performClick()
        a.findViewById<View>(R.id.rcb_pay).performClick()

        // The recharge request may carry payId as a form field or inside a JSON body, so both
        // shapes are matched.
        MineUser.waitUntil { LocalServer.received("pay/get-recharge").any { it.contains("payId=$payId") || it.contains("\"payId\":\"$payId\"") } }
        Thread.sleep(300)   // the Alipay stand-in answers on its own thread
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // An unpaid Alipay answer keeps checkout open and leaves both the order and the balance of
        // 5 untouched, so the balance part is not spent on its own.
        assertFalse(a.isFinishing)
        assertEquals("unpaid", order(payId)["status"].asString)
        assertEquals(5.0, MineUser.user(uid)["balance"].asDouble, 0.001)
    }

    /** A paid test (TestDetailActivity's path): the coupons are fetched, then checkout opens to report back to the caller. */
    @Test
    fun jumpPayFetchesCouponsThenCheckoutPaysAndAnswersTheCaller() {
        val uid = MineUser.signIn(balance = 100)
        // A coupon worth 5 with min_price 0 and a far end date, so it can apply to the 9.9 test.
        LocalServer.add("""{"table":"coupons","uid":"$uid","title":"测评券","explain":"测评可用","coupon_money":5,"use_type":3,"min_price":0,"use_time_end":"2099-12-31","status":"unused"}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        YdlCommonOut.startJumpPayActivity(host, PayParams(inlet = 2, title = "心理测试", needPay = 9.9f, payId = "3"), 33)
        val jump = Robolectric.buildActivity(JumpPayActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()   // taken off the started list, so the next started one is JumpPayActivity's

        // JumpPayActivity fetches the coupons before it starts checkout, so the test waits until
        // it has started something.
        MineUser.waitUntil { shadowOf(jump).peekNextStartedActivity() != null }
        val payIntent = shadowOf(jump).nextStartedActivity
        assertEquals(PayActivity::class.java.name, payIntent.component!!.className)
        assertTrue(payIntent.flags and Intent.FLAG_ACTIVITY_FORWARD_RESULT != 0)   // PayActivity answers the host
        assertTrue(jump.isFinishing)
        val pay = Robolectric.buildActivity(PayActivity::class.java, payIntent).setup().visible().get()
        MineUser.waitUntil { text(pay, R.id.tvBalanceTitle).contains("可用￥100.0") }
        // The coupon of 5 is offered against the 9.9 price.
        assertEquals("-￥5.00", text(pay, R.id.tvRedPacketMoney))
        pay.findViewById<View>(R.id.rcb_pay).performClick()

        MineUser.waitUntil { pay.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        // Checkout creates this order itself, so it is looked up by uid; its item_id is the payId
        // "3" that JumpPayActivity was given.
        val order = MineUser.rows("orders", uid).single()
        assertEquals("3", order["item_id"].asString)
        assertEquals("paid", order["status"].asString)
        // 9.9 − 5 = 4.9 is paid from the balance, so 100 − 4.9 = 95.1 remains.
        assertEquals(95.1, MineUser.user(uid)["balance"].asDouble, 0.001)
    }
}

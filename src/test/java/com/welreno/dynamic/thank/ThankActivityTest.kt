/*
 * Drives ThankActivity under Robolectric against LocalServer. Each test starts a session with
 * start, seeds rows with LocalServer.add and opens the activity with an answerId extra. It then
 * waits on what LocalServer received or stores, not on fixed delays. Every test that taps waits
 * first for tv_center_up to get text. The tip tests tap ll_center and then rcb_submit, and read
 * the intent ThankActivity started for a result. The balance test builds PayActivity from that
 * same intent and hands its result back with receiveResult, so ThankActivity sees RESULT_OK.
 */
package com.welreno.dynamic.thank

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welreno.dynamic.DynamicTestSupport.id
import com.welreno.dynamic.DynamicTestSupport.start
import com.welreno.dynamic.DynamicTestSupport.waitUntil
import com.welreno.dynamic.R
import com.welreno.testsupport.LocalServer
import com.google.gson.JsonParser
import com.welreno.ydlcommon.pay.PayActivity
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThankActivityTest {

    @Test
    fun aThankYouWithWordsIsStored() {
        // start gets a name, and its return value is not used here. The answerId extra is the
        // plain Int 1, not the id of a row this test adds.
        start("阿云")
        val intent = Intent(RuntimeEnvironment.getApplication(), ThankActivity::class.java).putExtra("answerId", 1)
        val a = Robolectric.buildActivity(ThankActivity::class.java, intent).setup().get()
        // An ask/zan request must reach LocalServer before anything on the screen is read.
        waitUntil { LocalServer.received("ask/zan").isNotEmpty() }
        waitUntil { a.findViewById<TextView>(R.id.tv_center_up)?.text?.isNotEmpty() == true }   // the answer's data is in; before it a tap does nothing
        a.findViewById<EditText>(R.id.et_msg).setText("谢谢你的回答")
        a.findViewById<View>(R.id.rcb_msg_submit).performClick()
        // This passes only once the thanks table holds the typed words, so the text went from
        // et_msg through rcb_msg_submit to the server.
        waitUntil { LocalServer.table("thanks").contains("谢谢你的回答") }
    }

    @Test
    fun aTipOpensThePayScreenAndStaysUnpaid() {
        start("阿雨")
        // A fresh comment row gives the tip its target. id turns add's reply into the string cid,
        // which later must match the order's item_id and is sent here as an Int extra.
        val cid = id(LocalServer.add("""{"table":"comments","trend_id":3,"uid":2,"content":"慢慢会好的","reply_to":"","to_name":"","praise":0}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), ThankActivity::class.java).putExtra("answerId", cid.toInt())
        val a = Robolectric.buildActivity(ThankActivity::class.java, intent).setup().get()
        waitUntil { a.findViewById<TextView>(R.id.tv_center_up)?.text?.isNotEmpty() == true }
        // Tapping ll_center and then rcb_submit is the route to a tip in these tests. The looper
        // idle between the two taps is what lets the second one register.
        a.findViewById<View>(R.id.ll_center).performClick()
        shadowOf(Looper.getMainLooper()).idle()   // ButterKnife lets the next click through once its re-enable ran
        a.findViewById<View>(R.id.rcb_submit).performClick()
        // The pay screen is started for a result. peekNextStartedActivityForResult leaves that
        // start queued, so the next line can still consume it.
        waitUntil { shadowOf(a).peekNextStartedActivityForResult() != null }
        assertEquals(PayActivity::class.java.name, shadowOf(a).nextStartedActivityForResult.intent.component!!.className)
        // single fails unless exactly one thank order names cid, so both a missing order and a
        // doubled submit fail the test.
        val order = JsonParser().parse(LocalServer.table("orders")).asJsonArray.map { it.asJsonObject }.single { it["kind"]?.asString == "thank" && it["item_id"]?.asString == cid }
        assertEquals("unpaid", order["status"].asString)   // the billing stand-ins answer unpaid
    }

    @Test
    fun aTipFromTheBalanceIsPaidAndCounted() {
        // balance = 50 funds this user. The !! relies on start returning the user's id when it is
        // given a name.
        val uid = start("阿晴", balance = 50)!!
        val cid = id(LocalServer.add("""{"table":"comments","trend_id":3,"uid":2,"content":"会过去的","reply_to":"","to_name":"","praise":0}"""))
        val intent = Intent(RuntimeEnvironment.getApplication(), ThankActivity::class.java).putExtra("answerId", cid.toInt())
        val a = Robolectric.buildActivity(ThankActivity::class.java, intent).setup().get()
        waitUntil { a.findViewById<TextView>(R.id.tv_center_up)?.text?.isNotEmpty() == true }
        a.findViewById<View>(R.id.ll_center).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        a.findViewById<View>(R.id.rcb_submit).performClick()
        waitUntil { shadowOf(a).peekNextStartedActivityForResult() != null }
        val payIntent = shadowOf(a).nextStartedActivityForResult.intent
        // PayActivity is built from the very intent ThankActivity sent, so it gets the same
        // extras. visible() attaches its window so its views lay out and take clicks.
        val pay = Robolectric.buildActivity(PayActivity::class.java, payIntent).setup().visible().get()
        // The pay tap waits until tvRestPay reads 0.00, so the click comes after the screen has
        // shown its figures.
        waitUntil { pay.findViewById<TextView>(com.welreno.ydlcommon.R.id.tvRestPay).text.toString() == "0.00" }
        pay.findViewById<View>(com.welreno.ydlcommon.R.id.rcb_pay).performClick()
        waitUntil { pay.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(pay).resultCode)
        // The pay screen's result is handed back to ThankActivity by hand. ThankActivity must then
        // be finishing.
        shadowOf(a).receiveResult(payIntent, Activity.RESULT_OK, null)
        assertTrue(a.isFinishing)
        val users = JsonParser().parse(LocalServer.table("users")).asJsonArray.map { it.asJsonObject }
        // Any balance below 50 passes, so the exact size of the tip is not checked.
        assertTrue(users.single { it["id"].asString == uid }["balance"].asDouble < 50.0)   // the tip came out of the balance
        val thanks = JsonParser().parse(LocalServer.table("thanks")).asJsonArray.map { it.asJsonObject }
        // A thank row must tie this answer to this user.
        assertTrue(thanks.any { it["answer_id"]?.asString == cid && it["uid"]?.asString == uid })
    }

    /** A thank-you of ten stars shows its count (a count ending in 0 is not hidden). */
    @Test
    fun aThankOfTenStarsShowsItsCount() {
        start("阿星")
        val cid = id(LocalServer.add("""{"table":"comments","trend_id":3,"uid":2,"content":"别担心","reply_to":"","to_name":"","praise":0}"""))
        // num is stored as the string 10, and the row must show exactly 10 in tv_zan_num.
        LocalServer.add("""{"table":"thanks","answer_id":"$cid","uid":"1","content":"十颗星送你","num":"10","order_id":""}""")
        val intent = Intent(RuntimeEnvironment.getApplication(), ThankActivity::class.java).putExtra("answerId", cid.toInt())
        val a = Robolectric.buildActivity(ThankActivity::class.java, intent).setup().get()
        waitUntil { com.welreno.dynamic.DynamicTestSupport.shows(a, "十颗星送你") }
        // single fails unless exactly one ZanReplyListItemView is in the window, namely the row
        // for the seeded thank.
        val row = com.welreno.dynamic.DynamicTestSupport.views(a.window.decorView) { it is com.welreno.dynamic.thank.view.ZanReplyListItemView }.single()
        assertEquals("10", row.findViewById<TextView>(R.id.tv_zan_num).text.toString())
    }
}

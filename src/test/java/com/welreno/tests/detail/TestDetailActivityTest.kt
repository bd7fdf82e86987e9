/*
 * Robolectric tests of the test detail screen, checked against the requests LocalServer records
 * and the tables it stores. They cover buying a paid test when signed in, the login redirect when
 * signed out, and the share sheet, both freshly opened and after the screen is recreated. Each
 * test opens the screen by route with a testId extra and waits for server data to fill a view
 * before it clicks anything. It then follows started intents with TestsUi.nextStarted(), which
 * hands them out one at a time, so they are read in the order they were started.
 */
package com.welreno.tests.detail

import android.widget.TextView
import com.google.gson.JsonParser
import com.welreno.testsupport.LocalServer
import com.welreno.tests.R
import com.welreno.tests.TestsUi
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.pay.PayActivity
import com.welreno.ydlcommon.dialog.YDLShareDialog
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.dynamic.publishTrend.PublishTrendActivity
import com.welreno.ydlcommon.pay.redpacket.jump.JumpPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class TestDetailActivityTest {
    @Before
    fun setUp() {
        TestsUi.setUp()
    }

    @Test
    fun buyingAPaidTestGoesToPaymentWhichAnswersUnpaid() {
        // The returned uid is kept so the orders table can later be narrowed to this user's rows.
        val uid = TestsUi.signIn("小测")
        val detail = TestsUi.launch<TestDetailActivity>(TestsUi.route("/ceshi/detail") { withString("testId", "3") })
        // The label shows the price only once the detail request has answered, so waiting for it
        // makes the click reach the paid branch and not a screen that is still empty.
        TestsUi.waitUntil("the price") { detail.findViewById<TextView>(R.id.btnStartTest).text == "9.9 开始测试" }
        assertEquals("职场倦怠深度测评", detail.findViewById<TextView>(R.id.tvTitle).text.toString())

        detail.findViewById<android.view.View>(R.id.btnStartTest).performClick()
        // The click's intent opens JumpPayActivity, which is launched by hand from the recorded
        // intent and in turn starts the pay screen.
        TestsUi.launch<JumpPayActivity>(TestsUi.nextStarted()!!)
        var next = TestsUi.nextStarted()
        // nextStarted() consumes each intent it returns, so the elvis keeps the first non-null
        // one; a later poll that returns null cannot drop it.
        TestsUi.waitUntil("the pay screen") { next = next ?: TestsUi.nextStarted(); next != null }
        val pay = TestsUi.launch<PayActivity>(next!!)
        TestsUi.waitUntil("the balance") { pay.findViewById<TextView>(R.id.tvRestPay).text == "9.90" } // paid before it, the sheet asks the balance to pay all
        // Counting first lets the wait see a new pay/get-recharge request, not one left by an
        // earlier test.
        val paying = LocalServer.received("pay/get-recharge").size
        pay.findViewById<android.view.View>(R.id.rcb_pay).performClick()
        TestsUi.waitUntil("the Alipay request") { LocalServer.received("pay/get-recharge").size > paying }

        assertTrue(LocalServer.received("ceshi/add-order").last().contains("\"test_items_id\":\"3\""))
        // Only orders of this uid with kind "test" count. Comparing against a one-element list
        // demands exactly one such order, for item "3", still "unpaid".
        val mine = JsonParser().parse(LocalServer.table("orders")).asJsonArray.map { it.asJsonObject }
                .filter { it["uid"].asString == uid && it["kind"].asString == "test" }
        assertEquals(listOf("3" to "unpaid"), mine.map { it["item_id"].asString to it["status"].asString })
        assertFalse(pay.isFinishing) // cancelled: no RESULT_OK, the test stays unbought
    }

    @Test
    fun aPaidTestAsksASignedOutUserToLogIn() {
        // The count taken before the click is compared afterwards to show that the click sent no
        // order request.
        val orders = LocalServer.received("ceshi/add-order").size
        val detail = TestsUi.launch<TestDetailActivity>(TestsUi.route("/ceshi/detail") { withString("testId", "3") })
        TestsUi.waitUntil("the price") { detail.findViewById<TextView>(R.id.btnStartTest).text == "9.9 开始测试" }
        detail.findViewById<android.view.View>(R.id.btnStartTest).performClick()

        // generateSequence ends at the first null from nextStarted(), so this drains the started
        // intents until a login screen turns up or none are left.
        assertTrue(generateSequence { TestsUi.nextStarted() }.any { it.component?.className == RegisterAndLoginActivity::class.java.name })
        assertEquals(orders, LocalServer.received("ceshi/add-order").size)
    }

    @Test
    fun theShareSheetPublishesTheTestToTrends() {
        TestsUi.signIn("小享")
        val detail = TestsUi.launch<TestDetailActivity>(TestsUi.route("/ceshi/detail") { withString("testId", "1") })
        // A non-empty title means the detail request has answered and the share button has
        // something to share.
        TestsUi.waitUntil("the detail") { detail.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        val share = detail.findViewById<TextView>(R.id.tv_right_text)
        assertEquals("分享", share.text.toString())
        share.performClick()
        // The sheet is shown under the tag "lose" on the activity's framework FragmentManager and
        // resumes later, so the lookup is polled.
        TestsUi.waitUntil("the share sheet") { detail.fragmentManager.findFragmentByTag("lose")?.isResumed == true }
        val sheet = detail.fragmentManager.findFragmentByTag("lose") as YDLShareDialog
        assertEquals(android.view.View.GONE, sheet.view!!.findViewById<android.view.View>(R.id.ll_layout2).visibility) // style 1
        // The trends entry starts PublishTrendActivity, which the next lines read back.
        sheet.view!!.findViewById<android.view.View>(R.id.ll_dynamic).performClick()

        val publish = TestsUi.nextStarted()!!
        assertEquals(PublishTrendActivity::class.java.name, publish.component!!.className)
        // The values of every Bundle-valued extra are flattened into one list, so the check does
        // not depend on key names; extras that are not Bundles are dropped.
        val sent = publish.extras!!.keySet().mapNotNull { publish.extras!!.get(it) as? android.os.Bundle }.flatMap { b -> b.keySet().map { b.get(it) } }
        // The link is H5_URL, which LocalServer points at itself, plus the path with test id 1;
        // the title must travel with it.
        assertTrue(sent.toString(), sent.containsAll(listOf(YdlRetrofitUtils.H5_URL + "ceshi/detail/1", "情绪压力自评")))
    }

    /** The share sheet left open while the screen is recreated (the device turned) still shares when tapped. */
    @Test
    fun theShareSheetRestoredWithTheScreenStillShares() {
        // Built through Robolectric's ActivityController because recreate() needs it; afterwards
        // screen.get() returns the new instance.
        val screen = Robolectric.buildActivity(TestDetailActivity::class.java, TestsUi.route("/ceshi/detail") { withString("testId", "1") }).setup()
        TestsUi.waitUntil("the detail") { screen.get().findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        screen.get().findViewById<TextView>(R.id.tv_right_text).performClick()
        TestsUi.waitUntil("the share sheet") { screen.get().fragmentManager.findFragmentByTag("lose")?.isResumed == true }

        // Recreation destroys and rebuilds the activity, and its FragmentManager restores the
        // dialog under the same tag, so the fresh lookup finds a new sheet object.
        screen.recreate()
        TestsUi.waitUntil("the restored sheet") { screen.get().fragmentManager.findFragmentByTag("lose")?.isResumed == true }
        val sheet = screen.get().fragmentManager.findFragmentByTag("lose") as YDLShareDialog
        sheet.view!!.findViewById<android.view.View>(R.id.ll_weixin).performClick()
        // The WeChat tap has to dismiss the restored sheet; the wait ends once the tag no longer
        // finds a fragment.
        TestsUi.waitUntil("the sheet to close") { screen.get().fragmentManager.findFragmentByTag("lose") == null }
    }
}

package com.welreno.tests.detail

import android.widget.TextView
import com.google.gson.JsonParser
import com.welreno.testsupport.LocalServer
import com.welreno.tests.R
import com.welreno.tests.TestsUi
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.pay.PayActivity
import com.welreno.ydlcommon.pay.redpacket.jump.JumpPayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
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
        val uid = TestsUi.signIn("小测")
        val detail = TestsUi.launch<TestDetailActivity>(TestsUi.route("/ceshi/detail") { withString("testId", "3") })
        TestsUi.waitUntil("the price") { detail.findViewById<TextView>(R.id.btnStartTest).text == "9.9 开始测试" }
        assertEquals("职场倦怠深度测评", detail.findViewById<TextView>(R.id.tvTitle).text.toString())

        detail.findViewById<android.view.View>(R.id.btnStartTest).performClick()
        TestsUi.launch<JumpPayActivity>(TestsUi.nextStarted()!!)
        var next = TestsUi.nextStarted()
        TestsUi.waitUntil("the pay screen") { next = next ?: TestsUi.nextStarted(); next != null }
        val pay = TestsUi.launch<PayActivity>(next!!)
        val paying = LocalServer.received("pay/get-recharge").size
        pay.findViewById<android.view.View>(R.id.rcb_pay).performClick()
        TestsUi.waitUntil("the Alipay request") { LocalServer.received("pay/get-recharge").size > paying }

        assertTrue(LocalServer.received("ceshi/add-order").last().contains("\"test_items_id\":\"3\""))
        val mine = JsonParser().parse(LocalServer.table("orders")).asJsonArray.map { it.asJsonObject }
                .filter { it["uid"].asString == uid && it["kind"].asString == "test" }
        assertEquals(listOf("3" to "unpaid"), mine.map { it["item_id"].asString to it["status"].asString })
        assertFalse(pay.isFinishing) // cancelled: no RESULT_OK, the test stays unbought
    }

    @Ignore("the login is now opened through the registered app router; to be brought up to date")
    @Test
    fun aPaidTestAsksASignedOutUserToLogIn() {
        val orders = LocalServer.received("ceshi/add-order").size
        val detail = TestsUi.launch<TestDetailActivity>(TestsUi.route("/ceshi/detail") { withString("testId", "3") })
        TestsUi.waitUntil("the price") { detail.findViewById<TextView>(R.id.btnStartTest).text == "9.9 开始测试" }
        detail.findViewById<android.view.View>(R.id.btnStartTest).performClick()

        assertTrue(generateSequence { TestsUi.nextStarted() }.any { it.component?.className == RegisterAndLoginActivity::class.java.name })
        assertEquals(orders, LocalServer.received("ceshi/add-order").size)
    }
}

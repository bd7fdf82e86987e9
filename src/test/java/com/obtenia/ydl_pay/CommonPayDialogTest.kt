/*
 * Drives the pay sheet under Robolectric against LocalServer. Each test seeds the course, the
 * user, the token and any coupons as JSON rows, then opens a sheet on a new activity and clicks
 * its views. It then checks two things: the outcomes the listener recorded, and the server's
 * tables. Call user before open, since open reads uid and passes the token "pay"+uid. Every wait
 * pumps the main looper, so answers from network threads reach the views.
 */
package com.obtenia.ydl_pay

import android.os.Looper
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.jalvitra.welreno.wxapi.WXPayEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.google.gson.JsonParser
import com.obtenia.ydl_pay.widget.NoScrollViewPager
import com.welreno.testsupport.LocalServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The common pay sheet, built as CoursePlayActivity builds it, against the local server. */
@RunWith(RobolectricTestRunner::class)
class CommonPayDialogTest {
    /**
     * Filled by the listener in the order answers arrive, with "paid" or "failed". All sheets
     * opened in one test share it, so a stray answer from a second sheet would show up here too.
     */
    private var results = ArrayList<String>()
    private lateinit var uid: String
    private lateinit var courseId: String

    @Before
    fun setUp() {
        LocalServer.start()
        // Makes the Alipay PayTask answer unpaid, which alipayAnswersUnpaid relies on; tearDown
        // sets it again so no test leaves another answer behind.
        PayTask.answerPaidForTest(false)
        // A fee of 30 with no promotion is why open waits, by default, for the price "30.0".
        courseId = id(LocalServer.add("""{"table":"course_courses","title":"支付测试课","applyFee":"30","isPromotion":"0"}"""))
    }

    @After
    fun tearDown() {
        PayTask.answerPaidForTest(false)
    }

    /**
     * LocalServer.add answers with the stored row; its "id" is read back as a string.
     */
    private fun id(json: String) = JsonParser().parse(json).asJsonObject["id"].asString

    /** A signed-in user with a balance and (unless told not) a course coupon of 5. */
    private fun user(balance: Int, coupon: Boolean = true) {
        // The token row ties "pay"+uid to this user, matching the token open hands the sheet.
        uid = id(LocalServer.add("""{"table":"users","name":"付款人","balance":$balance}"""))
        LocalServer.add("""{"table":"tokens","token":"pay$uid","uid":"$uid"}""")
        // A 5-off course coupon with no minimum price and a far end date. Against the 30 fee it
        // gives the 5.0 discount and the 25 order that later tests expect.
        if (coupon) LocalServer.add("""{"table":"coupons","uid":"$uid","title":"课程券","explain":"课程可用","coupon_money":5,"use_type":2,"min_price":0,"use_time_end":"2099-12-31","status":"unused"}""")
    }

    /**
     * Each call builds a new activity, so two sheets can be open at once, as in
     * aBalanceThatFellTooLowIsRefused. A dearer course needs its own expected price.
     */
    private fun open(course: String = courseId, price: String = "30.0"): CommonPayDialog {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val dialog = CommonPayDialog.Build(activity).setCourseId(course)
                .setToken("pay$uid").setUid(uid).setFfrom("test")
                .setListener(object : CommonPayDialog.OnPayResultListener {
                    override fun onFailed() { results.add("failed") }
                    override fun onSuccesed() { results.add("paid") }
                })
                .setIsTestEnvironment(false).build()
        dialog.show()
        // The price shows only once the sheet has loaded the course, so no click happens before
        // the order is known.
        waitUntil { text(dialog, R.id.tv_price) == price }
        return dialog
    }

    /**
     * RecyclerView creates its rows only when measured and laid out. The tests do this by hand at
     * 1080 by 1920, so that getChildAt finds the rows.
     */
    private fun exactly(px: Int) = View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY)

    /**
     * Null when the view or its text is missing, so a wait on it simply keeps looping.
     */
    private fun text(d: CommonPayDialog, id: Int) = d.findViewById<TextView>(id)?.text?.toString()

    private fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            // Fails the test, rather than returning, once ten seconds pass with the condition
            // still false.
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Runs main-thread work posted by the sheet's callbacks; the sleep gives background
            // threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The newest order row for this user, or null when there is none; callers use !! because each
     * test that calls it expects an order.
     */
    private fun order() = JsonParser().parse(LocalServer.table("orders")).asJsonArray
            .map { it.asJsonObject }.lastOrNull { it["uid"].asString == uid }

    @Test
    fun showsTheOrderWithBalanceAndTheServersCoupons() {
        user(100)
        val d = open()
        assertEquals("课程服务", text(d, R.id.tv_pay_title))
        // A balance of 100 shows as "[可用￥100.0]"; the 5.0 discount comes from the seeded coupon.
        assertEquals("[可用￥100.0]", text(d, R.id.tv_change_useful))
        assertEquals("5.0", text(d, R.id.tv_discount_money))
        d.findViewById<View>(R.id.rl_discount).performClick()
        // Opening the discount row asks selectCoupon for this course's goodsId, then moves the
        // pager to page 1.
        waitUntil { LocalServer.received("auth/new_coupon/selectCoupon").any { it.contains("\"goodsId\":\"$courseId\"") } }
        val list = d.findViewById<RecyclerView>(R.id.rv_content)
        waitUntil { list.adapter != null }
        assertEquals(1, d.findViewById<NoScrollViewPager>(R.id.view_pager).currentItem)
        list.measure(exactly(1080), exactly(1920))
        list.layout(0, 0, 1080, 1920)
        // The row at index 1 counts the usable coupons, one here; the first coupon row is at index
        // 2.
        assertEquals("可用券(1)", (list.getChildAt(1) as TextView).text.toString())
        val first = list.getChildAt(2) as ViewGroup
        assertTrue(first.findViewById<TextView>(R.id.tv_title).text.contains("课程券"))
    }

    /** Two usable coupons, the smaller first in the table: the list marks the one the sheet applies, the larger. */
    @Test
    fun theCouponListMarksTheAppliedCoupon() {
        user(100)
        // Added after user's 5-off coupon, so the smaller one comes first in the table while the
        // sheet applies 8.0.
        LocalServer.add("""{"table":"coupons","uid":"$uid","title":"大额券","explain":"课程可用","coupon_money":8,"use_type":2,"min_price":0,"use_time_end":"2099-12-31","status":"unused"}""")
        val d = open()
        assertEquals("8.0", text(d, R.id.tv_discount_money))
        d.findViewById<View>(R.id.rl_discount).performClick()
        val list = d.findViewById<RecyclerView>(R.id.rv_content)
        waitUntil { list.adapter != null }
        list.measure(exactly(1080), exactly(1920))
        list.layout(0, 0, 1080, 1920)
        // Rows 2 and 3 are the two coupons. A row counts as marked when its select image was made
        // from img_coupon_selsect.
        val marked = (2..3).map { list.getChildAt(it) }
                .filter { shadowOf(it.findViewById<ImageView>(R.id.iv_select).drawable).createdFromResId == R.drawable.img_coupon_selsect }
        assertEquals(listOf("大额券"), marked.map { it.findViewById<TextView>(R.id.tv_title).text.toString() })
    }

    @Test
    fun payingFromTheBalanceLowersItAndPaysTheOrder() {
        user(100)
        val d = open()
        d.findViewById<TextView>(R.id.tv_ensure_pay).performClick()
        waitUntil { results.isNotEmpty() }
        assertEquals(listOf("paid"), results)
        assertEquals("paid", order()!!["status"].asString)
        // 30 fee minus the 5 coupon gives an order of 25; the balance then drops from 100 to 75.
        assertEquals("25", order()!!["money"].asString)
        val me = JsonParser().parse(LocalServer.table("users")).asJsonArray.first { it.asJsonObject["id"].asString == uid }
        assertEquals(75.0, me.asJsonObject["balance"].asDouble, 0.001)
        assertFalse(d.isShowing)
    }

    @Test
    fun aBalanceThatFellTooLowIsRefused() {
        // No coupon, so this sheet asks the full 30 of a balance of 100.
        user(100, coupon = false)
        val d = open()
        // meanwhile the balance pays for a dearer course in another sheet
        val dear = id(LocalServer.add("""{"table":"course_courses","title":"贵的课","applyFee":"80","isPromotion":"0"}"""))
        // Paying 80 here leaves 20, below the first sheet's 30, which was loaded while the balance
        // was still 100.
        val other = open(dear, "80.0")
        other.findViewById<TextView>(R.id.tv_ensure_pay).performClick()
        waitUntil { results == listOf("paid") }
        d.findViewById<TextView>(R.id.tv_ensure_pay).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "余额不足" }
        assertEquals(listOf("paid"), results)
        // The refused payment added no later order, so this user's newest order is still the dear
        // course's.
        assertEquals(dear, order()!!["item_id"].asString)
    }

    @Test
    fun alipayAnswersUnpaid() {
        // A balance of 0, and with balance switched off the whole 30 goes to Alipay.
        user(0)
        val d = open()
        d.findViewById<TextView>(R.id.tv_change_money).performClick()   // balance off: all by the third party
        d.findViewById<View>(R.id.rl_ali_pay).performClick()
        d.findViewById<TextView>(R.id.tv_ensure_pay).performClick()
        // PayTask was set to answer unpaid in setUp, so the sheet toasts the cancel, reports
        // nothing and leaves the order unpaid.
        waitUntil { ShadowToast.getTextOfLatestToast() == "用户取消" }
        assertTrue(results.isEmpty())
        assertEquals("unpaid", order()!!["status"].asString)
        // The recharge request carried the Alipay channel name and this user's token.
        assertTrue(LocalServer.received("pay/get-recharge").any { it.contains("aliapp") && it.contains("pay$uid") })
    }

    /**
     * WeChat is absent here: the sheet sends nothing, says so and closes its spinner, and stays for another way.
     * WeChat's answer through <package>.wxapi.WXPayEntryActivity still reaches the sheet.
     */
    @Test
    fun weChatsAnswerReachesTheSheet() {
        user(100)
        val d = open()
        d.findViewById<View>(R.id.rl_weixin_pay).performClick()
        // With WeChat not installed under Robolectric, the sheet still posts pay/to-pay and then
        // toasts. The latest dialog, the spinner, must be hidden while the sheet stays open.
        d.findViewById<TextView>(R.id.tv_ensure_pay).performClick()
        waitUntil { LocalServer.received("pay/to-pay").any { it.contains("pay$uid") } }
        waitUntil { ShadowToast.getTextOfLatestToast() == "目前您的微信版本过低或未安装微信，需要安装微信才能使用" && !ShadowDialog.getLatestDialog().isShowing }
        assertTrue(d.isShowing)
        assertTrue(results.isEmpty())

        // The paid answer goes through the entry activity; only then do the listener fire, the
        // sheet close and the entry activity finish.
        val entry = answerFromWeChat()

        waitUntil { results.isNotEmpty() }
        assertEquals(listOf("paid"), results)
        assertFalse(d.isShowing)
        assertTrue(entry.isFinishing)
    }

    /** A sheet closed unpaid hears nothing of a later sheet's WeChat payment. */
    @Test
    fun aClosedSheetHearsNoLaterWeChatAnswer() {
        user(100)
        // The first sheet is closed unpaid; exactly one "paid" afterwards shows that only the
        // second sheet answered.
        open().cancel()
        val d = open()
        d.findViewById<View>(R.id.rl_weixin_pay).performClick()
        d.findViewById<TextView>(R.id.tv_ensure_pay).performClick()
        waitUntil { LocalServer.received("pay/to-pay").any { it.contains("pay$uid") } }

        answerFromWeChat()

        waitUntil { results.isNotEmpty() }
        assertEquals(listOf("paid"), results)
    }

    /** WeChat's "paid" answer, as WeChat hands it to the app's WXPayEntryActivity, which is started. */
    private fun answerFromWeChat(): WXPayEntryActivity {
        val app = RuntimeEnvironment.getApplication()
        // Packs a PayResp with ERR_OK into the bundle that travels with the start request.
        val answer = android.os.Bundle().also { PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }.toBundle(it) }
        // The SDK's send asks for the app's WXPayEntryActivity to start. Robolectric only records
        // that request, so the activity is built from the recorded intent below.
        MMessageActV2.send(app, MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            targetClassName = WXPayEntryActivity::class.java.name
            token = "com.tencent.mm.openapi.token"
            bundle = answer
        })
        // Adds the token extra to the recorded intent under "wx_token_key", then builds the
        // activity from it with setup so it handles the answer in its own lifecycle.
        val fromWeChat = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")   // WeChat's own mark
        return Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat).setup().get()
    }
}

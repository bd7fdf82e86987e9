/*
 * Tests booking a consultant's service on DownOrderActivity against the local server. Each test
 * opens the screen for service 501 and waits for its 300元 total. It then picks a time through an
 * H5 page answered with a result, fills the form and can choose a coupon from a popup laid out by
 * hand. Submitting is checked through the pay page started and the order row the server stores.
 * The time pick must come before later started activities are read, since it leaves its own start
 * in Robolectric's recorded starts.
 */
package com.welreno.phonecall.order

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.welreno.phonecall.CallsUser
import com.welreno.phonecall.R
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.pay.PayActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Book a consultant's service (as the H5 bridge opens it): time, form, coupon chooser, the unpaid order, then the pay page. */
@RunWith(RobolectricTestRunner::class)
class DownOrderActivityTest {

    private fun open(): DownOrderActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DownOrderActivity.start(host, "501")
        val activity = Robolectric.buildActivity(DownOrderActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // The 300元 total shows that the order data has arrived, so tests can start clicking.
        CallsUser.waitUntil("order data") { activity.findViewById<TextView>(R.id.text_total).text.toString() == "300元" }
        return activity
    }

    private fun orders(uid: String): List<JsonObject> =
        JsonParser().parse(LocalServer.table("orders")).asJsonArray.map { it.asJsonObject }.filter { it["uid"].asString == uid }

    private fun fill(activity: DownOrderActivity, name: String) {
        activity.findViewById<View>(R.id.jump_selectTime).performClick()
        // The time plan is started for a result. Its intent is needed to send the result back.
        val timePlan = shadowOf(activity).nextStartedActivityForResult
        // Draining the same start from the plain list keeps a later nextStartedActivity from
        // returning it instead of the pay page.
        shadowOf(activity).nextStartedActivity // the same start, kept in the plain list too
        assertEquals(NewH5Activity::class.java.name, timePlan.intent.component!!.className)
        // The result sends schedule_id 77, which the submitted order must carry.
        shadowOf(activity).receiveResult(timePlan.intent, Activity.RESULT_OK,
            Intent().putExtra("schedule_id", "77").putExtra("schedule_time", "周一 10:00"))
        activity.findViewById<EditText>(R.id.text_userName).setText(name)
        activity.findViewById<EditText>(R.id.text_userAge).setText("30")
        activity.findViewById<EditText>(R.id.text_userPhone).setText("13900000000")
        activity.findViewById<EditText>(R.id.edit_des).setText("最近睡不好，心情低落")
    }

    /**
     * Two unused coupons, worth 10 and 30, both usable from 50, belong to the user.
     */
    private fun addCoupons(uid: String) {
        LocalServer.add("""{"table":"coupons","uid":"$uid","title":"十元券","explain":"满50可用","coupon_money":10,"use_type":3,"min_price":50,"use_time_end":"2099-12-31","status":"unused"}""")
        LocalServer.add("""{"table":"coupons","uid":"$uid","title":"三十元券","explain":"满50可用","coupon_money":30,"use_type":3,"min_price":50,"use_time_end":"2099-12-31","status":"unused"}""")
    }

    /** Opens the coupon chooser and lays it out, as a 720 px wide screen shows it. */
    private fun chooser(activity: DownOrderActivity): View {
        // The coupon row opens the chooser popup.
        activity.findViewById<View>(R.id.ll_coupon).performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
        // Laid out by hand at 720 px wide and at most 1600 px high, so its RecyclerView makes the
        // coupon rows.
        popup.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST))
        popup.layout(0, 0, popup.measuredWidth, popup.measuredHeight)
        return popup
    }

    @Test
    fun bookWithTheChosenCouponMakesAnUnpaidOrderAndOpensPay() {
        val uid = CallsUser.signIn("预约")
        addCoupons(uid)
        val activity = open()
        fill(activity, "张三")

        val popup = chooser(activity)
        val coupons = popup.findViewById<RecyclerView>(R.id.rv_content)
        val thirty = (0 until coupons.childCount).map { coupons.getChildAt(it) }.first { CallsUser.texts(it).contains("三十元券") }
        // Choosing the 30 coupon and confirming brings the 300 price to 300 - 30 = 270.0.
        thirty.findViewById<View>(R.id.iv_status).performClick()
        popup.findViewById<View>(R.id.tv_ensure).performClick()
        assertEquals("270.0元", activity.findViewById<TextView>(R.id.tv_real_pay).text.toString())

        activity.findViewById<View>(R.id.btn_submit).performClick()
        // Waits until the submit has started the pay page and keeps that intent.
        val pay = CallsUser.run {
            var started: Intent? = null
            waitUntil("pay page") { started = shadowOf(activity).nextStartedActivity; started != null }
            started!!
        }
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        // Exactly one order exists for the user: unpaid, 270.0, with the chosen schedule id.
        val order = orders(uid).single()
        assertEquals("unpaid", order["status"].asString)
        assertEquals(270.0, order["money"].asDouble, 0.001)
        assertEquals("77", order["schedule_id"].asString)
    }

    @Test
    fun switchingTheWayAsksForTheCouponsOfTheNewPrice() {
        CallsUser.signIn("换方式")
        val activity = open()
        // Coupon requests seen before the switch, so a new one can be told apart.
        val asked = LocalServer.received("order/get-coupons").size

        // The second way costs 400, so coupons are asked again for that price.
        activity.findViewById<android.widget.RadioGroup>(R.id.radioGroup_fangshi).getChildAt(1).performClick() // 面询, 400
        CallsUser.waitUntil("the coupon request") { LocalServer.received("order/get-coupons").size > asked }
        assertEquals("400元", activity.findViewById<TextView>(R.id.text_total).text.toString())
        // The newest coupon request names the new price as the string "400".
        assertTrue(LocalServer.received("order/get-coupons").last().contains("\"price\":\"400\""))
    }

    @Test
    fun theCouponChooserOpensAgainOnTheChosenCoupon() {
        val uid = CallsUser.signIn("再选券")
        addCoupons(uid)
        val activity = open()
        var popup = chooser(activity)
        val coupons = popup.findViewById<RecyclerView>(R.id.rv_content)
        (0 until coupons.childCount).map { coupons.getChildAt(it) }.first { CallsUser.texts(it).contains("三十元券") }
            .findViewById<View>(R.id.iv_status).performClick()
        popup.findViewById<View>(R.id.tv_ensure).performClick()
        assertEquals("270.0元", activity.findViewById<TextView>(R.id.tv_real_pay).text.toString())

        // opened again, confirmed as it opens: the coupon stays the chosen one
        popup = chooser(activity)
        popup.findViewById<View>(R.id.tv_ensure).performClick()
        assertEquals("270.0元", activity.findViewById<TextView>(R.id.tv_real_pay).text.toString())
    }

    @Test
    fun aNameNotInChineseIsRefused() {
        val uid = CallsUser.signIn("英文名")
        val activity = open()
        // A Latin name is refused with the name toast, and no order is stored.
        fill(activity, "Tom")
        activity.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals("请填写您的姓名", ShadowToast.getTextOfLatestToast())
        assertTrue(orders(uid).isEmpty())
    }
}

/*
 * Redeems a coupon code in MyRedPacketActivity, which is reached through the ARouter path
 * /mine/redpacket. The coupon_codes row is seeded with a code built from the uid, so it is unique
 * to this user, and with an end date far ahead. The test taps the fetch view, waits for the
 * success toast and for the list to hold one entry, then checks the user's single coupon row.
 */
package com.jalvitra.welreno.redpacket

import com.alibaba.android.arouter.launcher.ARouter
import com.jalvitra.welreno.R
import com.jalvitra.welreno.mine.MineUser
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MyRedPacketActivityTest {

    @Test
    fun aCouponCodeIsRedeemedIntoMyRedPackets() {
        val uid = MineUser.signIn()
        LocalServer.add("""{"table":"coupon_codes","code":"MINE$uid","title":"新人红包","coupon_money":5,"use_type":2,"min_price":0,"use_time_end":"2099-12-31"}""")
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/mine/redpacket").navigation(app)
        // ARouter starts the activity through the main looper, so the looper must idle before the
        // started intent can be read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MyRedPacketActivity::class.java.name, intent.component!!.className)
        val a = Robolectric.buildActivity(MyRedPacketActivity::class.java, intent).setup().visible().get()
        a.findViewById<android.view.View>(R.id.tv_fetch_code).performClick()

        // The success toast's text may carry more after its prefix, so only the start is compared;
        // the null-safe call also covers the case where no toast has appeared yet.
        MineUser.waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith("领取成功") == true }
        MineUser.waitUntil { a.findViewById<android.widget.LinearLayout>(R.id.ll_redpacket).childCount == 1 }   // the list shows it
        val coupon = MineUser.rows("coupons", uid).single()
        // single() fails unless redeeming created exactly one coupon for the user.
        assertTrue(coupon["explain"].asString.startsWith("优惠码"))
    }
}

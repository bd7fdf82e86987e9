package com.jalvitra.welreno.redpacket

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.jalvitra.welreno.R
import com.jalvitra.welreno.MainActivity
import com.jalvitra.welreno.mine.MineUser
import com.welreno.phonecall.PhoneCallActivity
import com.welreno.phonecall.home.ConfideHomeActivity
import com.welreno.router.RouterManager
import com.welreno.router.app.ReceiveRedPacketParam
import com.welreno.user.AppStart
import com.welreno.user.LoginUtils
import com.welreno.user.http.LoginApiRequestUtil
import com.welreno.user.http.request.PhoneLoginCodeParam
import com.welreno.user.ui.login.RegisterAndLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RedPacketActivityTest {

    /** The popup of the given kind, its red packet tapped. */
    private fun tapRedPacket(status: Int): RedPacketActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val a = Robolectric.buildActivity(RedPacketActivity::class.java,
                RedPacketActivity.newIntent(host, status)).setup().visible().get()
        a.findViewById<View>(R.id.iv_red_packet).performClick()
        return a
    }

    /** The register popup: tapping the red packet leads to registering. */
    @Test
    fun theRegisterRedPacketLeadsToRegistering() {
        val a = tapRedPacket(RedPacketActivity.REGISTER)

        assertEquals(RegisterAndLoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    /** The user popup: tapping the red packet leads to the phone counselling list. */
    @Test
    fun theUserRedPacketLeadsToPhoneCounselling() {
        val a = tapRedPacket(RedPacketActivity.USER)

        assertEquals(PhoneCallActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }

    /** A received red packet (opened through the app router, as the chat opens it) shows its amount and expert. */
    @Test
    fun aReceivedRedPacketShowsItsDetail() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = RouterManager.getAppRouter()!!.receiverRedPacketIntent(host,
                ReceiveRedPacketParam(3, "8.8", "小明", "", "", "林老师", "2026-12-01 10:00"))
        val a = Robolectric.buildActivity(ReceiveRedPacketActivity::class.java, intent).setup().get()

        assertEquals("一个红包金额8.8元", a.findViewById<TextView>(R.id.receive_money).text.toString())
        assertEquals("林老师", a.findViewById<TextView>(R.id.expert_name).text.toString())
        assertEquals("小明 的红包", a.findViewById<TextView>(R.id.receive_name).text.toString())
    }

    /** Sending a red packet (opened through the app router, as the chat opens it): 其他金额 deselects the 2元 preset, so paying with no amount typed is refused. */
    @Test
    fun aDeselectedPresetIsNotCharged() {
        val uid = MineUser.signIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val a = Robolectric.buildActivity(SendRedPacketActivity::class.java,
                RouterManager.getAppRouter()!!.sendRedPacketIntent(host, "301")).setup().visible().get()
        a.findViewById<View>(R.id.recharge_tv).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        a.findViewById<View>(R.id.rcb_next).performClick()

        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast())
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(MineUser.rows("orders", uid).isEmpty())
    }

    /**
     * A phone registered with its SMS code arrives on the main screen, which shows the red packet set for
     * registration: its two coupons; the listening one follows its link.
     */
    @Test
    fun aNewRegistrationArrivesToItsCouponsWhichFollowTheirLinks() {
        val phone = "13900002929"
        LoginApiRequestUtil.sendLoginMsgCode(phone, "0086").blockingFirst()
        LoginUtils.saveData(LoginApiRequestUtil.loginByMsgCode(PhoneLoginCodeParam(AppStart.codeFor(phone)!!, "0086", phone)).blockingFirst().data)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val a = AppStart.next(main, RedPacketActivity::class.java)
        assertEquals("20", a.findViewById<TextView>(R.id.text_price1).text.toString())
        assertEquals("30", a.findViewById<TextView>(R.id.text_price2).text.toString())
        a.findViewById<View>(R.id.img_redpack1).performClick()

        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(ConfideHomeActivity::class.java.name,
                shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing)
    }
}

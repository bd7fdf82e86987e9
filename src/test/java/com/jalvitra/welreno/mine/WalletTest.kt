/*
 * Covers adding an Alipay withdrawal account and sending a red packet to an expert. addAccount
 * starts AddAccountActivity through its own startForResult helper from a bare host activity and
 * builds the screen from the captured intent. A successful add is checked by polling until the
 * screen finishes and then reading the withdraw_accounts rows. A refusal is checked at once,
 * because its toast appears on the click. The red-packet test expects the next button to create
 * only an unpaid order of kind bonus and open checkout, without touching the balance.
 */
package com.jalvitra.welreno.mine

import android.app.Activity
import android.widget.EditText
import com.jalvitra.welreno.R
import com.jalvitra.welreno.redpacket.SendRedPacketActivity
import com.welreno.testsupport.LocalServer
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

@RunWith(RobolectricTestRunner::class)
class WalletTest {

    /** Opened as ChooseAccountActivity/WithDrawActivity open it; the Alipay page is the first. */
    private fun addAccount(): AddAccountActivity {
        // A plain Activity is enough as the caller; it exists only so startForResult has something
        // to start from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The request code is the one ChooseAccountActivity uses, so the screen is opened exactly
        // as from there.
        AddAccountActivity.startForResult(host, ChooseAccountActivity.ADD_ACCOUNT_REQUEST_CODE)
        val intent = shadowOf(host).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(AddAccountActivity::class.java, intent).setup().visible().get()
    }

    /** A plus sign in what the user types (a plus-addressed mail as the account) reaches the server as typed. */
    @Test
    fun anAlipayAccountIsAdded() {
        val uid = MineUser.signIn()
        val a = addAccount()
        a.findViewById<EditText>(R.id.et_account).setText("wallet+pay@alipay.example")
        a.findViewById<EditText>(R.id.et_name).setText("钱包用户")
        a.findViewById<android.view.View>(R.id.btn_ensure).performClick()

        MineUser.waitUntil { a.isFinishing }
        assertEquals("添加帐号成功", ShadowToast.getTextOfLatestToast())
        // single() fails if the add created no row or more than one for this user.
        val row = MineUser.rows("withdraw_accounts", uid).single()
        assertEquals("wallet+pay@alipay.example", row["account"].asString)
        assertEquals("钱包用户", row["cashName"].asString)
    }

    @Test
    fun anEmptyAccountIsRefused() {
        val uid = MineUser.signIn()
        val a = addAccount()
        a.findViewById<EditText>(R.id.et_name).setText("钱包用户")
        a.findViewById<android.view.View>(R.id.btn_ensure).performClick()

        assertEquals("支付宝帐号不能为空", ShadowToast.getTextOfLatestToast())
        assertTrue(MineUser.rows("withdraw_accounts", uid).isEmpty())
        // With the account empty, the screen stays open so the user can correct the form.
        assertTrue(!a.isFinishing)
    }

    @Test
    fun aRedPacketToAnExpertBecomesAnOrderToPay() {
        val uid = MineUser.signIn()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // "2002" is the expert's id, and it must come back as the order's item_id.
        val intent = SendRedPacketActivity.newIntent(host, "2002")
        val a = Robolectric.buildActivity(SendRedPacketActivity::class.java, intent).setup().visible().get()
        a.findViewById<android.view.View>(R.id.rcb_next).performClick()

        MineUser.waitUntil { shadowOf(a).peekNextStartedActivityForResult() != null }
        assertEquals(PayActivity::class.java.name, shadowOf(a).nextStartedActivityForResult.intent.component!!.className)
        val order = MineUser.rows("orders", uid).single()
        assertEquals("bonus", order["kind"].asString)
        assertEquals("2002", order["item_id"].asString)
        assertEquals("unpaid", order["status"].asString)
        // The user was signed in without a balance argument; the test expects 100 for that user
        // and requires it unchanged, with a delta of 0.0 demanding an exact match.
        assertEquals(100.0, MineUser.user(uid)["balance"].asDouble, 0.0)
    }
}

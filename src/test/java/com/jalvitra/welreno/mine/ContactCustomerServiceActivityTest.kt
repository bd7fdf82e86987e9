/*
 * Goes from the help centre's customer-service row to the contact screen. It checks that tapping
 * the WeChat row puts the service account on the clipboard.
 */
package com.jalvitra.welreno.mine

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.jalvitra.welreno.R
import com.welreno.ydlcommon.router.YdlCommonOut
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactCustomerServiceActivityTest {

    /** From the help centre: the WeChat row copies the service account for the user. */
    @Test
    fun theWeChatAccountIsCopied() {
        val help = Robolectric.buildActivity(HelpActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), HelpActivity::class.java)).setup().get()
        help.findViewById<android.view.View>(R.id.jtv_custom_service).performClick()
        val intent = shadowOf(help).nextStartedActivity
        // The help row's click must start ContactCustomerServiceActivity; that same intent then
        // builds the screen.
        assertEquals(ContactCustomerServiceActivity::class.java.name, intent.component!!.className)
        val a = Robolectric.buildActivity(ContactCustomerServiceActivity::class.java, intent).setup().get()
        a.findViewById<android.view.View>(R.id.jtv_wechat).performClick()

        val clip = a.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // With no global info stored, the expected account is a fixed string with a leading space.
        // Either way, the clipboard must hold the trimmed text.
        val account = YdlCommonOut.getGlobalInfo()?.info?.wechatAccount ?: " example_account"
        assertEquals(account.trim(), clip.text.toString())
    }
}

/*
 * Exercises the account settings screen with a user signed in on the local server. One test
 * follows the phone row to the password check. The other binds WeChat through the sign-in answer
 * set on UMShareAPI, then unbinds it after a confirm dialog, checking both the row's text and the
 * user row on the server. The prepared answer is cleared after each test.
 */
package com.jalvitra.welreno.mine

import android.content.Intent
import android.view.View
import com.jalvitra.welreno.PwdCheckActivity
import com.jalvitra.welreno.R
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.welreno.ydlcommon.view.JumpTextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountSettingActivityTest {

    /**
     * Builds the screen with an explicit intent and takes it through setup, without making it
     * visible.
     */
    private fun open() = Robolectric.buildActivity(AccountSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AccountSettingActivity::class.java)).setup().get()

    /** With a bound phone, changing it asks for the password first. */
    @Test
    fun changingTheBoundPhoneAsksForThePassword() {
        MineUser.signIn()
        val a = open()
        a.findViewById<View>(R.id.jtv_phone).performClick()
        assertEquals(PwdCheckActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    /**
     * Sets the WeChat answer back to null, so a later test meets no prepared sign-in result.
     */
    @After
    fun noPlatformAnswer() = UMShareAPI.answerSignInForTest(SHARE_MEDIA.WEIXIN, null)

    /** WeChat: the platform's sign-in (Umeng stand-in) gives the openid the server binds; unbinding is confirmed first. */
    @Test
    fun weChatIsBoundAndThenUnbound() {
        val uid = MineUser.signIn()
        // The openid and unionid carry the uid, so the server field checked below can only match
        // this user.
        UMShareAPI.answerSignInForTest(SHARE_MEDIA.WEIXIN, mapOf("openid" to "wx$uid", "unionid" to "un$uid"))
        val row = open().findViewById<JumpTextView>(R.id.jtv_wechat)
        assertEquals("未绑定", row.rightText)
        row.performClick()

        MineUser.waitUntil { row.rightText == "已绑定" }
        assertEquals("wx$uid", MineUser.user(uid)["wxOpenid"].asString)
        row.performClick()
        // Unbinding waits for the dialog's confirm button; without this click the row would stay
        // bound.
        ShadowDialog.getLatestDialog().findViewById<View>(com.welreno.ydlcommon.R.id.confirm_btn).performClick()
        MineUser.waitUntil { row.rightText == "未绑定" }
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast())
        assertEquals(0, MineUser.user(uid)["bindWeixin"].asInt)
    }
}

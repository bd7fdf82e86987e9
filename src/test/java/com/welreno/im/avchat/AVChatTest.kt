/*
 * Simulates an incoming AV chat from account 301 and follows it to AVChatActivity. The user signs
 * in and opens the chat with 301, then ring delivers a Call. The test takes the intent the
 * application starts, builds the call screen from it, checks the caller's name and hangs up.
 * isAVChatting is asserted true after the ring and false only after controller.destroy, so the
 * teardown must run before the last check.
 */
package com.welreno.im.avchat

import android.view.View
import com.netease.nimlib.sdk.avchat.AVChatManager
import com.netease.nimlib.sdk.avchat.model.AVChatData
import com.welreno.im.R
import com.welreno.im.avchat.activity.AVChatActivity
import com.welreno.user.AppStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** An incoming call (the IM's AV chat) opens the call screen with the caller's name; hanging up ends the call. */
@RunWith(RobolectricTestRunner::class)
class AVChatTest {
    /**
     * Minimal AVChatData that answers only the caller's account and an empty extra.
     */
    private class Call(private val from: String) : AVChatData {
        override fun getAccount() = from
        override fun getExtra() = ""
    }

    @Test
    fun anIncomingCallShowsTheCallerAndHangingUpEndsIt() {
        com.welreno.im.ImTestUser.signIn()
        val main = Robolectric.buildActivity(com.jalvitra.welreno.MainActivity::class.java).setup().get()
        com.welreno.im.IMUtil.startChat(main, "301", 3, 0, null)   // the chat with the consultant 301 (李青), who calls
        // Waits until main has started the chat screen; that intent is not used further.
        waitFor { shadowOf(main).nextStartedActivity }
        AVChatManager.getInstance().ring(Call("301"))
        val intent = waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        assertEquals(AVChatActivity::class.java.name, intent.component!!.className)
        assertTrue(AVChatProfile.getInstance().isAVChatting)

        val controller = Robolectric.buildActivity(AVChatActivity::class.java, intent).setup()
        val screen = controller.get()
        // shown lays the window out and gathers visible texts, so the name must be rendered on
        // screen, not just set.
        assertTrue(com.welreno.im.chatroom.LiveRoom.shown(screen).contains("李青"))
        screen.findViewById<View>(R.id.avchat_hangup).performClick()
        assertTrue(screen.isFinishing)
        controller.destroy()
        assertFalse(AVChatProfile.getInstance().isAVChatting)
    }
}

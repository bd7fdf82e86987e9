/*
 * Opens RouterChatActivity with a JSON routerParam and checks where it leads. A signed-out user is
 * sent to RegisterAndLoginActivity. A user signed in through ImTestUser reaches P2PMessageActivity
 * with the target uid among the extras. An empty param finishes the screen at once.
 */
package com.jalvitra.welreno.h5

import android.content.Intent
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.welreno.im.ImTestUser
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
import com.welreno.user.AppStart.waitFor
import com.welreno.user.ui.login.RegisterAndLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** `/chat/private` opens the chat its routerParam names (YDLRouterImpl builds it with that extra). */
@RunWith(RobolectricTestRunner::class)
class RouterChatActivityTest {
    /**
     * Each test starts with the local server running and no stored user, so the guest case does
     * not see a sign-in left by another test.
     */
    @Before
    fun start() {
        LocalServer.start()
        RouterManager.getUserRouter()!!.clearUserInfo()
    }

    private fun open(param: String) = Robolectric.buildActivity(RouterChatActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RouterChatActivity::class.java).putExtra("routerParam", param)).setup().get()

    @Test
    fun aGuestAskedToChatWithAUserIsSentToLogIn() {
        val activity = open("{\"userType\":1,\"toUid\":\"42\"}")
        assertEquals(RegisterAndLoginActivity::class.java.name, waitFor { shadowOf(activity).nextStartedActivity }.component!!.className)
    }

    @Test
    fun aSignedInUserIsTakenToTheChatTheParamNames() {
        ImTestUser.signIn()
        val activity = open("{\"userType\":3,\"toUid\":\"301\"}")
        val chat = waitFor { shadowOf(activity).nextStartedActivity }
        assertEquals(P2PMessageActivity::class.java.name, chat.component!!.className)
        // The extra's key is not fixed: any extra whose value equals the string "301" passes.
        assertTrue(chat.extras!!.keySet().any { chat.extras!!.get(it) == "301" })
    }

    @Test
    fun anEmptyParamClosesTheScreen() {
        assertTrue(open("").isFinishing)
    }
}

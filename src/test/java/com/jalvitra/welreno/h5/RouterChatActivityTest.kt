package com.jalvitra.welreno.h5

import android.content.Intent
import com.welreno.testsupport.LocalServer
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
    @Before
    fun start() {
        LocalServer.start()
    }

    private fun open(param: String) = Robolectric.buildActivity(RouterChatActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), RouterChatActivity::class.java).putExtra("routerParam", param)).setup().get()

    @Test
    fun aGuestAskedToChatWithAUserIsSentToLogIn() {
        val activity = open("{\"userType\":1,\"toUid\":\"42\"}")
        assertEquals(RegisterAndLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anEmptyParamClosesTheScreen() {
        assertTrue(open("").isFinishing)
    }
}

package com.welreno.phonecall

import android.app.Activity
import android.content.Intent
import com.welreno.phonecall.home.ConfideHomeActivity
import com.welreno.router.RouterManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the other parts reach through the registered phone-call router (links, notices, the app's pages). */
@RunWith(RobolectricTestRunner::class)
class PhoneCallRouterTest {

    @Test
    fun otherPartsOpenTheConfideHomeAndTheListeningList() {
        val router = RouterManager.getPhoneCallRouter()!!
        val app = RuntimeEnvironment.getApplication()
        router.openConfideHome(app) // as a push notice opens it, with no activity at hand
        val home = shadowOf(app).nextStartedActivity
        assertEquals(ConfideHomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        assertEquals(PhoneCallActivity::class.java.name, router.phoneCallIntent(host).component!!.className)
    }
}

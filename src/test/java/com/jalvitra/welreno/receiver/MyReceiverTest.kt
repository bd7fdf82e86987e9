/*
 * Sends broadcasts with the JPush actions to the application and checks what MyReceiver starts or
 * sends. deliver puts one string extra on the intent, idles the main looper so the receiver runs,
 * and pops the next started activity, or null when nothing was started. The @Before clears the
 * started-activity queue so an activity left over from an earlier test is not read here. Custom
 * messages are checked through the number of requests the local server has received at uc/log.
 */
package com.jalvitra.welreno.receiver

import android.app.Application
import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import com.jalvitra.welreno.MainActivity
import com.welreno.phonecall.home.ConfideHomeActivity
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * JPush delivers its messages as broadcasts with its own actions; MyReceiver (declared for them in
 * the manifest) opens the screen a tapped notification names and acts on custom messages.
 */
@RunWith(RobolectricTestRunner::class)
class MyReceiverTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun clear() {
        shadowOf(app).clearNextStartedActivities()
    }

    private fun deliver(action: String, key: String, value: String): Intent? {
        app.sendBroadcast(Intent(action).putExtra(key, value))
        shadowOf(Looper.getMainLooper()).idle()
        // nextStartedActivity pops from the queue, so each deliver call sees only what its own
        // broadcast started.
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun openedNotificationOpensTheTabItsTypeNames() {
        val started = deliver("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"type\":\"2\"}")!!
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // The JSON type "2" arrives as the int 2 under tab, inside the bundle extra named bundle.
        assertEquals(2, started.getBundleExtra("bundle")!!.getInt("tab"))
    }

    @Test
    fun openedNotificationWithTheConfideLinkOpensConfideHome() {
        val started = deliver("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA",
                "{\"url\":\"ydl-user://confide/home\"}")!!
        assertEquals(ConfideHomeActivity::class.java.name, started.component!!.className)
        assertTrue(started.getBooleanExtra("isSplash", false))
    }

    @Test
    fun typeThreeOpensNothing() {
        // Type 3 maps to no screen, so deliver returns null.
        assertNull(deliver("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"type\":\"3\"}"))
    }

    @Test
    fun customMessageUploadLogSendsTheLogToTheServer() {
        // The server's request log accumulates across tests, so only the increase is compared.
        val before = LocalServer.received("uc/log").size
        deliver("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "{\"action\":\"upload_log\"}")
        // The upload runs asynchronously. This polls for up to 10 s, idling the main looper so
        // callbacks posted back to it can run.
        val deadline = System.currentTimeMillis() + 10_000
        while (LocalServer.received("uc/log").size == before && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(before + 1, LocalServer.received("uc/log").size)
    }

    @Test
    fun customMessageThatIsNotJsonIsIgnored() {
        val before = LocalServer.received("uc/log").size
        // A message that is not JSON starts nothing, and the request count must stay as before.
        assertNull(deliver("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "upload_log"))
        assertEquals(before, LocalServer.received("uc/log").size)
    }
}

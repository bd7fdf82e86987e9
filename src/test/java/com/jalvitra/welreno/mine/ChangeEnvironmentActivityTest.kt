/*
 * Opens the environment switch, taps the pre-release option and checks that the app's POST and H5
 * base URLs moved. The Java API URL must stay on the local server. The test then lets the restart
 * of the main screen run. The server root is kept between setup and teardown so the app can be
 * pointed back.
 */
package com.jalvitra.welreno.mine

import android.os.Looper
import com.jalvitra.welreno.MainActivity
import com.jalvitra.welreno.R
import com.welreno.stubserver.StubServer
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The environment switch (started by its intent: nothing in the tree opens it) re-points the app and reopens main. */
@RunWith(RobolectricTestRunner::class)
class ChangeEnvironmentActivityTest {
    /**
     * Holds the root URL returned by start; the teardown uses it to point the app back.
     */
    private lateinit var root: String

    @Before
    fun setUp() {
        root = LocalServer.start()
    }

    @After
    fun pointBack() {
        // Class.forName with the system class loader reaches the StubServer class outside
        // Robolectric's sandbox loader, so sharedPushPort is read from that copy's static state.
        val server = Class.forName(StubServer::class.java.name, true, ClassLoader.getSystemClassLoader())
        LocalServer.pointApp(root, server.getMethod("sharedPushPort").invoke(null) as Int)
    }

    @Test
    fun thePreReleaseSwitchRepointsTheAppAndReopensMain() {
        val screen = Robolectric.buildActivity(ChangeEnvironmentActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.tv_pre_release).performClick()
        assertEquals("https://preapp.appserver.example/v3/", YdlRetrofitUtils.POST)
        assertEquals("https://preh.appserver.example/", YdlRetrofitUtils.H5_URL)
        // Only POST and H5_URL change; the Java API still goes to root plus StubServer.JAVA.
        assertEquals(root + StubServer.JAVA, YdlRetrofitUtils.SERVER_API_JAVA_URL)
        // Advances the main looper by 500 ms; the start of MainActivity and the finish are only
        // seen after this.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }
}

/*
 * Starts SplashActivity with different intents and checks which screen it starts next. setUp
 * starts the local server and grants the storage and phone-state permissions. The storage test
 * denies storage afterwards instead. lastStartedVersion sets lastVersionCode in the user settings:
 * this build's versionCode makes a repeat start, while 0 makes a first start, which goes to the
 * login. launch polls the main looper in 100 ms steps for up to 20 s of wall time, because the
 * splash waits on a timer and on requests from other threads.
 */
package com.jalvitra.welreno.splash

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import com.jalvitra.welreno.MainActivity
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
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

/** The start: the launcher asks for storage, then goes on to the main screen, the login or a deep link. */
@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        LocalServer.start()
        // Granting before the activity is built lets the permission check pass without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
    }

    /** Starts the launcher with [intent], lets the looper (and the 2 s timer) run, returns what it started. */
    private fun launch(intent: Intent): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Once the application shows a started activity, it is popped through the splash's
            // shadow and returned. This covers activities started by the splash itself.
            shadowOf(app).peekNextStartedActivity()?.let { return shadowOf(splash).nextStartedActivity }
            // Sleeping in real time gives background request threads a chance to progress between
            // looper steps.
            Thread.sleep(20)
        }
        return null
    }

    /** The version the app last started at, as the user part keeps it: lower than this build's on a first start. */
    private fun lastStartedVersion(code: Int) {
        RouterManager.getUserRouter()!!.getUserSetting()!!.lastVersionCode = code
    }

    private val thisVersion get() = app.packageManager.getPackageInfo(app.packageName, 0).versionCode

    @Test
    fun theAppStartsOnTheMainScreenWithItsTabs() {
        lastStartedVersion(thisVersion)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() also proves the manifest declares exactly one launcher activity.
        assertEquals(SplashActivity::class.java.name, app.packageManager.queryIntentActivities(launcher, 0).single().activityInfo.name)
        val next = launch(Intent(app, SplashActivity::class.java))!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        for (id in listOf(com.jalvitra.welreno.R.id.main_tab_home, com.jalvitra.welreno.R.id.main_tab_trends,
                com.jalvitra.welreno.R.id.main_tab_course, com.jalvitra.welreno.R.id.main_tab_mine)) {
            assertTrue(main.findViewById<android.view.View>(id).isShown)
        }
        // The home tab is the one selected on a normal start.
        assertTrue(main.findViewById<android.view.View>(com.jalvitra.welreno.R.id.main_tab_home).isSelected)
    }

    @Test
    fun leavingDuringTheWaitAndComingBackGoesOnToTheMainScreen() {
        lastStartedVersion(thisVersion)
        val controller = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        controller.pause().stop() // home pressed within the two seconds
        // 2.5 s is more than the 2 s wait, so the timer would already have moved on had the pause
        // not held it back. The next assertion checks that nothing was started.
        Thread.sleep(2500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        // Coming back to the foreground must carry on to the main screen, which this loop waits
        // for.
        controller.restart().resume()
        val deadline = System.currentTimeMillis() + 20_000
        while (shadowOf(app).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }

    @Test
    fun aDeepLinkIsHandedToTheMainScreen() {
        lastStartedVersion(thisVersion)
        val next = launch(Intent(Intent.ACTION_VIEW, Uri.parse("ydl-user://ceshi/home")).setClass(app, SplashActivity::class.java))!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // The deep link's URI is handed to MainActivity unchanged as the intent data.
        assertEquals("ydl-user://ceshi/home", next.data.toString())
    }

    @Test
    fun aFirstStartGoesToTheLogin() {
        lastStartedVersion(0)
        val next = launch(Intent(app, SplashActivity::class.java))!!
        assertEquals("com.welreno.user.ui.login.RegisterAndLoginActivity", next.component!!.className)
        // A first start also asks the server for global info before showing the login.
        assertTrue(LocalServer.received("site/global-info").isNotEmpty())
        // the start is remembered: the next one is no first start
        assertEquals(thisVersion, RouterManager.getUserRouter()!!.getUserSetting()!!.lastVersionCode)
    }

    @Test
    fun aLinkToTheConfideHomeIsHandedOnWithoutItsQuery() {
        lastStartedVersion(thisVersion)
        val next = launch(Intent(Intent.ACTION_VIEW, Uri.parse("ydl-user://confide/home?from=push")).setClass(app, SplashActivity::class.java))!!
        assertEquals("ydl-user://confide/home", next.data.toString())
    }

    @Test
    fun storageRefusedForGoodOpensTheAppSettingsAndCloses() {
        // Denying here overrides the grant made in setUp, for this test only.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val controller = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(controller.get()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.action)
        // The settings intent points at this app's own details page through a package: URI, and
        // the splash finishes itself.
        assertEquals("package:" + app.packageName, next.data.toString())
        assertTrue(controller.get().isFinishing)
    }
}

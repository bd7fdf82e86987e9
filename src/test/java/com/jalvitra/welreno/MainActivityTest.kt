/*
 * Robolectric tests of the main screen: tab switching, a tab chosen by an intent extra, one
 * page-view push the first time a tab is shown, an IM kick-out, and the pattern lock asked for on
 * return from the background and on a cold start. Each test starts LocalServer first. The teardown
 * clears the stored pattern and resets the error count, so no test inherits a lock from another.
 * Lock pads are driven by calling the pad's stored callback directly, without touch.
 */
package com.jalvitra.welreno

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.jalvitra.welreno.mine.MineUser
import com.jalvitra.welreno.router.AppIn
import com.jalvitra.welreno.splash.SplashActivity
import com.netease.nimlib.standin.NimCloud
import com.welreno.im.ImTestUser
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
import com.welreno.user.AppStart.waitFor
import com.welreno.user.safePrivate.FingerPrintUtil
import com.welreno.user.safePrivate.HandUnlockCheckActivity
import com.welreno.user.ui.login.RegisterAndLoginActivity
import com.welreno.ydlcommon.view.shoushi.Lock9View
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        LocalServer.start()
    }

    @After
    fun noLock() {
        FingerPrintUtil.instance().setHandPassword("")
        // Resets the remaining tries to 5, the count the wrong-pattern test expects to start from.
        RouterManager.getUserRouter()!!.getUserSetting()!!.gestureErrorNum = 5
    }

    /**
     * Only builds the controller; each test drives the lifecycle itself.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))

    /**
     * Returns a list of every shown tab page, so an assert also fails when more than one page is
     * showing.
     */
    private fun shownPage(main: MainActivity) =
        main.supportFragmentManager.fragments.filter { it.isAdded && !it.isHidden && it.tag?.startsWith("main_tab_") == true }.map { it.tag }

    @Test
    fun switchingTabsShowsEachTab() {
        val main = main().setup().get()
        // Home comes last, so it is selected again after being left rather than only checked as
        // the start state.
        for ((tab, id) in listOf(1 to R.id.main_tab_trends, 2 to R.id.main_tab_course, 3 to R.id.main_tab_msg, 4 to R.id.main_tab_mine, 0 to R.id.main_tab_home)) {
            main.findViewById<android.view.View>(id).performClick()
            assertEquals(listOf("main_tab_$tab"), shownPage(main))
            assertTrue(main.findViewById<android.view.View>(id).isSelected)
        }
    }

    @Test
    fun aPushOpensItsTab() {
        val app = RuntimeEnvironment.getApplication()
        // The tab number sits in a Bundle under the "bundle" extra, not on the intent directly.
        val push = Intent(app, MainActivity::class.java).putExtra("bundle", Bundle().apply { putInt("tab", 2) })
        val main = Robolectric.buildActivity(MainActivity::class.java, push).setup().get()
        assertEquals(listOf("main_tab_2"), shownPage(main))
    }

    @Test
    fun aTabSendsItsPageViewOnceWhenFirstShown() {
        // Counts pushes seen by the local server that hold the protocol 121 marker and name
        // MineFragment.
        val views = { LocalServer.receivedPush().count { "\"protocol\":121" in it && "MineFragment" in it } }
        val before = views()
        main().setup().get().findViewById<android.view.View>(R.id.main_tab_mine).performClick()
        waitFor { if (views() > before) true else null }
        // After the first send, half a second more gives room for a second send to show up, which
        // the equality below would catch.
        Thread.sleep(500)
        assertEquals(before + 1, views())
    }

    @Test
    fun anImKickOutTellsTheUserAndSignsOut() {
        ImTestUser.signIn()
        val main = main().setup().get()
        NimCloud.get().kickOut()
        val dialog = waitFor { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        assertEquals(main.getString(R.string.main_account_kicked), dialog.findViewById<TextView>(R.id.message).text.toString())
        // The sign-out is checked before the dialog is confirmed, so it does not depend on the
        // button.
        assertFalse(AppIn.isLogin())
        dialog.findViewById<android.view.View>(R.id.confirm_btn).performClick()
        assertEquals(RegisterAndLoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun comingBackAsksForThePatternLockAndRefusesAWrongOne() {
        MineUser.signIn()
        FingerPrintUtil.instance().setHandPassword("1236")
        // An unlock time of now keeps the first start from asking for the lock.
        FingerPrintUtil.instance().setCurrentUnLockTime(System.currentTimeMillis())
        val main = main().setup()
        assertEquals(null, shadowOf(main.get()).nextStartedActivity)
        main.pause().stop() // the app goes to the back, for longer than the lock allows
        // Moves the last unlock one second further back than the allowed background time, so the
        // return counts as too long away.
        FingerPrintUtil.instance().setCurrentUnLockTime(System.currentTimeMillis() - FingerPrintUtil.getFormBackgroundTime() - 1000)
        main.restart().resume()
        val asked = shadowOf(main.get()).nextStartedActivity
        assertEquals(HandUnlockCheckActivity::class.java.name, asked.component!!.className)
        assertTrue(asked.getBooleanExtra("isFromBackground", false))

        val lock = Robolectric.buildActivity(HandUnlockCheckActivity::class.java, asked).setup().get()
        val pad = lock.findViewById<Lock9View>(com.welreno.user.R.id.lock9View)
        // the pattern as the pad hands it on when drawn (PrivacyLockTest draws it by touch)
        (Lock9View::class.java.getDeclaredField("callBack").apply { isAccessible = true }.get(pad) as Lock9View.CallBack).onFinish("1478")
        // "1478" is not the stored "1236"; one wrong try from a count of 5 leaves four, which the
        // tip reports, and the lock screen stays open.
        assertEquals("手势错误，剩余尝试机会4次", lock.findViewById<TextView>(com.welreno.user.R.id.text_tip).text.toString())
        assertFalse(lock.isFinishing)
    }

    @Test
    fun aColdStartAsksForTheLockThenTheMainScreenIsAllThatIsLeft() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE)
        // Permissions are granted and the stored last version code matches the installed one
        // before the splash starts.
        RouterManager.getUserRouter()!!.getUserSetting()!!.lastVersionCode = app.packageManager.getPackageInfo(app.packageName, 0).versionCode
        MineUser.signIn()
        FingerPrintUtil.instance().setHandPassword("1236")
        // The last unlock is already past the allowed time, so this cold start must ask for the
        // lock.
        FingerPrintUtil.instance().setCurrentUnLockTime(System.currentTimeMillis() - FingerPrintUtil.getFormBackgroundTime() - 1000)
        val launch = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).setup()
        val splash = launch.get()
        assertTrue(splash.isFinishing) // the lock stands in for the launch
        launch.pause().stop().destroy() // as Android ends a finished activity
        // Skips any other started intents until the lock one; first throws if none is found.
        val asked = generateSequence { shadowOf(splash).nextStartedActivity }.first { it.component!!.className == HandUnlockCheckActivity::class.java.name }
        val lock = Robolectric.buildActivity(HandUnlockCheckActivity::class.java, asked).setup().get()
        // Here the drawn pattern matches the stored one, and the lock then starts the splash
        // again.
        val pad = lock.findViewById<Lock9View>(com.welreno.user.R.id.lock9View)
        (Lock9View::class.java.getDeclaredField("callBack").apply { isAccessible = true }.get(pad) as Lock9View.CallBack).onFinish("1236")
        val again = Robolectric.buildActivity(SplashActivity::class.java, shadowOf(lock).nextStartedActivity).setup().get()
        val toMain = waitFor { shadowOf(again).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        main.onBackPressed()
        // back leaves the app: no screen of it is left
        assertEquals(listOf(true, true, true, true), listOf(splash, lock, again, main).map { it.isFinishing })
    }

    @Test
    fun theCourseTabsBackShowsTheHomeTab() {
        val main = main().setup().get()
        main.findViewById<android.view.View>(R.id.main_tab_course).performClick()
        // The back button lives inside the course page's own view, found through its fragment tag.
        main.supportFragmentManager.findFragmentByTag("main_tab_2")!!.view!!.findViewById<android.view.View>(com.welreno.course.R.id.iv_back).performClick()
        assertEquals(listOf("main_tab_0"), shownPage(main))
        assertTrue(main.findViewById<android.view.View>(R.id.main_tab_home).isSelected)
    }
}

/*
 * Robolectric tests for the privacy lock screens. A logged-in user opens PrivacyActivity, passes
 * the account-password check, and sets a gesture by drawing it twice. The unlock screen counts
 * wrong gestures, and that count must survive when UserHelper's in-memory settings are dropped.
 * Without a fingerprint sensor, the fingerprint screens fall back to a dialog and to the login
 * screen. draw() turns grid point indices into a touch sequence on Lock9View; FingerPrintUtil
 * holds the stored gesture shared by these screens.
 */
package com.welreno.user

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.welreno.user.AppStart.loggedIn
import com.welreno.user.AppStart.next
import com.welreno.user.AppStart.waitFor
import com.welreno.user.route.UserRouterImp
import com.welreno.user.safePrivate.CheckPasswordActivity
import com.welreno.user.safePrivate.FingerPrintUtil
import com.welreno.user.safePrivate.HandUnlockCheckActivity
import com.welreno.user.safePrivate.PrivacyActivity
import com.welreno.user.safePrivate.SetHandUnLockActivity
import com.welreno.user.safePrivate.SetFingerPrintActivity
import com.welreno.user.safePrivate.FingerPrintCheckActivity
import com.welreno.user.ui.login.RegisterAndLoginActivity
import org.robolectric.shadows.ShadowDialog
import com.welreno.ydlcommon.view.shoushi.Lock9View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The privacy lock: the account password checked, a gesture set twice, a wrong gesture refused. */
@RunWith(RobolectricTestRunner::class)
class PrivacyLockTest {
    private lateinit var router: UserRouterImp

    @Before
    fun setUp() {
        router = AppStart.start()
    }

    @Test
    fun theAccountPasswordIsCheckedThenAGestureIsSet() {
        loggedIn("13900004444", "abc123")
        // The plain Activity is never set up; it is only the context for the router's intent.
        val privacy = Robolectric.buildActivity(PrivacyActivity::class.java, router.privacyIntent(Robolectric.buildActivity(android.app.Activity::class.java).get())).setup().get()
        // no fingerprint sensor here: the fingerprint row stays hidden
        assertEquals(View.GONE, privacy.findViewById<View>(R.id.rela_finger).visibility)
        // The gesture row starts with the account-password check.
        privacy.findViewById<View>(R.id.shoushi).performClick()

        val check = next(privacy, CheckPasswordActivity::class.java)
        // Differs from the account password by its last character.
        check.findViewById<EditText>(R.id.edit_pass).setText("abc124")
        check.findViewById<View>(R.id.btn_next).performClick()
        waitFor { if (ShadowToast.getTextOfLatestToast() == "密码错误") true else null }
        check.findViewById<EditText>(R.id.edit_pass).setText("abc123")
        check.findViewById<View>(R.id.btn_next).performClick()

        val set = next(check, SetHandUnLockActivity::class.java)
        val lock = set.findViewById<Lock9View>(R.id.lock9View)
        // Points 0, 1, 2 and 5 run along the top row and then down to the middle of the right
        // column.
        draw(lock, 0, 1, 2, 5)
        // The first drawing is not saved yet; the screen asks for the pattern again.
        assertEquals("再次绘制图案进行确认", set.findViewById<TextView>(R.id.text_tip).text.toString())
        draw(lock, 0, 1, 2, 5)
        // The stored form of points 0, 1, 2 and 5 is "1236", each index plus one.
        assertEquals("1236", FingerPrintUtil.instance().getHandPass())
        assertTrue(set.isFinishing)
    }

    @Test
    fun aWrongGestureIsRefusedAndTheRightOneUnlocks() {
        loggedIn("13900005555", "abc123")
        // Stores the pattern that the draw of 0, 1, 2, 5 produces.
        FingerPrintUtil.instance().setHandPassword("1236")
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(HandUnlockCheckActivity::class.java,
                Intent(app, HandUnlockCheckActivity::class.java).putExtra("isFromBackground", true)).setup().get()
        val lock = screen.findViewById<Lock9View>(R.id.lock9View)
        // Points 0, 3, 6 and 7 run down the left column and then to the bottom middle, which does
        // not match.
        draw(lock, 0, 3, 6, 7)
        assertEquals("手势错误，剩余尝试机会4次", screen.findViewById<TextView>(R.id.text_tip).text.toString())
        assertFalse(screen.isFinishing)

        draw(lock, 0, 1, 2, 5)
        // The right pattern closes the unlock screen.
        assertTrue(screen.isFinishing)
    }

    @Test
    fun theGestureAttemptsLeftOutlastARelaunch() {
        loggedIn("13900005757", "abc123")
        FingerPrintUtil.instance().setHandPassword("1236")
        FingerPrintUtil.instance().setCurrentUnLockTime(System.currentTimeMillis())
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, HandUnlockCheckActivity::class.java).putExtra("isFromBackground", true)
        val first = Robolectric.buildActivity(HandUnlockCheckActivity::class.java, intent).setup()
        draw(first.get().findViewById(R.id.lock9View), 0, 3, 6, 7)
        // Takes the first screen through the full teardown before a new one is built.
        first.pause().stop().destroy()
        // the process ends: the settings it held in memory are read again from storage
        UserHelper::class.java.getDeclaredField("userSetting").apply { isAccessible = true }.set(UserHelper, null)
        val again = Robolectric.buildActivity(HandUnlockCheckActivity::class.java, intent).setup().get()
        draw(again.findViewById(R.id.lock9View), 0, 3, 6, 7)
        // Started at 4 left, the first screen's miss left 3, and this miss is the second one. The
        // message still reads 3, so the miss from before the relaunch was read back from storage.
        assertEquals("手势错误，剩余尝试机会3次", again.findViewById<TextView>(R.id.text_tip).text.toString())
        draw(again.findViewById(R.id.lock9View), 0, 1, 2, 5)
        assertTrue(again.isFinishing)
    }

    @Test
    fun withoutASensorTheFingerprintScreensOfferThePassword() {
        loggedIn("13900005656", "abc123")
        val app = RuntimeEnvironment.getApplication()
        // Only setup is needed; the screen shows its dialog as it opens.
        Robolectric.buildActivity(SetFingerPrintActivity::class.java, Intent(app, SetFingerPrintActivity::class.java)).setup()
        assertEquals("验证已有手机指纹", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.toString())
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById<View>(R.id.cancel_btn).visibility) // one button: 取消
        // Closing the dialog path leaves fingerprint unlock off.
        assertFalse(FingerPrintUtil.instance().fingerPrintIsOpen())

        val check = Robolectric.buildActivity(FingerPrintCheckActivity::class.java,
                Intent(app, FingerPrintCheckActivity::class.java).putExtra("isFromBackground", true)).setup().get()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.message).text.contains("您的指纹信息发生变更"))
        // Without a sensor, the way out of the check screen is the login screen.
        check.findViewById<View>(R.id.text_login).performClick()
        next(check, RegisterAndLoginActivity::class.java)
    }

    /** Draws through the given points (0..8, row by row) as a finger would. */
    private fun draw(lock: Lock9View, vararg points: Int) {
        // Width is 0 until layout has run, and all coordinates below depend on it.
        waitFor { if (lock.width > 0) true else null }
        // The grid is a square of three cells on the shorter side, centred. For a view 300 by 450,
        // cell is 100, left is 0 and top is 75, so point 5 lies at x 250 and y 225.
        val cell = minOf(lock.width, lock.height) / 3f
        val left = (lock.width - cell * 3) / 2f
        val top = (lock.height - cell * 3) / 2f
        fun x(i: Int) = left + cell * (i % 3) + cell / 2f
        fun y(i: Int) = top + cell * (i / 3) + cell / 2f
        // All events share one timestamp; only their coordinates differ.
        val t = SystemClock.uptimeMillis()
        // Each event is dispatched and then recycled, since obtain takes it from a pool.
        fun send(action: Int, i: Int) = MotionEvent.obtain(t, t, action, x(i), y(i), 0).also { lock.dispatchTouchEvent(it); it.recycle() }
        // points[0] throws when no points are given.
        send(MotionEvent.ACTION_DOWN, points[0])
        points.drop(1).forEach { send(MotionEvent.ACTION_MOVE, it) }
        // Lifting at the last point ends the pattern there.
        send(MotionEvent.ACTION_UP, points.last())
    }
}

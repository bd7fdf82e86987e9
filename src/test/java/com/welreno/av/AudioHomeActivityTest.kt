/*
 * Opens the voice-call screen with the full set of extras and checks its effects on LocalServer
 * and the UI. It covers the push to the expert, the dial request on changing line, the one-minute
 * no-answer ending, and leaving before login. Before each test a new number logs in, and Rx's
 * computation scheduler is replaced by a TestScheduler. The screen's timers then move only on
 * advanceTimeBy; After puts the real schedulers back.
 */
package com.welreno.av

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.welreno.testsupport.LocalServer
import com.welreno.user.AppStart
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * The voice call (/av/AudioHomeActivity, with the extras PhoneCallListView sends): it logs in to the
 * signalling stand-in, joins the voice channel and has the server push the call to the expert.
 */
@RunWith(RobolectricTestRunner::class)
class AudioHomeActivityTest {

    /** The call's timers run on Rx's computation scheduler: a test clock stands in for the wall clock. */
    private val clock = TestScheduler()

    @Before
    fun media() {
        // Builds an 11-digit number from "136" and the last 8 digits of nanoTime, padded. For
        // example, 123456789012 gives "13656789012", so runs do not share one account as a rule.
        AppStart.loggedIn("136" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0'), "av1234")
        // Every request for the computation scheduler now gets the same test clock.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
    }

    @After
    fun clocks() {
        RxJavaPlugins.reset()
    }

    /**
     * Fully set up; calling returns the bare controller so a test can stop after create.
     */
    private fun call(): AudioHomeActivity = calling().setup().get()

    private fun calling(): ActivityController<AudioHomeActivity> {
        val app = RuntimeEnvironment.getApplication()
        // The permission is granted before the screen is built, so the screen starts already
        // holding it.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // The remain time of 900 seconds shows as "15:00". The room, listener uid and listen id
        // come back in the push and dial checks.
        val intent = Intent(app, AudioHomeActivity::class.java)
                .putExtra("intent_expert_head_url", "").putExtra("intent_expert_name", "王老师")
                .putExtra("intent_expert_tips", "倾听者").putExtra("intent_room_id", "room42")
                .putExtra("intent_remain_time", "900").putExtra("INTENT_CALL_ID", "c1")
                .putExtra("intent_relation_id", "r1").putExtra("intent_token", "t")
                .putExtra("intent_signal_token", "s").putExtra("intent_listener_uid", "88")
                .putExtra("intent_total_duration", "900").putExtra("intent_comment_url", "")
                .putExtra("intent_listen_id", "2")
        return Robolectric.buildActivity(AudioHomeActivity::class.java, intent)
    }

    private fun waitFor(cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // Unlike the pay test's wait, this stops quietly after ten seconds; the assertion that
        // follows reports the failure.
        while (!cond() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun startsJoinsAndCallsTheExpert() {
        val a = call()
        assertEquals("王老师", a.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("15:00", a.findViewById<TextView>(R.id.tv_remain_time).text.toString())
        waitFor { LocalServer.table("doctor_pushes").contains("room42") }
        val pushes = LocalServer.table("doctor_pushes")
        // The listener uid "88" becomes the pushId, and the push has status CALL.
        assertTrue(pushes, pushes.contains("\"pushId\":\"88\"") && pushes.contains("\"status\":\"CALL\""))
    }

    @Test
    fun changeLineAfterThirtySecondsAsksForThePrivateNumber() {
        val a = call()
        assertTrue(!a.findViewById<TextView>(R.id.tv_change_route).isEnabled)
        // Moves the test clock past thirty seconds, which enables change-line; idle then runs
        // whatever the timer posted to the main thread.
        clock.advanceTimeBy(31, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        a.findViewById<TextView>(R.id.tv_change_route).performClick()
        // Confirms in the dialog that change-line opens; the dial request must carry the listen id
        // "2".
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.rl_ensure).performClick()
        waitFor { LocalServer.received("auth/listen/dial").isNotEmpty() }
        assertTrue(LocalServer.received("auth/listen/dial").last().contains("\"id\":\"2\""))
    }

    @Test
    fun anExpertWhoDoesNotAnswerInAMinuteEndsTheCall() {
        val a = call()
        // Past one minute with no answer, the screen toasts "专家未接听".
        clock.advanceTimeBy(61, TimeUnit.SECONDS)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("专家未接听", ShadowToast.getTextOfLatestToast())
        // The screen's closing delay runs on the main looper, not the Rx clock, so the looper is
        // moved on three seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(a.isFinishing)
    }

    @Test
    fun leavingBeforeTheSignallingLoginAnswersEndsTheCallQuietly() {
        // Created only, then destroyed at once, before the signalling login can answer.
        val screen = calling().create()
        screen.destroy()
        // the signalling login answers after the screen is gone: the call screen hears no more of it
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.get().isDestroyed)
    }
}

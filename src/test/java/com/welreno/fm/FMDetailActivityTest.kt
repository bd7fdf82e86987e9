/*
 * Exercises FMDetailActivity through the intent the FM router builds. Screen text is checked
 * against the playback state in YDLMusicHelper, which is global and carries over between steps.
 * Each test opens a station by id and polls with waitFor until the server's answer fills the
 * title, because data arrives off the main thread. Likes are checked two ways: a guest is sent to
 * another activity and no favorite/like request is recorded, while a signed-in user's like is
 * written to the fm_likes table and swaps the heart drawable.
 */
package com.welreno.fm

import android.app.Activity
import android.app.NotificationManager
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
import com.welreno.user.AppStart
import com.welreno.ydlcommon.player.YDLMusicHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The FM player (/fm/detail), opened through the FM router the app registers: play/pause, next/previous, like. */
@RunWith(RobolectricTestRunner::class)
class FMDetailActivityTest {

    /**
     * The host Activity exists only to give fmDetailIntent a Context; the !! fails the test if no
     * FM router is registered.
     */
    private fun open(id: Int): FMDetailActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = RouterManager.getFMRouter()!!.fmDetailIntent(host, id)
        return Robolectric.buildActivity(FMDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun playsPausesAndSteps() {
        val a = open(3)
        val title = a.findViewById<TextView>(R.id.tv_fm_title)
        // Both the title and isFMPlaying are awaited, because playback starts after the station
        // loads, not when the screen opens.
        waitFor("station 3 playing") { title.text == "情绪树洞3" && YDLMusicHelper.isFMPlaying() }
        assertEquals(3, YDLMusicHelper.fmId)

        // iv_play toggles: the first click pauses and the second resumes, and both take effect
        // synchronously with no wait.
        a.findViewById<android.view.View>(R.id.iv_play).performClick()
        assertFalse(YDLMusicHelper.isFMPlaying())
        a.findViewById<android.view.View>(R.id.iv_play).performClick()
        assertTrue(YDLMusicHelper.isFMPlaying())

        a.findViewById<android.view.View>(R.id.iv_next).performClick()
        // Title and fmId must agree, so the screen and the player both move from 3 to 4 and back
        // to 3.
        waitFor("next station") { title.text == "睡前故事4" && YDLMusicHelper.fmId == 4 }
        a.findViewById<android.view.View>(R.id.iv_last).performClick()
        waitFor("previous station") { title.text == "情绪树洞3" && YDLMusicHelper.fmId == 3 }
    }

    /** While a station plays, the time played goes on, out of its length. */
    @Test
    fun whilePlayingTheTimeGoesOn() {
        val a = open(2)
        waitFor("station 2 playing") { YDLMusicHelper.isFMPlaying() }
        // Advances the main looper's clock by 3 seconds so the progress updates posted there run:
        // the played time then reads 00:03 against a 03:00 length.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        waitFor("the time") { a.findViewById<TextView>(R.id.tv_currentTime).text == "00:03" }
        assertEquals("03:00", a.findViewById<TextView>(R.id.tv_allTime).text)
    }

    /** The notification's 关闭, tapped as the system delivers it, pauses the station and clears the notification. */
    @Test
    fun theNotificationsCloseClearsIt() {
        open(1)
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // its cover in too: a cover that comes after the close would show the notification again
        val shown = { notifications.getNotification(110)?.contentView?.apply(app, FrameLayout(app)) }
        waitFor("the notification with its cover") { YDLMusicHelper.isFMPlaying() && shown()?.findViewById<ImageView>(R.id.iv_head)?.drawable is BitmapDrawable }
        shown()!!.findViewById<View>(R.id.btn_close).performClick()
        // Idles the main looper so the work the click sets off runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(notifications.getNotification(110))
        assertFalse(YDLMusicHelper.isFMPlaying())
    }

    @Test
    fun previousOnTheFirstStationSaysThereIsNone() {
        val a = open(2)
        waitFor("station 2") { a.findViewById<TextView>(R.id.tv_fm_title).text == "放松冥想2" }
        // Station 2 is the first, so previous has nowhere to go and only the toast appears.
        a.findViewById<android.view.View>(R.id.iv_last).performClick()
        assertEquals("前面没有了哦", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun anUnknownStationSaysLoadingFailed() {
        // The server has no station 9999, so loading fails and the loadfailed toast shows.
        val a = open(9999)
        waitFor("error shown") { ShadowToast.getTextOfLatestToast() == a.getString(com.welreno.ydlcommon.R.string.loadfailed) }
    }

    @Test
    fun likeAsksAGuestToLogIn() {
        // Clears any user left by an earlier test so the like is made as a guest.
        RouterManager.getUserRouter()!!.clearUserInfo()
        val a = open(5)
        waitFor("station 5") { a.findViewById<TextView>(R.id.tv_fm_title).text == "自我接纳5" }
        // The count before the click is compared after it: a guest's like must start another
        // activity and send no favorite/like request.
        val likes = LocalServer.received("favorite/like").size
        a.findViewById<android.view.View>(R.id.iv_love).performClick()
        assertNotNull(shadowOf(a).nextStartedActivity)
        assertEquals(likes, LocalServer.received("favorite/like").size)
    }

    @Test
    fun likeBySignedInUserIsStoredAndTheHeartFills() {
        RouterManager.getUserRouter()!!.clearUserInfo()
        // A fresh number per run, so no like made by an earlier run's user is carried over.
        val phone = "137" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')
        AppStart.loggedIn(phone, "fm1234")
        val a = open(6)
        waitFor("station 6") { a.findViewById<TextView>(R.id.tv_fm_title).text == "晚安电台6" }
        val heart = a.findViewById<ImageView>(R.id.iv_love)
        heart.performClick()
        waitFor("liked") { shadowOf(heart.drawable).createdFromResId == R.drawable.fm_love_h_2 }
        // table gives the stored rows as text, so fm_id 6 is matched in its string form.
        assertTrue(LocalServer.table("fm_likes").contains("\"fm_id\":\"6\""))
    }
}

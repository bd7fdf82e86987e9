/*
 * Checks that the pause/play button in the FM notification reaches the receiver and toggles
 * YDLMusicHelper's playback. fmPlay starts playback first. MusicPlayerService, started with
 * play_type fm, then posts notification 110. tapPausePlay inflates that notification and clicks
 * its button, and the receiver's refresh of the notification is what lets the second tap play.
 */
package com.welreno.fm

import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout
import com.welreno.fm.oldplayer.MusicPlayerService
import com.welreno.ydlcommon.player.YDLMusicHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The FM notification: its pause and play buttons reach the receiver, which pauses and plays. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerReceiverTest {

    /**
     * The notification is read afresh on each call, because the receiver replaces it after a tap;
     * idle lets the click's effect run before the caller asserts.
     */
    private fun tapPausePlay(app: Context) {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val shown = shadowOf(manager).getNotification(110)
        val views = shown.contentView.apply(app, FrameLayout(app))
        views.findViewById<android.view.View>(R.id.btn_pause_play).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun notificationButtonsPauseAndPlay() {
        val app = RuntimeEnvironment.getApplication()
        YDLMusicHelper.fmPlay("http://127.0.0.1/fm/1.mp3")
        waitFor("playing") { YDLMusicHelper.isFMPlaying() }
        app.startService(android.content.Intent(app, MusicPlayerService::class.java).putExtra("play_type", "fm"))
        shadowOf(android.os.Looper.getMainLooper()).idle()

        tapPausePlay(app)
        assertFalse(YDLMusicHelper.isFMPlaying())

        // the receiver refreshes the notification; now its button plays
        tapPausePlay(app)
        assertTrue(YDLMusicHelper.isFMPlaying())
    }
}

package com.welreno.fm

import android.app.NotificationManager
import android.content.Context
import android.widget.FrameLayout
import com.welreno.fm.oldplayer.MusicPlayerService
import com.welreno.ydlcommon.player.YDLMusicHelper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The FM notification: its pause and play buttons reach the receiver, which pauses and plays. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerReceiverTest {

    @Before
    fun music() {
        hostMusicService()
    }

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
        val intent = android.content.Intent(app, MusicPlayerService::class.java).putExtra("play_type", "fm")
        Robolectric.buildService(MusicPlayerService::class.java, intent).create().startCommand(0, 1)

        tapPausePlay(app)
        assertFalse(YDLMusicHelper.isFMPlaying())

        // the receiver refreshes the notification; now its button plays
        var refresh = shadowOf(app).nextStartedService
        while (refresh.component?.className != MusicPlayerService::class.java.name) refresh = shadowOf(app).nextStartedService
        Robolectric.buildService(MusicPlayerService::class.java, refresh).create().startCommand(0, 2)
        tapPausePlay(app)
        assertTrue(YDLMusicHelper.isFMPlaying())
    }
}

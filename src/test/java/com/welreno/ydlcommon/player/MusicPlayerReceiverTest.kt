/*
 * Plays a track through YDLMusicPlayer under Robolectric, inflates the notification the music
 * service posted, and clicks its views. The test checks that pause/play, the title and close each
 * reach the player or the registered listener. controlTaker switches the notification on when the
 * service's controller arrives, so it is set before play is called.
 */
package com.welreno.ydlcommon.player

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.player.player.NotifyClickListener
import com.welreno.ydlcommon.player.service.HMusicPlayService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The music service posts its notification; the notification's buttons reach the receiver, which commands the service. */
@RunWith(RobolectricTestRunner::class)
class MusicPlayerReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /** Taps a view of the posted notification; the receiver's commands reach the service. */
    private fun tap(id: Int) {
        // The posted RemoteViews are inflated afresh on each tap, so every tap sees the
        // notification as last posted; idling the main looper lets the click's command reach the
        // service before the caller asserts.
        val views = shadowOf(manager).getNotification(HMusicPlayService.NOTIFY_ID).contentView.apply(app, FrameLayout(app))
        views.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun notificationShowsTheTrackAndItsButtonsPausePlayAndStop() {
        YDLMusicPlayer.instance.controlTaker = object : YDLMusicPlayer.MusicControlTaker {
            override fun onReceiveControl(control: HMusicPlayService.MusicController) = control.setOpenNotifyCation(true)
        }
        YDLMusicPlayer.instance.play(MusicInfoBean("http://127.0.0.1/course/1.mp3", "第一课", null, null))
        // The controller and notification are read only after the main looper has run what play
        // queued.
        shadowOf(Looper.getMainLooper()).idle()
        val control = YDLMusicPlayer.instance.musicServiceControl!!
        val shown = shadowOf(manager).getNotification(HMusicPlayService.NOTIFY_ID).contentView.apply(app, FrameLayout(app))
        assertEquals("第一课", shown.findViewById<TextView>(R.id.tv_title).text.toString())

        // One button toggles: the first tap pauses, the second resumes.
        tap(R.id.btn_pause_play)
        assertFalse(control.isPlaying)
        tap(R.id.btn_pause_play)
        assertTrue(control.isPlaying)

        var opened = false
        MusicPlayerHelper.registerListener(object : NotifyClickListener {
            override fun notifyDetailClick() { opened = true }
        })
        tap(R.id.tv_title)
        assertTrue(opened)

        // Close stops playback and removes the notification, so no notification with NOTIFY_ID
        // remains.
        tap(R.id.btn_close)
        assertFalse(control.isPlaying)
        assertNull(shadowOf(manager).getNotification(HMusicPlayService.NOTIFY_ID))
        // The listener is held by MusicPlayerHelper, not by this test instance, so it is cleared
        // to keep it from reaching later tests.
        MusicPlayerHelper.listener = null
    }
}

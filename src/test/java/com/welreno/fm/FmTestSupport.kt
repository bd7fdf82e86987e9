package com.welreno.fm

import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.welreno.ydlcommon.player.service.HMusicPlayService
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Runs the main looper until the condition holds (the app's requests answer on other threads). */
fun waitFor(what: String, cond: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!cond()) {
        if (System.currentTimeMillis() > deadline) throw AssertionError("timed out: $what")
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** What Android does for the music service: binds it, and the stand-in media answer with a 3-minute track. */
fun hostMusicService() {
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
    val app = RuntimeEnvironment.getApplication()
    val service = Robolectric.buildService(HMusicPlayService::class.java).create().get()
    shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(app, HMusicPlayService::class.java),
            ComponentName(app, HMusicPlayService::class.java), service.onBind(null))
}

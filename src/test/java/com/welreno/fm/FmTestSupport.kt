package com.welreno.fm

import android.os.Looper
import com.welreno.course.CourseUi
import com.welreno.ydlcommon.player.YDLMusicHelper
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

/** What Android does for the music service (CourseUi's, which also drops an earlier test's service from the player
 * singleton), and the stand-in media answer with a 3-minute track. The helper's item starts empty, as in a new
 * process: an earlier test's cover, still loading into a notification built before, would show that one again. */
fun hostMusicService() {
    YDLMusicHelper.clearTempData()
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(180_000, 0) }
    CourseUi.hostMusicService()
}

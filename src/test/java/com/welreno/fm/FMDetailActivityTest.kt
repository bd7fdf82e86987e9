package com.welreno.fm

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.player.YDLMusicHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The FM player (/fm/detail): plays a station through YDLMusicHelper; pause/play, next/previous, like. */
@RunWith(RobolectricTestRunner::class)
class FMDetailActivityTest {

    @Before
    fun server() {
        LocalServer.start()
        hostMusicService()
    }

    private fun open(id: Int): FMDetailActivity {
        val bundle = Bundle()
        bundle.putInt("id", id)
        val intent = Intent(RuntimeEnvironment.getApplication(), FMDetailActivity::class.java).putExtra("bundle", bundle)
        return Robolectric.buildActivity(FMDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun playsPausesAndSteps() {
        val a = open(3)
        val title = a.findViewById<TextView>(R.id.tv_fm_title)
        waitFor("station 3 playing") { title.text == "情绪树洞3" && YDLMusicHelper.isFMPlaying() }
        assertEquals(3, YDLMusicHelper.fmId)

        a.findViewById<android.view.View>(R.id.iv_play).performClick()
        assertFalse(YDLMusicHelper.isFMPlaying())
        a.findViewById<android.view.View>(R.id.iv_play).performClick()
        assertTrue(YDLMusicHelper.isFMPlaying())

        a.findViewById<android.view.View>(R.id.iv_next).performClick()
        waitFor("next station") { title.text == "睡前故事4" && YDLMusicHelper.fmId == 4 }
        a.findViewById<android.view.View>(R.id.iv_last).performClick()
        waitFor("previous station") { title.text == "情绪树洞3" && YDLMusicHelper.fmId == 3 }
    }

    @Test
    fun likeAsksAGuestToLogIn() {
        val a = open(5)
        waitFor("station 5") { a.findViewById<TextView>(R.id.tv_fm_title).text == "自我接纳5" }
        a.findViewById<android.view.View>(R.id.iv_love).performClick()
        assertNotNull(shadowOf(a).nextStartedActivity)
        assertTrue(LocalServer.received("favorite/like").isEmpty())
    }
}

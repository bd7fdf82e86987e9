package com.welreno.dynamic.trendsHome

import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import com.jalvitra.welreno.MainActivity
import com.welreno.dynamic.DynamicTestSupport.shows
import com.welreno.dynamic.DynamicTestSupport.start
import com.welreno.dynamic.DynamicTestSupport.waitUntil
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrendsHomeFragmentTest {

    @Test
    fun theTrendsTabListsTheNewestTrendsFromTheServer() {
        start("阿青")
        LocalServer.add("""{"table":"trends","uid":2,"title":"新动态","content":"今天的心情很好","topic_id":44,"type":"5","is_niming":"0","time":"刚刚"}""")
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        main.findViewById<View>(com.jalvitra.welreno.R.id.main_tab_trends).performClick()
        waitUntil { main.findViewById<ViewPager?>(com.welreno.dynamic.R.id.vp_content)?.adapter != null }
        main.findViewById<ViewPager>(com.welreno.dynamic.R.id.vp_content).currentItem = 1   // 最新: list 1, newest first
        waitUntil { shows(main, "今天的心情很好") }
        assertTrue(LocalServer.received("ask/list-old").any { it.contains("\"page\":\"1\"") && it.contains("\"type\":\"1\"") })
    }
}

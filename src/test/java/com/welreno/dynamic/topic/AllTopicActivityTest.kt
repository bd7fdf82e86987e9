package com.welreno.dynamic.topic

import android.app.Activity
import android.content.Intent
import com.welreno.dynamic.DynamicTestSupport.shows
import com.welreno.dynamic.DynamicTestSupport.start
import com.welreno.dynamic.DynamicTestSupport.views
import com.welreno.dynamic.R
import com.welreno.user.ui.login.RegisterAndLoginActivity
import org.junit.Assert.assertEquals
import com.welreno.dynamic.DynamicTestSupport.waitUntil
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AllTopicActivityTest {

    @Test
    fun allTopicsAreListed() {
        start("阿山")
        val a = Robolectric.buildActivity(AllTopicActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AllTopicActivity::class.java)).setup().get()
        waitUntil { shows(a, "职场") && shows(a, "情感") }
    }

    @Test
    fun followingATopicSignedOutOpensTheLogin() {
        start(null)
        val a = Robolectric.buildActivity(AllTopicActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AllTopicActivity::class.java)).setup().get()
        waitUntil { shows(a, "职场") }
        val before = LocalServer.received("sq-active/focus").size
        views(a.window.decorView, R.id.item_topic_trend_focus_rel).first { it.isShown }.performClick()
        assertEquals(RegisterAndLoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals(before, LocalServer.received("sq-active/focus").size)
    }

    @Test
    fun aTopicShowsItsHeadAndItsTrends() {
        start("阿水")
        LocalServer.add("""{"table":"trends","uid":2,"title":"职场话题","content":"加班好累啊啊","topic_id":46,"type":"5","is_niming":"0","time":"刚刚"}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = RouterManager.getDynamicRouter()!!.topicDetailIntent(host, false, "46")
        val a = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().get()
        waitUntil { shows(a, "工作里的烦恼") && shows(a, "加班好累啊啊") }
    }
}

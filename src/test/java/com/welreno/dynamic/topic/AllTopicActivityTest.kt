/*
 * Covers the topic screens: AllTopicActivity's list and follow button, and TopicDetailActivity's
 * head, hot tab, member row, pinned trends and the trend detail it opens. TopicDetailActivity is
 * reached only through RouterManager's dynamic router. Its topicDetailIntent takes a running
 * Activity, so those tests build a bare host Activity first. Tests seed topics, trends and likes
 * into LocalServer and wait for text through shows. They then check the requests LocalServer
 * received, the next started activity, or the state of a view.
 */
package com.welreno.dynamic.topic

import android.app.Activity
import android.content.Intent
import com.welreno.dynamic.DynamicTestSupport.shows
import com.welreno.dynamic.DynamicTestSupport.start
import com.welreno.dynamic.DynamicTestSupport.views
import com.welreno.dynamic.R
import com.welreno.user.ui.login.RegisterAndLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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
        // Neither 职场 nor 情感 is added by this test, yet the list must show both.
        waitUntil { shows(a, "职场") && shows(a, "情感") }
    }

    @Test
    fun followingATopicSignedOutOpensTheLogin() {
        // start gets null in place of a name. The test then expects the login screen rather than a
        // follow request.
        start(null)
        val a = Robolectric.buildActivity(AllTopicActivity::class.java, Intent(RuntimeEnvironment.getApplication(), AllTopicActivity::class.java)).setup().get()
        waitUntil { shows(a, "职场") }
        // This is the count of focus requests before the tap. It must be unchanged afterwards, so
        // the login screen opens without anything being sent to the server.
        val before = LocalServer.received("sq-active/focus").size
        // views collects every view with this id. first { isShown } picks a button that is on
        // screen, since matching rows may exist that are not shown.
        views(a.window.decorView, R.id.item_topic_trend_focus_rel).first { it.isShown }.performClick()
        assertEquals(RegisterAndLoginActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        assertEquals(before, LocalServer.received("sq-active/focus").size)
    }

    @Test
    fun aTopicShowsItsHeadAndItsTrends() {
        start("阿水")
        // topic_id 46 matches the id passed to topicDetailIntent below, so this trend belongs to
        // that topic. The head text 工作里的烦恼 is not added by this test.
        LocalServer.add("""{"table":"trends","uid":2,"title":"职场话题","content":"加班好累啊啊","topic_id":46,"type":"5","is_niming":"0","time":"刚刚"}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = RouterManager.getDynamicRouter()!!.topicDetailIntent(host, false, "46")
        val a = Robolectric.buildActivity(TopicDetailActivity::class.java, intent).setup().get()
        waitUntil { shows(a, "工作里的烦恼") && shows(a, "加班好累啊啊") }
    }

    @Test
    fun theHotTabOfATopicPutsTheMostLikedFirst() {
        val uid = start("阿林")!!
        // id yields the new topic's id as a string. It is put into the trend rows' JSON and passed
        // as the intent's topic id.
        val topic = com.welreno.dynamic.DynamicTestSupport.id(LocalServer.add("""{"table":"topics","title":"失眠","cover":"","describe":"睡不着的夜"}"""))
        val liked = com.welreno.dynamic.DynamicTestSupport.id(LocalServer.add("""{"table":"trends","uid":2,"title":"","content":"数羊也没用","topic_id":$topic,"type":"5","is_niming":"0","time":"刚刚"}"""))
        LocalServer.add("""{"table":"trends","uid":2,"title":"","content":"今晚又醒了","topic_id":$topic,"type":"5","is_niming":"0","time":"刚刚"}""")
        // One like from this user on the first trend makes it the most liked of the two.
        LocalServer.add("""{"table":"likes","uid":"$uid","kind":"trend","target":"$liked"}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val a = Robolectric.buildActivity(TopicDetailActivity::class.java, RouterManager.getDynamicRouter()!!.topicDetailIntent(host, false, topic)).setup().get()
        waitUntil { shows(a, "睡不着的夜") }
        a.findViewById<android.view.View>(R.id.item_topic_detail_hot_rel).performClick()
        // the hot tab asks for list 2 (most liked first) of this topic
        waitUntil { LocalServer.received("ask/list-old").any { it.contains("\"type\":\"2\"") && it.contains("\"topic_id\":\"$topic\"") } }
        // Opening the hot tab must also move the pager to its second page, index 1.
        assertEquals(1, a.findViewById<android.support.v4.view.ViewPager>(R.id.topic_detail_vp).currentItem)
    }

    /** Following a topic puts the user's own avatar into the topic's member row. */
    @Test
    fun followingATopicAddsTheUserToItsMemberRow() {
        start("阿岚")
        val topic = com.welreno.dynamic.DynamicTestSupport.id(LocalServer.add("""{"table":"topics","title":"焦虑","cover":"","describe":"心里总是慌"}"""))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val a = Robolectric.buildActivity(TopicDetailActivity::class.java, RouterManager.getDynamicRouter()!!.topicDetailIntent(host, false, topic)).setup().get()
        waitUntil { shows(a, "心里总是慌") }
        // After the follow tap, the count must read 1人 and the member list must hold exactly one
        // child.
        a.findViewById<android.view.View>(R.id.topic_detail_focus_tv).performClick()
        waitUntil { shows(a, "1人") }
        assertEquals(1, a.findViewById<android.support.v7.widget.RecyclerView>(R.id.topic_detail_users_rcv).childCount)
    }

    /** A trend opened from a topic's list that comes back with its result code but no data leaves the list as it was. */
    @Test
    fun aTrendClosedWithoutDataLeavesTheTopicListAsItWas() {
        start("阿泉")
        val topic = com.welreno.dynamic.DynamicTestSupport.id(LocalServer.add("""{"table":"topics","title":"孤独","cover":"","describe":"一个人的时候"}"""))
        LocalServer.add("""{"table":"trends","uid":2,"title":"","content":"周末一个人吃饭","topic_id":$topic,"type":"5","is_niming":"0","time":"刚刚"}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val a = Robolectric.buildActivity(TopicDetailActivity::class.java, RouterManager.getDynamicRouter()!!.topicDetailIntent(host, false, topic)).setup().get()
        waitUntil { shows(a, "周末一个人吃饭") }
        // The row is chosen by id, visibility and its text together, because more than one
        // item_trend_rel can exist across the pager's pages.
        views(a.window.decorView) { it.id == R.id.item_trend_rel && it.isShown && com.welreno.dynamic.DynamicTestSupport.texts(it).any { t -> t.contains("周末一个人吃饭") } }.first().performClick()
        val detail = shadowOf(a).nextStartedActivityForResult
        assertEquals(com.welreno.dynamic.trendsDetail.TrendsDetailActivity::class.java.name, detail.intent.component!!.className)
        // The detail comes back with RESULT_CODE and null data. shows is then asserted at once,
        // with no wait, so the trend must still be in the list.
        shadowOf(a).receiveResult(detail.intent, com.welreno.dynamic.trendsDetail.TrendsDetailActivity.RESULT_CODE, null)
        assertTrue(shows(a, "周末一个人吃饭"))
    }

    /** A topic's pinned trends head its page; a tap opens the trend. */
    @Test
    fun aTopicsPinnedTrendsHeadItsPage() {
        start("阿宇")
        val topic = com.welreno.dynamic.DynamicTestSupport.id(LocalServer.add("""{"table":"topics","title":"读书","cover":"","describe":"一起读本书"}"""))
        // is_top 1 pins this trend, so its title must appear in a shown text_title view.
        val tid = com.welreno.dynamic.DynamicTestSupport.id(LocalServer.add("""{"table":"trends","uid":2,"title":"本周共读：小王子","content":"每天读一章","topic_id":$topic,"type":"5","is_niming":"1","is_top":1,"time":"刚刚"}"""))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val a = Robolectric.buildActivity(TopicDetailActivity::class.java, RouterManager.getDynamicRouter()!!.topicDetailIntent(host, false, topic)).setup().get()
        // This waits for any shown text_title. single on the next line then fails if there is more
        // than one.
        waitUntil { views(a.window.decorView) { it.id == R.id.text_title && it.isShown }.isNotEmpty() }
        val pinned = views(a.window.decorView) { it.id == R.id.text_title && it.isShown }.single() as android.widget.TextView
        assertEquals("本周共读：小王子", pinned.text.toString())
        pinned.performClick()
        // The start is read from the application's shadow rather than from the activity's
        // started-for-result queue.
        val detail = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(com.welreno.dynamic.trendsDetail.TrendsDetailActivity::class.java.name, detail.component!!.className)
        // The trend id travels as an Int under trend_id inside a bundle extra named bundle. This
        // is the same shape the detail tests' intent helper builds.
        assertEquals(tid.toInt(), detail.getBundleExtra("bundle")!!.getInt("trend_id"))
    }
}

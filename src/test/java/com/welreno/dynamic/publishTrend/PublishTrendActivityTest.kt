package com.welreno.dynamic.publishTrend

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.welreno.dynamic.DynamicTestSupport.start
import com.welreno.dynamic.DynamicTestSupport.next
import com.welreno.dynamic.DynamicTestSupport.shows
import com.welreno.dynamic.topic.topicDetail.TopicDetailActivity
import com.welreno.router.RouterManager
import com.welreno.dynamic.DynamicTestSupport.views
import com.welreno.dynamic.DynamicTestSupport.waitUntil
import com.welreno.dynamic.R
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PublishTrendActivityTest {

    /** The publish screen as the home page opens it: the topic 今日打卡 chosen. */
    private fun open(): PublishTrendActivity {
        val b = Bundle().apply { putString("publish_type", "topic_publish"); putString("topic_id", "44"); putString("topic_title", "今日打卡") }
        val intent = Intent(RuntimeEnvironment.getApplication(), PublishTrendActivity::class.java).putExtra("bundle", b)
        return Robolectric.buildActivity(PublishTrendActivity::class.java, intent).setup().get()
    }

    private fun write(a: PublishTrendActivity, text: String) {
        (views(a.window.decorView, R.id.publish_trend_content_editext).first { it.isShown } as EditText).setText(text)
        a.findViewById<View>(R.id.publish_trend_sure_tv).performClick()
    }

    @Test
    fun aNewTrendIsStoredByTheServer() {
        start("阿林")
        val a = open()
        write(a, "今天打卡第一天，加油")
        waitUntil { LocalServer.table("trends").contains("今天打卡第一天，加油") }
        assertEquals(true, LocalServer.received("sq-active/publish").last().contains("\"topic_id\":\"44\""))
    }

    @Test
    fun aTooShortTrendIsRefused() {
        start("阿森")
        val a = open()
        val before = LocalServer.received("sq-active/publish").size
        write(a, "  ")
        assertEquals("输入内容不能少于5个字哦", a.findViewById<TextView>(R.id.tv_coustom_toast_view).text.toString())
        assertEquals(before, LocalServer.received("sq-active/publish").size)
    }

    /** Published from a topic's page, the new trend shows in that topic's list when the page comes back. */
    @Test
    fun aTrendPublishedFromATopicShowsInItsList() {
        start("阿宁")
        val topic = com.welreno.dynamic.DynamicTestSupport.id(LocalServer.add("""{"table":"topics","title":"搬家","cover":"","describe":"换个地方生活"}"""))
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val page = Robolectric.buildActivity(TopicDetailActivity::class.java, RouterManager.getDynamicRouter()!!.topicDetailIntent(host, false, topic)).setup()
        waitUntil { shows(page.get(), "换个地方生活") }
        page.get().findViewById<View>(R.id.publish_trend_btn).performClick()
        val a = next(PublishTrendActivity::class.java)
        page.pause()
        write(a, "今天搬进了新家")
        waitUntil { a.isFinishing }
        page.resume()
        waitUntil { shows(page.get(), "今天搬进了新家") }
    }

    /** 选择话题: the topic picked in SelecTopicActivity goes to the server with the trend. */
    @Test
    fun theTopicPickedInTheListGoesWithTheTrend() {
        start("阿岩")
        val a = open()
        views(a.window.decorView, R.id.publish_trend_bottom_topic_tv).first { it.isShown }.performClick()
        val pick = org.robolectric.Shadows.shadowOf(a).nextStartedActivityForResult
        val s = Robolectric.buildActivity(SelecTopicActivity::class.java, pick.intent).setup().get()
        val row = { views(s.window.decorView) { it.parent is android.support.v7.widget.RecyclerView && com.welreno.dynamic.DynamicTestSupport.texts(it).any { t -> t.contains("职场") } } }
        waitUntil { row().isNotEmpty() }
        row().first().performClick()
        org.robolectric.Shadows.shadowOf(a).receiveResult(pick.intent, org.robolectric.Shadows.shadowOf(s).resultCode, org.robolectric.Shadows.shadowOf(s).resultIntent)
        write(a, "换个话题说说看")
        waitUntil { LocalServer.received("sq-active/publish").any { it.contains("换个话题说说看") } }
        assertEquals(true, LocalServer.received("sq-active/publish").single { it.contains("换个话题说说看") }.contains("\"topic_id\":\"46\""))
    }
}

package com.welreno.dynamic.publishTrend

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.welreno.dynamic.DynamicTestSupport.start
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
}

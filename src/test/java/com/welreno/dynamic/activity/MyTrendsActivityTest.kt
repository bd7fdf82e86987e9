package com.welreno.dynamic.activity

import android.app.Activity
import android.content.Intent
import com.welreno.dynamic.DynamicTestSupport.shows
import com.welreno.dynamic.DynamicTestSupport.start
import com.welreno.dynamic.DynamicTestSupport.waitUntil
import com.welreno.dynamic.members.MembersActivity
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyTrendsActivityTest {

    @Test
    fun myTrendsListsWhatIPosted() {
        val uid = start("阿石")
        LocalServer.add("""{"table":"trends","uid":$uid,"title":"我的","content":"我自己写的动态","topic_id":44,"type":"5","is_niming":"0","time":"刚刚"}""")
        val a = Robolectric.buildActivity(MyTrendsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyTrendsActivity::class.java)).setup().get()
        waitUntil { shows(a, "我自己写的动态") }
    }

    @Test
    fun aMembersPageListsTheirTrends() {
        start("阿木")
        LocalServer.add("""{"table":"trends","uid":2,"title":"小红的","content":"小红写的动态","topic_id":44,"type":"5","is_niming":"0","time":"刚刚"}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val a = Robolectric.buildActivity(MembersActivity::class.java, RouterManager.getDynamicRouter()!!.membersIntent(host, "2")).setup().get()
        waitUntil { shows(a, "小红写的动态") }
    }

    /** The second tab lists the trends I commented on: the tab number goes to the server as the list type. */
    @Test
    fun theRepliedTabListsTrendsICommentedOn() {
        val uid = start("阿川")
        val tid = com.welreno.dynamic.DynamicTestSupport.id(LocalServer.add("""{"table":"trends","uid":2,"title":"心事","content":"别人的心事呀","topic_id":44,"type":"5","is_niming":"0","time":"刚刚"}"""))
        LocalServer.add("""{"table":"comments","trend_id":$tid,"uid":$uid,"content":"我来回一句","reply_to":"","to_name":"","praise":0}""")
        val a = Robolectric.buildActivity(MyTrendsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyTrendsActivity::class.java)).setup().get()
        a.findViewById<android.view.View>(com.welreno.dynamic.R.id.item_topic_detail_hot_tv).performClick()
        waitUntil { shows(a, "别人的心事呀") }
        org.junit.Assert.assertTrue(LocalServer.received("sq-active/person-active").any { it.contains("\"type\":\"2\"") && it.contains("\"page\":\"1\"") })
    }
}

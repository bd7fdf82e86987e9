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
}

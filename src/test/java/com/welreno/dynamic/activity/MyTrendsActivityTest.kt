/*
 * Robolectric tests of the user's own trends list, a member's trends page, and how the list
 * adapter binds rows. Each test signs a user in with DynamicTestSupport.start, seeds LocalServer's
 * trends or comments tables and builds the activity. It then polls with waitUntil until the seeded
 * content shows, because rows appear only after the main-looper work that waitUntil drives.
 */
package com.welreno.dynamic.activity

import android.app.Activity
import android.content.Intent
import com.welreno.dynamic.DynamicTestSupport.shows
import com.welreno.dynamic.DynamicTestSupport.start
import com.welreno.dynamic.DynamicTestSupport.waitUntil
import com.welreno.dynamic.members.MembersActivity
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import com.welreno.dynamic.DynamicTestSupport.views
import com.welreno.dynamic.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import com.google.gson.Gson
import com.welreno.dynamic.model.TrendsListBean
import com.welreno.dynamic.trendList.adapter.TrendsListAdapter
import org.robolectric.Shadows.shadowOf
import java.time.Duration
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
        // The trend's uid is the signed-in user's id, which is what places it in that user's own
        // list.
        LocalServer.add("""{"table":"trends","uid":$uid,"title":"我的","content":"我自己写的动态","topic_id":44,"type":"5","is_niming":"0","time":"刚刚"}""")
        val a = Robolectric.buildActivity(MyTrendsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyTrendsActivity::class.java)).setup().get()
        waitUntil { shows(a, "我自己写的动态") }
    }

    @Test
    fun aMembersPageListsTheirTrends() {
        start("阿木")
        // uid 2 matches the member id handed to membersIntent below.
        LocalServer.add("""{"table":"trends","uid":2,"title":"小红的","content":"小红写的动态","topic_id":44,"type":"5","is_niming":"0","time":"刚刚"}""")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val a = Robolectric.buildActivity(MembersActivity::class.java, RouterManager.getDynamicRouter()!!.membersIntent(host, "2")).setup().get()
        waitUntil { shows(a, "小红写的动态") }
    }

    /** Scrolled down the list, the back-to-top button shows again after the list was at its top. */
    @Test
    fun theBackToTopButtonShowsAgainWhenTheListIsScrolledDown() {
        val uid = start("阿帆")
        // Ten trends are seeded so that the list has rows below its first screen to scroll into.
        for (i in 1..10) LocalServer.add("""{"table":"trends","uid":$uid,"title":"第${i}篇","content":"写给自己的第${i}篇","topic_id":44,"type":"5","is_niming":"0","time":"刚刚"}""")
        val a = Robolectric.buildActivity(MyTrendsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyTrendsActivity::class.java)).setup().get()
        waitUntil { shows(a, "写给自己的第10篇") }
        // views() is used instead of findViewById because several pages can each hold a
        // trends_rcv; only the shown one is the list under test.
        val list = views(a.window.decorView, R.id.trends_rcv).first { it.isShown } as RecyclerView
        // The button that shares the list's grandparent is the one that belongs to this list, not
        // a copy on another page.
        val top = views(a.window.decorView, R.id.image_scroll_top).first { it.parent === list.parent.parent }
        val settle = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)) }
        // Scrolling far upward pins the list at its top. The 500 ms idle lets delayed or animated
        // changes to the button finish before the next step.
        list.scrollBy(0, -100000); settle()   // at the top the button goes away
        list.scrollBy(0, 600); settle()
        assertEquals(View.VISIBLE, top.visibility)
        // Alpha is checked as well as visibility, so a button that is still faded out fails the
        // test.
        assertEquals(1f, top.alpha)
        top.performClick()
        settle()
        // After the tap the list must be back at its top, which means it can no longer scroll up.
        assertEquals(false, list.canScrollVertically(-1))
    }

    /** The second tab lists the trends I commented on: the tab number goes to the server as the list type. */
    @Test
    fun theRepliedTabListsTrendsICommentedOn() {
        val uid = start("阿川")
        // The trend is posted under uid 2. It is tied to the signed-in user only by the comment
        // added below.
        val tid = com.welreno.dynamic.DynamicTestSupport.id(LocalServer.add("""{"table":"trends","uid":2,"title":"心事","content":"别人的心事呀","topic_id":44,"type":"5","is_niming":"0","time":"刚刚"}"""))
        LocalServer.add("""{"table":"comments","trend_id":$tid,"uid":$uid,"content":"我来回一句","reply_to":"","to_name":"","praise":0}""")
        val a = Robolectric.buildActivity(MyTrendsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyTrendsActivity::class.java)).setup().get()
        // This view is tapped as the second tab. The request check below expects type 2 with page
        // 1.
        a.findViewById<android.view.View>(com.welreno.dynamic.R.id.item_topic_detail_hot_tv).performClick()
        waitUntil { shows(a, "别人的心事呀") }
        org.junit.Assert.assertTrue(LocalServer.received("sq-active/person-active").any { it.contains("\"type\":\"2\"") && it.contains("\"page\":\"1\"") })
    }

    /** Scrolled down, each row shows its trend's title, also in the view that showed the first trend, which has none. */
    @Test
    fun rowsScrolledIntoViewShowTheirTitles() {
        val uid = start("阿青")
        // Only trend 10 gets an empty title, and the test's doc says it is the first row shown.
        // Rows 1 to 9 therefore check that a title hidden for it does not stay hidden in a reused
        // view.
        for (i in 1..10) LocalServer.add("""{"table":"trends","uid":$uid,"title":"${if (i == 10) "" else "标题$i"}","content":"内容$i","topic_id":44,"type":"5","is_niming":"0","time":"刚刚"}""")
        val a = Robolectric.buildActivity(MyTrendsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyTrendsActivity::class.java)).setup().get()
        waitUntil { shows(a, "内容10") }
        val list = views(a.window.decorView, R.id.trends_rcv).first { it.isShown } as RecyclerView
        for (pos in 1..9) {
            // Idling after each scroll lets the RecyclerView lay out and bind the row before its
            // holder is looked up.
            list.scrollToPosition(pos); shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.item_trend_title_tv).visibility)
        }
    }

    /** Link trends as the list binds them: one with no url, and fm links whose id is missing or followed by a query. */
    @Test
    fun linkTrendsBindAndTheirFmLinksOpenOrDoNothing() {
        val uid = start("阿岚")
        LocalServer.add("""{"table":"trends","uid":$uid,"title":"","content":"先发一条","topic_id":44,"type":"5","is_niming":"0","time":"刚刚"}""")
        val a = Robolectric.buildActivity(MyTrendsActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MyTrendsActivity::class.java)).setup().get()
        waitUntil { shows(a, "先发一条") }
        val list = views(a.window.decorView, R.id.trends_rcv).first { it.isShown } as RecyclerView
        // Builds a link trend (multitext_type 4) whose ext.url is the given string, or JSON null
        // when url is null.
        val link = { url: String? -> Gson().fromJson("""{"id":"9","uid":"2","content":"链接","multitext_type":4,"comments":[],"ext":{"title":"一期节目","cover":"","url":${url?.let { "\"$it\"" }}}}""", TrendsListBean.Trend::class.java) }
        val adapter = list.adapter as TrendsListAdapter
        // Replacing the adapter's data gives three rows. Position 0 has no url and is only bound.
        // Position 1 is an fm link with no id and must start nothing. Position 2 must start an
        // activity with id 12, taken from the path before ?from=share.
        adapter.setDatas(mutableListOf(link(null), link("ydl://fm"), link("https://m.example.com/fm/detail/12?from=share")), TrendsListAdapter.FOOTER_STATE_NO_DATA)
        adapter.notifyDataSetChanged()
        val tap = { pos: Int ->
            list.scrollToPosition(pos); shadowOf(Looper.getMainLooper()).idle()
            list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(R.id.item_trend_ad_rel).performClick()
        }
        tap(1)
        assertNull(shadowOf(a).nextStartedActivity)
        tap(2)
        // The id must be read as 12 even though a query follows it in the url.
        assertEquals(12, shadowOf(a).nextStartedActivity.getBundleExtra("bundle")!!.getInt("id"))
    }
}

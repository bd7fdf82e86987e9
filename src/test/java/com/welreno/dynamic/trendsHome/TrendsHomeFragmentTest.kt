/*
 * Exercises the trends tab of MainActivity. openTrendsTab builds the main screen and taps
 * main_tab_trends, and each test then waits for the pager, head topics, group tiles, banner or
 * ticker to fill from LocalServer. The pager vp_content holds lists by index: page 0 asks for list
 * 2 and page 1 for list 1. Its pages are reached through the FragmentPagerAdapter's getItem.
 * Checks read the shown texts, the page and type fields of ask/list-old and sq-active/topic-list
 * requests, view bounds, and the next started activity.
 */
package com.welreno.dynamic.trendsHome

import android.content.Intent
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import com.jalvitra.welreno.MainActivity
import com.welreno.dynamic.DynamicTestSupport.shows
import com.welreno.dynamic.DynamicTestSupport.start
import android.widget.TextView
import com.welreno.dynamic.DynamicTestSupport.waitUntil
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TrendsHomeFragmentTest {

    /** The app's main screen, with its trends tab tapped. */
    private fun openTrendsTab(): MainActivity {
        // setup runs the activity up to resumed, so the tab button exists before it is clicked.
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).setup().get()
        main.findViewById<View>(com.jalvitra.welreno.R.id.main_tab_trends).performClick()
        return main
    }

    @Test
    fun theTrendsTabListsTheNewestTrendsFromTheServer() {
        start("阿青")
        LocalServer.add("""{"table":"trends","uid":2,"title":"新动态","content":"今天的心情很好","topic_id":44,"type":"5","is_niming":"0","time":"刚刚"}""")
        val main = openTrendsTab()
        // currentItem is set only once the pager has an adapter.
        waitUntil { main.findViewById<ViewPager?>(com.welreno.dynamic.R.id.vp_content)?.adapter != null }
        main.findViewById<ViewPager>(com.welreno.dynamic.R.id.vp_content).currentItem = 1   // 最新: list 1, newest first
        waitUntil { shows(main, "今天的心情很好") }
        // Page 1 of list 1 must have been requested. Request fields are compared as quoted
        // strings.
        assertTrue(LocalServer.received("ask/list-old").any { it.contains("\"page\":\"1\"") && it.contains("\"type\":\"1\"") })
    }

    /** The tab's head shows three recommended topics (hot topics), asked for as type 2, sub_type 0. */
    @Test
    fun theTabShowsThreeRecommendedTopics() {
        start("阿峰")
        val main = openTrendsTab()
        // The wait ends when the third topic slot reads 職場-free text 职场, so by then the head is
        // filled. The first slot must read 今日打卡.
        waitUntil { main.findViewById<TextView?>(com.welreno.dynamic.R.id.trends_tv_topic_content3)?.text?.toString() == "职场" }
        assertEquals("今日打卡", main.findViewById<TextView>(com.welreno.dynamic.R.id.trends_tv_topic_content1).text.toString())
        assertTrue(LocalServer.received("sq-active/topic-list").any { it.contains("\"type\":\"2\"") && it.contains("\"sub_type\":\"0\"") })
    }

    /** The 心理小组 tiles lie within the screen: the big tile 1 at the left, tiles 2 and 3 to its right, 3 below 2. */
    @Test
    fun theGroupTilesLieWithinTheScreen() {
        start("阿岚")
        val main = openTrendsTab()
        waitUntil { main.findViewById<TextView?>(com.welreno.dynamic.R.id.trends_tv_topic_content3)?.text?.toString() == "职场" }
        val box = main.findViewById<ViewGroup>(com.welreno.dynamic.R.id.constraintLayout)
        val (t1, t2, t3) = listOf(com.welreno.dynamic.R.id.frl_topic_item1, com.welreno.dynamic.R.id.frl_topic_item2, com.welreno.dynamic.R.id.frl_topic_item3).map { box.findViewById<View>(it) }
        // View bounds are only valid after layout, so the checks wait until no layout is pending
        // and tile 1 has a width.
        waitUntil { !box.isLayoutRequested && t1.width > 0 }
        assertEquals(main.window.decorView.width, box.width)
        assertTrue(t1.left >= 0 && t1.right <= box.width)
        // Tiles 2 and 3 must start at or right of tile 1's right edge and end inside the box.
        for (t in listOf(t2, t3)) assertTrue(t.left >= t1.right && t.right <= box.width)
        assertTrue(t3.top >= t2.bottom)
    }

    /** The first page (推荐) is list 2: the most liked trends first. */
    @Test
    fun theFirstPageListsTheMostLikedTrends() {
        start("阿暖")
        val tid = com.welreno.dynamic.DynamicTestSupport.id(LocalServer.add("""{"table":"trends","uid":2,"title":"","content":"被很多人温暖过","topic_id":45,"type":"5","is_niming":"0","time":"刚刚"}"""))
        // Twenty likes, from uids 9301 to 9320, make this trend the most liked.
        for (i in 1..20) LocalServer.add("""{"table":"likes","uid":"${9300 + i}","kind":"trend","target":"$tid"}""")
        LocalServer.add("""{"table":"trends","uid":2,"title":"","content":"刚发的没人赞","topic_id":45,"type":"5","is_niming":"0","time":"刚刚"}""")
        val main = openTrendsTab()
        waitUntil { main.findViewById<ViewPager?>(com.welreno.dynamic.R.id.vp_content)?.adapter != null }
        val vp = main.findViewById<ViewPager>(com.welreno.dynamic.R.id.vp_content)
        val first = (vp.adapter as android.support.v4.app.FragmentPagerAdapter).getItem(0)
        waitUntil { first.view?.let { com.welreno.dynamic.DynamicTestSupport.texts(it).any { t -> t.contains("被很多人温暖过") } } == true }
        assertEquals(0, vp.currentItem)
        val rows = com.welreno.dynamic.DynamicTestSupport.texts(first.view!!)
        val newer = rows.indexOfFirst { it.contains("刚发的没人赞") }
        // The newer trend may be absent from the page, giving index -1, which passes. If it is
        // present, the liked trend must come before it.
        assertTrue(newer < 0 || rows.indexOfFirst { it.contains("被很多人温暖过") } < newer)   // liked above the newer one
        assertTrue(LocalServer.received("ask/list-old").any { it.contains("\"page\":\"1\"") && it.contains("\"type\":\"2\"") })
    }

    /** Scrolled to its end, the newest list asks the server for its next page and grows. */
    @Test
    fun scrollingToTheEndLoadsTheNextPage() {
        start("阿远")
        val main = openTrendsTab()
        waitUntil { main.findViewById<ViewPager?>(com.welreno.dynamic.R.id.vp_content)?.adapter != null }
        val vp = main.findViewById<ViewPager>(com.welreno.dynamic.R.id.vp_content)
        vp.currentItem = 1
        val newest = (vp.adapter as android.support.v4.app.FragmentPagerAdapter).getItem(1)
        // More than ten rows must be in before scrolling, so the first page has loaded.
        waitUntil { newest.view?.findViewById<android.support.v7.widget.RecyclerView>(com.welreno.dynamic.R.id.trendsRcv)?.adapter?.itemCount ?: 0 > 10 }
        val rv = newest.view!!.findViewById<android.support.v7.widget.RecyclerView>(com.welreno.dynamic.R.id.trendsRcv)
        val shown = rv.adapter!!.itemCount
        // This counts page-2 requests for list 1 so far. The scroll must add at least one more.
        val asked = LocalServer.received("ask/list-old").count { it.contains("\"page\":\"2\"") && it.contains("\"type\":\"1\"") }
        // Scrolling to the last row is what must set off the next-page load and grow the adapter.
        rv.scrollToPosition(shown - 1)
        waitUntil { rv.adapter!!.itemCount > shown }
        assertTrue(LocalServer.received("ask/list-old").count { it.contains("\"page\":\"2\"") && it.contains("\"type\":\"1\"") } > asked)
    }

    /** The banners the server sends with the list show over the tab (the single picture hidden), with their pictures; a tap opens the banner's link. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun theBannerShowsTheServersBannersAndATapFollowsItsLink() {
        start("阿晴")
        val main = openTrendsTab()
        val banner = { main.findViewById<View?>(com.welreno.dynamic.R.id.v_banner) }
        val pager = { banner()?.let { com.welreno.dynamic.DynamicTestSupport.views(it) { v -> v is ViewPager }.firstOrNull() as ViewPager? } }
        waitUntil { pager()?.adapter != null }
        assertEquals(4, pager()!!.adapter!!.count)   // two banners, and a copy of each at the loop's ends
        assertEquals(View.GONE, banner()!!.findViewById<View>(com.welreno.dynamic.R.id.img_single).visibility)
        val vp = pager()!!
        // The page on screen is the child whose left edge equals the pager's scrollX. single fails
        // if no child or more than one matches.
        val first = (0 until vp.childCount).map { vp.getChildAt(it) }.single { it.left == vp.scrollX }
        // Under NATIVE graphics the picture decodes into a real bitmap. The wait ends once the
        // shown page has one.
        waitUntil { ((first as android.widget.ImageView).drawable as? android.graphics.drawable.BitmapDrawable)?.bitmap != null }
        // Clearing earlier starts makes the next read return the banner tap's start.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        first.performClick()
        val next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(com.jalvitra.welreno.home.ArticleActivity::class.java.name, next.component!!.className)
        // The banners arrive with the list, so an ask/list-old request must have been received.
        assertTrue(LocalServer.received("ask/list-old").isNotEmpty())
    }

    /** A trend's pictures show in its row of the newest list; a tap opens the picture viewer on them. */
    @Test
    fun aTrendsPicturesShowInItsRowAndOpenTheViewer() {
        start("阿彩")
        // Each image path starts with {root}. The test expects it to be replaced by the root that
        // LocalServer.start returns.
        LocalServer.add("""{"table":"trends","uid":2,"title":"","content":"今天拍的两张照片","topic_id":44,"type":"5","is_niming":"1","images":["{root}h5/pic/a.png","{root}h5/pic/b.png"],"time":"刚刚"}""")
        val main = openTrendsTab()
        waitUntil { main.findViewById<ViewPager?>(com.welreno.dynamic.R.id.vp_content)?.adapter != null }
        main.findViewById<ViewPager>(com.welreno.dynamic.R.id.vp_content).currentItem = 1
        waitUntil { shows(main, "今天拍的两张照片") }
        // The grid is matched by type, visibility and its parent holding this trend's text, so
        // grids in other rows are not picked.
        val grid = com.welreno.dynamic.DynamicTestSupport.views(main.window.decorView) { it is com.welreno.dynamic.common.view.NineGridView && it.isShown
                && com.welreno.dynamic.DynamicTestSupport.texts(it.parent as View).any { t -> t.contains("今天拍的两张照片") } }.single() as ViewGroup
        assertEquals(2, grid.childCount)
        // Tapping the second picture must open BrowsePicturesActivity2 at position 1 with both
        // full URLs in order.
        grid.getChildAt(1).performClick()
        val next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(com.welreno.dynamic.common.browsePictures.BrowsePicturesActivity2::class.java.name, next.component!!.className)
        val root = LocalServer.start()
        assertEquals(listOf(root + "h5/pic/a.png", root + "h5/pic/b.png"), next.getStringArrayListExtra("allTrendImages"))
        assertEquals(1, next.getIntExtra("position", -1))
    }

    /** The pinned trends run in the ticker over the tab. */
    @Test
    fun thePinnedTrendsRunInTheTicker() {
        start("阿晨")
        LocalServer.add("""{"table":"trends","uid":2,"title":"社区新规：请友善发言","content":"大家好好说话","topic_id":44,"type":"5","is_niming":"1","is_top":1,"time":"刚刚"}""")
        val main = openTrendsTab()
        // is_top 1 on the seeded trend pins it, so the ticker's texts must come to include its
        // title.
        waitUntil { main.findViewById<View?>(com.welreno.dynamic.R.id.looperTextView)?.let { com.welreno.dynamic.DynamicTestSupport.texts(it) }?.contains("社区新规：请友善发言") == true }
    }
}

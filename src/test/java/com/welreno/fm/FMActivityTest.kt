/*
 * Drives FMActivity against the local test server and finds its FMListViewFragment pages by tagId:
 * 0 is the all-stations page and 1 is the liked-stations page. Each test builds the activity from
 * a plain Intent. waitFor then runs the main looper until the server's answers reach the list, and
 * LocalServer.received shows which requests went out. The last test spans two activities: a like
 * made on FMDetailActivity is stored on the server, so a newly built list shows it, and the later
 * unlike only disappears after a pull-to-refresh asks the server again.
 */
package com.welreno.fm

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
import com.welreno.user.AppStart
import `in`.srain.cube.views.ptr.PtrFrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The FM list (/fm/list, opened from the player's title bar): all stations, 20 a page, the next page on load-more. */
@RunWith(RobolectricTestRunner::class)
class FMActivityTest {

    @Test
    fun listsAllStationsPageByPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FMActivity::class.java)
        val activity = Robolectric.buildActivity(FMActivity::class.java, intent).setup().get()
        // first throws if no page has tagId 0, so a missing page fails the test before any wait.
        val all = activity.supportFragmentManager.fragments.filterIsInstance<FMListViewFragment>().first { it.tagId == 0 }
        val list = all.view!!.findViewById<ListView>(R.id.lv_content)
        // The page arrives asynchronously, so the count is polled rather than asserted at once; 20
        // is one page.
        waitFor("first page") { list.adapter.count == 20 }
        assertEquals("晚安电台1", all.adapter.mDataList[0].name)

        // Calls onLoadMore directly, with null, instead of scrolling; the count growing from 20 to
        // 25 shows a 5-station second page appended after the first.
        all.onLoadMore(null)
        waitFor("second page") { list.adapter.count == 25 }
        // received lists the bodies for a path in arrival order, so last() is the load-more
        // request, which must carry page 2 as a string.
        assertTrue(LocalServer.received("fm/list/all").last().contains("\"page\":\"2\""))
    }

    @Test
    fun aRecreatedScreenKeepsItsFavouritesTab() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FMActivity::class.java)
        val controller = Robolectric.buildActivity(FMActivity::class.java, intent).setup()
        // recreate destroys and rebuilds the activity, so the checks below see the fragments the
        // manager restored, which must still be exactly pages 0 and 1.
        controller.recreate()
        val pages = controller.get().supportFragmentManager.fragments.filterIsInstance<FMListViewFragment>()
        assertEquals(listOf(0, 1), pages.map { it.tagId }.sorted())
        assertTrue(pages.first { it.tagId == 1 }.view!!.findViewById<View>(R.id.ll_empty).isShown)
    }

    @Test
    fun aSignedInUserWhoLikesNoStationGetsAnEmptyList() {
        // Builds an 11-character phone from a prefix and the last eight digits of nanoTime,
        // zero-padded: 4521 gives "13600004521", so each run signs in a new user.
        AppStart.loggedIn("136" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0'), "fm1234")
        // Counts earlier requests so the wait below can tell this screen's request from ones made
        // before it.
        val asked = LocalServer.received("fm/list/my").size
        val intent = Intent(RuntimeEnvironment.getApplication(), FMActivity::class.java)
        val activity = Robolectric.buildActivity(FMActivity::class.java, intent).setup().get()
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<FMListViewFragment>().first { it.tagId == 1 }
        // Needs a new fm/list/my request and no attached child fragment on the page; none is also
        // true when it has no children.
        waitFor("answered") { LocalServer.received("fm/list/my").size > asked && mine.childFragmentManager.fragments.none { it.isAdded } }
        // An empty answer must not be reported as a failure, so the latest toast must differ from
        // the loadfailed text.
        assertNotEquals(activity.getString(com.welreno.ydlcommon.R.string.loadfailed), ShadowToast.getTextOfLatestToast())
        assertTrue(mine.view!!.findViewById<View>(R.id.ll_empty).isShown)
    }

    @Test
    fun aStationUnlikedOnItsPageLeavesTheFavouritesOnRefresh() {
        AppStart.loggedIn("135" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0'), "fm1234")
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // fmDetailIntent needs a Context, so a bare Activity is built only to host the intent for
        // station 6.
        val station = Robolectric.buildActivity(FMDetailActivity::class.java, RouterManager.getFMRouter()!!.fmDetailIntent(host, 6)).setup().get()
        waitFor("station 6") { station.findViewById<TextView>(R.id.tv_fm_title).text == "晚安电台6" }
        val heart = station.findViewById<ImageView>(R.id.iv_love)
        heart.performClick()
        waitFor("liked") { shadowOf(heart.drawable).createdFromResId == R.drawable.fm_love_h_2 }

        val intent = Intent(RuntimeEnvironment.getApplication(), FMActivity::class.java)
        val activity = Robolectric.buildActivity(FMActivity::class.java, intent).setup().get()
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<FMListViewFragment>().first { it.tagId == 1 }
        waitFor("liked station listed") { mine.view!!.findViewById<ListView>(R.id.lv_content).childCount == 1 }

        // heart still belongs to the detail activity above, so the unlike is made there while the
        // list screen stays open.
        heart.performClick()
        waitFor("unliked") { shadowOf(heart.drawable).createdFromResId == R.drawable.fm_love_n_2 }
        // Without this refresh the list keeps the station it already loaded.
        mine.view!!.findViewById<PtrFrameLayout>(R.id.store_house_ptr_frame).autoRefresh()
        waitFor("list emptied") { mine.view!!.findViewById<View>(R.id.ll_empty).isShown }
        assertEquals(0, mine.view!!.findViewById<ListView>(R.id.lv_content).childCount)
    }
}

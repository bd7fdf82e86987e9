package com.welreno.fm

import android.content.Intent
import android.view.View
import android.widget.ListView
import com.welreno.testsupport.LocalServer
import com.welreno.user.AppStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The FM list (/fm/list, opened from the player's title bar): all stations, 20 a page, the next page on load-more. */
@RunWith(RobolectricTestRunner::class)
class FMActivityTest {

    @Test
    fun listsAllStationsPageByPage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), FMActivity::class.java)
        val activity = Robolectric.buildActivity(FMActivity::class.java, intent).setup().get()
        val all = activity.supportFragmentManager.fragments.filterIsInstance<FMListViewFragment>().first { it.tagId == 0 }
        val list = all.view!!.findViewById<ListView>(R.id.lv_content)
        waitFor("first page") { list.adapter.count == 20 }
        assertEquals("晚安电台1", all.adapter.mDataList[0].name)

        all.onLoadMore(null)
        waitFor("second page") { list.adapter.count == 25 }
        assertTrue(LocalServer.received("fm/list/all").last().contains("\"page\":\"2\""))
    }

    @Test
    fun aSignedInUserWhoLikesNoStationGetsAnEmptyList() {
        AppStart.loggedIn("136" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0'), "fm1234")
        val asked = LocalServer.received("fm/list/my").size
        val intent = Intent(RuntimeEnvironment.getApplication(), FMActivity::class.java)
        val activity = Robolectric.buildActivity(FMActivity::class.java, intent).setup().get()
        val mine = activity.supportFragmentManager.fragments.filterIsInstance<FMListViewFragment>().first { it.tagId == 1 }
        waitFor("answered") { LocalServer.received("fm/list/my").size > asked && mine.childFragmentManager.fragments.none { it.isAdded } }
        assertNotEquals(activity.getString(com.welreno.ydlcommon.R.string.loadfailed), ShadowToast.getTextOfLatestToast())
        assertTrue(mine.view!!.findViewById<View>(R.id.ll_empty).isShown)
    }
}

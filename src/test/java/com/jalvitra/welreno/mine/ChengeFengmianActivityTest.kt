/*
 * Covers picking a home background. Global info is fetched from the server and stored the way the
 * splash stores it, and the grid must show one cell per listed background. Clicking the second
 * cell must save that background both on the server and in the local user info before the screen
 * finishes.
 */
package com.jalvitra.welreno.mine

import android.content.Intent
import android.widget.GridView
import com.jalvitra.welreno.R
import com.jalvitra.welreno.data.AppDataManager
import com.jalvitra.welreno.router.AppIn
import com.welreno.ydlcommon.router.YdlCommonOut
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ChengeFengmianActivityTest {

    /** The grid shows the server's home backgrounds (global info, as the splash stores it); a pick is saved. */
    @Test
    fun aPickedHomeBackgroundIsSavedOnTheServer() {
        val uid = MineUser.signIn()
        AppIn.getUserInfo()!!.home_bg = ""   // as a login leaves it without a chosen background
        // blockingFirst waits for the request's first emission, so the grid built below sees the
        // stored list.
        YdlCommonOut.setGlobalInfo(AppDataManager.http.getGlobalInfo().blockingFirst().data)
        val bgs = YdlCommonOut.getGlobalInfo()!!.info.user_home_bgs
        val a = Robolectric.buildActivity(ChengeFengmianActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), ChengeFengmianActivity::class.java)).setup().visible().get()
        val grid = a.findViewById<GridView>(R.id.recy_imglist)
        assertEquals(bgs.size, grid.adapter.count)
        // Position 1 picks bgs[1], the value both checks at the end expect.
        grid.performItemClick(grid.adapter.getView(1, null, grid), 1, 1L)

        // The screen finishes after the save, so the toast and the stored values are read only
        // then.
        MineUser.waitUntil { a.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals(bgs[1], MineUser.user(uid)["homeBg"].asString)
        assertEquals(bgs[1], AppIn.getUserInfo()!!.home_bg)
    }
}

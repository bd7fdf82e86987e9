/*
 * Tests the confide home against the local server: its listener cards, a card's voice button and
 * the sort popup. Each test signs out and opens ConfideHomeActivity from an intent a plain host
 * started. The home's RecyclerView rows are found by their text. The sort popup is measured and
 * laid out by hand so its items exist to click, and the reload is checked both in the request sent
 * and in the new row order.
 */
package com.welreno.phonecall.home

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import com.welreno.phonecall.CallsUser
import com.welreno.phonecall.R
import com.welreno.phonecall.home.bean.ConfideHomeBodyBean
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.player.YDLMusicHelper
import com.welreno.ydlcommon.player.YDLMusicPlayer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The confide home (opened as the home page's head view opens it): its rows, and the sort popup reloading the list. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2000dp")
class ConfideHomeActivityTest {

    /**
     * Finds the shown view tagged under tv_title with a ConfideHomeBodyBean of this filterType.
     * Depth-first, first match wins.
     */
    private fun filterButton(v: View, type: Int): View? {
        if ((v.getTag(R.id.tv_title) as? ConfideHomeBodyBean)?.filterType == type && v.isShown) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) filterButton(v.getChildAt(i), type)?.let { return it }
        return null
    }

    private fun layout(v: View) {
        // The popup's content has not been laid out, so it is measured at 720 px wide and at most
        // 1600 px high. The RecyclerView creates no item views until it is laid out.
        v.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST))
        v.layout(0, 0, v.measuredWidth, v.measuredHeight)
    }

    private fun open(): ConfideHomeActivity {
        CallsUser.signOut()
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.startActivity(Intent(host, ConfideHomeActivity::class.java))
        return Robolectric.buildActivity(ConfideHomeActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    /** The shown view with this id in the row that shows this text. */
    private fun inRow(v: View, text: String, id: Int): View? {
        // A row is a ViewGroup whose parent is the RecyclerView and whose texts include text. The
        // id's view counts only if it is shown.
        if (v is ViewGroup && v.parent is RecyclerView && CallsUser.texts(v).contains(text)) return v.findViewById<View>(id)?.takeIf { it.isShown }
        if (v is ViewGroup) for (i in 0 until v.childCount) inRow(v.getChildAt(i), text, id)?.let { return it }
        return null
    }

    @Test
    fun aVoiceCardPlaysTheListenersVoice() {
        val list = open().findViewById<View>(R.id.rv_list)
        CallsUser.waitUntil("林静's card") { inRow(list, "林静", R.id.iv_play) != null }
        inRow(list, "林静", R.id.iv_play)!!.performClick()
        CallsUser.waitUntil("the voice") {
            YDLMusicHelper.isConfidePlaying() && YDLMusicPlayer.instance.currentMusicInfoBean?.url?.endsWith("voice/1.mp3") == true
        }
    }

    @Test
    fun homeRowsShowAndSortReloadsTheList() {
        val activity = open()
        val list = activity.findViewById<View>(R.id.rv_list)
        CallsUser.waitUntil("home rows") { CallsUser.texts(list).containsAll(listOf("倾诉指南", "综合排序", "林静", "周明")) }
        val shown = CallsUser.texts(list)
        // In the default order, 林静 comes before 周明.
        assertTrue(shown.indexOf("林静") < shown.indexOf("周明"))

        // Filter type 1 is the sort button that opens the popup.
        filterButton(activity.window.decorView, 1)!!.performClick()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        layout(popup.contentView)
        val items = popup.contentView.findViewById<RecyclerView>(R.id.rvSortItem)
        val byPopularity = (0 until items.childCount).map { items.getChildAt(it) }.first { CallsUser.texts(it).contains("人气从高到低") }
        byPopularity.performClick()

        CallsUser.waitUntil("sorted list") {
            val t = CallsUser.texts(list)
            // Sorting by popularity sends sortType "2", and the reloaded list puts 周明 before 林静.
            LocalServer.received("auth/listen/search").any { it.contains("\"sortType\":\"2\"") } &&
                t.contains("周明") && t.contains("林静") && t.indexOf("周明") < t.indexOf("林静")
        }
    }
}

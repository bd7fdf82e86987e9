/*
 * Covers the hot search screen opened by its ARouter path. open() navigates from a bare host
 * activity and builds the started intent, and search() types a word into a new screen and fires
 * the keyboard's search action. Each test starts signed out; one runs sixteen searches and checks
 * both the stored history and what a reopened screen shows.
 */
package com.welreno.consultant

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import cn.lankton.flowlayout.FlowLayout
import com.welreno.phonecall.CallsUser
import com.welreno.ydlcommon.utils.SharedPreferencesEditor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Hot search (/consult/hot_search): hot keywords from the server, and the search history of at most 15. */
@RunWith(RobolectricTestRunner::class)
class HotSearchActivityTest {
    @Before
    fun setUp() {
        CallsUser.signOut()
    }

    /** Opened by its ARouter path, as the home page's search box opens it. */
    private fun open(): HotSearchActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/consult/hot_search").navigation(host)
        return Robolectric.buildActivity(HotSearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
    }

    private fun search(word: String): HotSearchActivity {
        val activity = open()
        val et = activity.findViewById<EditText>(R.id.etSearch)
        et.setText(word)
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        return activity
    }

    @Test
    fun hotKeywordsShowAndHistoryKeepsTheLast15() {
        val first = open()
        val hot = first.findViewById<FlowLayout>(R.id.flHotSearch)
        CallsUser.waitUntil("hot keywords") { hot.childCount > 0 }

        var last: HotSearchActivity? = null
        // Sixteen words, one over the limit of 15, so the oldest, 词1, must be dropped; last keeps
        // the final screen.
        for (i in 1..16) last = search("词$i")
        val started = shadowOf(last).nextStartedActivity
        assertEquals(ExpertSearchActivity::class.java.name, started.component!!.className)

        val saved = SharedPreferencesEditor.getString("cache_consult_search_history_data")
        // The saved value is parsed as a JSON array and must hold exactly 15 entries.
        assertEquals(15, com.google.gson.JsonParser().parse(saved).asJsonArray.size())
        val history = open().findViewById<FlowLayout>(R.id.fl_search_history)
        val newest = (history.getChildAt(0).findViewById<TextView>(R.id.tvHotSearch)).text.toString()
        assertEquals("词16", newest)
        // The quotes matter: an unquoted 词1 would also match 词10 to 词16.
        assertEquals(false, saved.contains("\"词1\""))
    }

    @Test
    fun blankSearchIsRefused() {
        // Three spaces only: no screen may start and this one must stay open.
        val activity = search("   ")
        assertEquals(false, activity.isFinishing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}

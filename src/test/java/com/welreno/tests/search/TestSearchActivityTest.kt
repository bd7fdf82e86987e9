/*
 * Robolectric tests of the test search screen, reached the way a user reaches it: openSearch()
 * clicks the home's search bar, launches the recorded intent and waits for the keywords and hot
 * tests. One test taps a hot keyword and checks the results and the ceshi/list request. The other
 * submits an empty query and checks for the toast and that no request was sent.
 */
package com.welreno.tests.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.welreno.testsupport.LocalServer
import com.welreno.tests.R
import com.welreno.tests.TestsUi
import com.welreno.tests.home.TestHomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class TestSearchActivityTest {
    @Before
    fun setUp() {
        TestsUi.setUp()
    }

    /** The home's search bar opens the search, as the user reaches it. */
    private fun openSearch(): TestSearchActivity {
        val home = TestsUi.launch<TestHomeActivity>(TestsUi.route("/ceshi/home"))
        home.findViewById<android.view.View>(R.id.rl_search).performClick()
        // The click only records the intent; the search screen is launched from it by hand.
        val search = TestsUi.launch<TestSearchActivity>(TestsUi.nextStarted()!!)
        TestsUi.waitUntil("the keywords and hot tests") { TestsUi.texts(search).containsAll(listOf("压力", "职场倦怠深度测评")) }
        return search
    }

    @Test
    fun aKeywordFindsItsTests() {
        val search = openSearch()
        // The first child of the hot-keyword layout is expected to be the keyword shown in the
        // wait above.
        search.findViewById<android.view.View>(R.id.flHotSearch).let { (it as android.view.ViewGroup).getChildAt(0).performClick() } // 压力
        TestsUi.waitUntil("the results") { TestsUi.texts(search).contains("为您找到以下跟“压力”有关的内容") }

        assertTrue(TestsUi.texts(search).contains("情绪压力自评"))
        // The latest ceshi/list request must carry both the keyword and tab "search".
        assertTrue(LocalServer.received("ceshi/list").last().let { it.contains("\"keyword\":\"压力\"") && it.contains("\"tab\":\"search\"") })
    }

    @Test
    fun anEmptyQueryAsksForAKeywordAndSendsNothing() {
        val search = openSearch()
        val before = LocalServer.received("ceshi/list").size
        val et = search.findViewById<EditText>(R.id.etSearch)
        et.setText("")
        // Sends the action the keyboard's search key sends, so the screen's own submit handler
        // runs.
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestsUi.waitUntil("the toast") { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        // An unchanged request count shows the empty query stopped before any request was sent.
        assertEquals(before, LocalServer.received("ceshi/list").size)
    }
}

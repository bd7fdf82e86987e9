/*
 * A Robolectric test of the sort and filter popups on the category list. pick() waits for a
 * popup's rows and clicks one by position, while order() turns titles into their positions among
 * the texts on screen. After sorting by popularity the test checks the request parameter and the
 * order of titles; after filtering to paid tests it checks that the free test is gone.
 */
package com.welreno.tests.list.view

import android.support.v7.widget.RecyclerView
import com.welreno.testsupport.LocalServer
import com.welreno.tests.R
import com.welreno.tests.TestsUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class TestCategoryListActivityTest {
    @Before
    fun setUp() {
        TestsUi.setUp()
    }

    private fun order(a: TestCategoryListActivity, vararg titles: String): List<Int> {
        val shown = TestsUi.texts(a)
        // indexOf gives -1 for a title that is not shown. The caller requires the list to be
        // sorted and its first entry to be >= 0, so [0, 3, 5] passes while [-1, 2, 4] fails.
        return titles.map { shown.indexOf(it) }
    }

    private fun pick(popup: android.widget.PopupWindow, index: Int) {
        val rv = popup.contentView.findViewById<RecyclerView>(R.id.rvSortItem)
        // The popup's rows are bound after it appears, so getChildAt(index) would be null without
        // this wait.
        TestsUi.waitUntil("the popup rows") { rv.childCount > index }
        rv.getChildAt(index).performClick()
    }

    @Test
    fun sortsByPopularityAndFiltersPaidTests() {
        val a = TestsUi.launch<TestCategoryListActivity>(TestsUi.route("/ceshi/category_list"))
        TestsUi.waitUntil("the first tab's tests") { TestsUi.texts(a).contains("亲密关系依恋测试") }

        a.findViewById<android.view.View>(R.id.dr_sort).performClick()
        pick(a.sortPopup!!, 1) // 人气优选
        TestsUi.waitUntil("the list by hits") {
            // The request check and the on-screen order must both hold at once, since the list may
            // still show the previous order while the new request is in flight.
            LocalServer.received("test-item/list-by-newTag").any { it.contains("\"testVisitNum\":\"4\"") }
                    && order(a, "情绪压力自评", "亲密关系依恋测试", "职场倦怠深度测评").let { it == it.sorted() && it[0] >= 0 }
        }
        assertEquals("人气优选", a.findViewById<android.widget.TextView>(R.id.dr_sort).text.toString())

        a.findViewById<android.view.View>(R.id.dr_filter).performClick()
        pick(a.filterPopup!!, 1) // 付费
        // the list empties while it reloads: wait for the paid tests, not only for the free one to go
        TestsUi.waitUntil("only the paid tests") { TestsUi.texts(a).let { !it.contains("情绪压力自评") && it.containsAll(listOf("亲密关系依恋测试", "职场倦怠深度测评")) } }
        // The paid filter is sent as testPrice "3" in the latest list request.
        assertTrue(LocalServer.received("test-item/list-by-newTag").last().contains("\"testPrice\":\"3\""))
    }
}

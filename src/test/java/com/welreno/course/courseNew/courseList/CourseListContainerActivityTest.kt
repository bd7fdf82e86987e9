/*
 * Checks the course list started by the /course/list route with a JSON routerParam. openList
 * navigates through ARouter with no host and launches the intent the application recorded;
 * courses() reads Course items straight from the ListView adapter. One test sorts by price from
 * the sort popup, then filters to free courses from the filter popup, waiting each time for a
 * fresh answer; the other counts getList requests around opening a signed-in-only list.
 */
package com.welreno.course.courseNew.courseList

import android.view.View
import android.widget.ListView
import com.alibaba.android.arouter.launcher.ARouter
import com.welreno.course.CourseUi
import com.welreno.course.R
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class CourseListContainerActivityTest {
    @Before
    fun setUp() {
        CourseUi.start()
    }

    private fun openList(routerParam: String): CourseListContainerActivity {
        ARouter.getInstance().build("/course/list").withString("routerParam", routerParam).navigation()
        return CourseUi.launch(CourseUi.nextStarted()!!)
    }

    /** The courses the list shows; each answer brings its own. */
    private fun courses(list: CourseListContainerActivity): List<com.welreno.course.coursePlay.moudle.Course> {
        val lv = list.findViewById<ListView>(R.id.lv_content)
        // as? with mapNotNull skips adapter items that are not Course.
        return (0 until lv.adapter.count).mapNotNull { lv.adapter.getItem(it) as? com.welreno.course.coursePlay.moudle.Course }
    }

    private fun titles(list: CourseListContainerActivity) = courses(list).map { it.title }

    /** A category's list, then sorted by price and filtered to the free courses, as the user picks them. */
    @Test
    fun aCategoryListSortsAndFilters() {
        val list = openList("""{"listType":12}""")
        // Both the three titles and the 情感关系 text must show before the sort is touched.
        CourseUi.waitUntil("the category's courses") { titles(list).size == 3 && CourseUi.texts(list).contains("情感关系") }

        // the price order is the first one's: wait for the answer itself, before the filter's request goes out
        val unsorted = courses(list)
        list.findViewById<View>(R.id.sort_layout).performClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView.findViewById<View>(R.id.tv_price).performClick()
        // The last getList request must also carry price, so the order checked is the sorted
        // answer's.
        CourseUi.waitUntil("the price order") { courses(list).none { it in unsorted } && LocalServer.received("auth/course/getList").last().contains("price") }
        assertEquals(listOf("走出焦虑的七堂课", "亲密关系的修复", "失恋后的自我疗愈"), titles(list))

        list.findViewById<View>(R.id.filter_layout).performClick()
        val filter = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow!!.contentView
        filter.findViewById<View>(R.id.tv_free).performClick()
        filter.findViewById<View>(R.id.btn_confirm).performClick()
        CourseUi.waitUntil("the free courses") { titles(list) == listOf("走出焦虑的七堂课") }
        // The filter sends isFree as the string "1" in the last request.
        assertTrue(LocalServer.received("auth/course/getList").last().contains("\"isFree\":\"1\""))
    }

    /** The bought-courses list needs a signed-in user: signed out, no request goes out. */
    @Test
    fun aSignedInOnlyListSendsNothingWhenSignedOut() {
        CourseUi.signOut()
        val before = LocalServer.received("auth/course/getList").size
        val list = openList("""{"listType":1}""")
        // The categories request marks the screen as started; only then is the getList count
        // compared.
        CourseUi.waitUntil("the categories") { LocalServer.received("course/cats").isNotEmpty() }

        assertEquals(before, LocalServer.received("auth/course/getList").size)
        assertEquals(0, titles(list).size)
    }
}

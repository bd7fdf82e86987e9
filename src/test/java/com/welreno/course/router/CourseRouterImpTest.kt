/*
 * Robolectric test that routes course links and the course router from a bare host activity, then
 * checks which activity each start names. Every call is followed by CourseUi.nextStarted(), so
 * each assertion reads the intent of the call just before it, and the calls must stay in this
 * order.
 */
package com.welreno.course.router

import android.app.Activity
import com.welreno.course.CourseUi
import com.welreno.course.courseNew.courseList.CourseListContainerActivity
import com.welreno.course.courseNew.CourseTopicActivity
import com.welreno.course.courseNew.LinkUrlRouterProtocol
import com.welreno.router.RouterManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CourseRouterImpTest {
    @Before
    fun setUp() {
        CourseUi.start()
    }

    /** The course links of the home (category, topic) and the course router other parts call open their pages. */
    @Test
    fun linksAndTheRouterOpenTheirPages() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()

        LinkUrlRouterProtocol.jump(host, "app://course/category?x=12")
        val list = CourseUi.nextStarted()!!
        assertEquals(CourseListContainerActivity::class.java.name, list.component!!.className)
        // The x query value 12 from the category link must appear somewhere in the intent's
        // extras. Checking the bundle's text means the test does not depend on the extra's key.
        assertTrue(list.extras.toString().contains("12"))

        LinkUrlRouterProtocol.jump(host, "app://course/special?x=1")
        assertEquals(CourseTopicActivity::class.java.name, CourseUi.nextStarted()!!.component!!.className)

        RouterManager.getCourseRouter()!!.courseTopic(host, "2")
        assertEquals(CourseTopicActivity::class.java.name, CourseUi.nextStarted()!!.component!!.className)
    }
}

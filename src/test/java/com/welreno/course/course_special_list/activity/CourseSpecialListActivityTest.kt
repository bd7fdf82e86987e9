/*
 * Robolectric test that follows a course link from a bare host activity into the topic list, taps
 * the first topic and checks that topic's detail page. Each page is built from the intent that
 * CourseUi.nextStarted() returns. CourseUi.waitUntil holds the test until the awaited texts
 * appear. LocalServer's record of course/course-special confirms which topic was asked for.
 */
package com.welreno.course.course_special_list.activity

import android.app.Activity
import android.support.v7.widget.RecyclerView
import com.welreno.course.CourseUi
import com.welreno.course.courseNew.CourseTopicActivity
import com.welreno.course.link.CourseLinkUrl
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class CourseSpecialListActivityTest {
    @Before
    fun setUp() {
        CourseUi.start()
    }

    /** The home's "更多" link opens the topic list; a topic opens its detail with its courses and explanation. */
    @Test
    fun theTopicListOpensATopic() {
        // A plain Activity is set up only to give CourseLinkUrl.jump a context to start from.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        CourseLinkUrl.jump(host, "ydl-user://course/speciallist")
        val topics = CourseUi.launch<CourseSpecialListActivity>(CourseUi.nextStarted()!!)
        CourseUi.waitUntil("the topics") { CourseUi.texts(topics).containsAll(listOf("焦虑自救专题", "爱情修复专题", "共2门课程")) }

        val rv = topics.findViewById<RecyclerView>(com.welreno.course.R.id.rv_list)
        // The first row is tapped, and the final assertion expects the request it causes to carry
        // special_id 1.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val topic = CourseUi.launch<CourseTopicActivity>(CourseUi.nextStarted()!!)
        // 情绪管理入门 is an invite course: its icon stands for the leading "1"
        CourseUi.waitUntil("the topic's courses") { CourseUi.texts(topic).contains("1  情绪管理入门") }

        assertTrue(CourseUi.texts(topic).containsAll(listOf("走出焦虑的七堂课", "帮你看清焦虑，学会与它相处")))
        assertTrue(LocalServer.received("course/course-special").last().contains("\"special_id\":\"1\""))
    }
}

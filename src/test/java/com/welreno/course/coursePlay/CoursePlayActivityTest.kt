package com.welreno.course.coursePlay

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.welreno.course.CourseUi
import com.welreno.course.R
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class CoursePlayActivityTest {
    @Before
    fun setUp() {
        CourseUi.start()
        CourseUi.hostMusicService()
    }

    /** A course not bought opens on its trial part: the join button, its lessons and the five newest comments. */
    @Test
    fun thePlayerShowsTheCourseItsLessonsAndComments() {
        ARouter.getInstance().build("/course/play").withInt("course_id", 102).withInt("course_type", 2).navigation()
        val play = CourseUi.launch<CoursePlayActivity>(CourseUi.nextStarted()!!)
        CourseUi.waitUntil("the course") { CourseUi.texts(play).contains("老师声音好听") }
        val texts = CourseUi.texts(play)
        assertTrue(texts.containsAll(listOf("亲密关系的修复", "参加课程", "推荐给朋友了")))
        assertFalse(texts.contains("讲得很清楚")) // the sixth comment waits for "more"

        play.findViewById<View>(R.id.text_list).performClick()
        CourseUi.waitUntil("the playlist") { CourseUi.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("第一课 看见关系") }
        ShadowDialog.getLatestDialog().dismiss()

        play.findViewById<View>(R.id.text_more).performClick()
        val replies = CourseUi.launch<CourseReplyListActivity>(CourseUi.nextStarted()!!)
        CourseUi.waitUntil("all the comments") { CourseUi.texts(replies).contains("讲得很清楚") }
        assertTrue(LocalServer.received("course/comments").last().contains("\"course_id\":\"102\""))
    }

    /** Started without its course, the player says so and closes. */
    @Test
    fun withoutACourseThePlayerCloses() {
        val play = Robolectric.buildActivity(CoursePlayActivity::class.java).setup().get()

        assertTrue(ShadowToast.showedToast("参数错误"))
        assertTrue(play.isFinishing)
    }
}

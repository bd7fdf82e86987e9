/*
 * Robolectric tests of the course search page, opened through the ARouter path /course/search.
 * Each test navigates, builds CourseSearchActivity from the intent that CourseUi.nextStarted()
 * returns, and then checks the page's shown texts against the request bodies LocalServer recorded
 * under auth/course/getList. setUp runs CourseUi.start() before every test, ahead of any
 * navigation.
 */
package com.welreno.course.courseSearch

import com.alibaba.android.arouter.launcher.ARouter
import com.obtenia.base_module.ui.searchbarview.SearchBarView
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

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class CourseSearchActivityTest {
    @Before
    fun setUp() {
        CourseUi.start()
    }

    /** A keyword handed over by the router finds the courses whose titles hold it. */
    @Test
    fun aKeywordFindsItsCourses() {
        // The keyword travels as a JSON string under routerParam with the key keyword. The
        // assertion below looks for it in the request body under keyWord, which is spelled
        // differently.
        ARouter.getInstance().build("/course/search").withString("routerParam", """{"keyword":"焦虑"}""").navigation()
        val search = CourseUi.launch<CourseSearchActivity>(CourseUi.nextStarted()!!)
        CourseUi.waitUntil("the results") { CourseUi.texts(search).contains("走出焦虑的七堂课") }

        assertTrue(LocalServer.received("auth/course/getList").last().contains("\"keyWord\":\"焦虑\""))
    }

    /** Opened with no keyword, the search asks for one and sends nothing. */
    @Test
    fun anEmptyQueryAsksForAKeyword() {
        // Counting the recorded requests before navigating lets the final check prove that no
        // getList request was added, whatever LocalServer already held.
        val before = LocalServer.received("auth/course/getList").size
        ARouter.getInstance().build("/course/search").navigation()
        val search = CourseUi.launch<CourseSearchActivity>(CourseUi.nextStarted()!!)

        assertTrue(CourseUi.texts(search).contains("请输入要搜索的内容"))
        assertEquals(before, LocalServer.received("auth/course/getList").size)
    }
}

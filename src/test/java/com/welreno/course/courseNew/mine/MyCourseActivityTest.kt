/*
 * Follows the course home's left menu into the user's courses. Signed in as the seeded user "1",
 * the menu starts MyCourseActivity, which first shows the bought courses; setting its pager to
 * item 0 then shows the favourites. Signed out, the same click starts the log-in screen instead.
 */
package com.welreno.course.courseNew.mine

import android.support.v4.view.ViewPager
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.welreno.course.CourseActivity
import com.welreno.course.CourseUi
import com.welreno.course.R
import com.welreno.user.ui.login.RegisterAndLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class MyCourseActivityTest {
    @Before
    fun setUp() {
        CourseUi.start()
    }

    /** From the course home's "我的课程", a signed-in user sees the bought courses, then the favourites. */
    @Test
    fun mineShowsBoughtThenFavourites() {
        // A seeded uid, so no new user is added to LocalServer.
        CourseUi.signIn("1")
        ARouter.getInstance().build("/course/home").navigation()
        val home = CourseUi.launch<CourseActivity>(CourseUi.nextStarted()!!)
        home.findViewById<View>(R.id.tv_left_menu).performClick()
        val mine = CourseUi.launch<MyCourseActivity>(CourseUi.nextStarted()!!)
        CourseUi.waitUntil("the bought courses") { CourseUi.texts(mine).contains("亲密关系的修复") }
        // A favourite must not show on the bought page.
        assertFalse(CourseUi.texts(mine).contains("和孩子好好说话"))

        // Item 0 is the favourites page here, so the bought page shown first sits at another
        // index.
        mine.findViewById<ViewPager>(R.id.my_course_vp).currentItem = 0
        CourseUi.waitUntil("the favourites") { CourseUi.texts(mine).contains("和孩子好好说话") }
        assertTrue(CourseUi.texts(mine).contains("走出焦虑的七堂课"))
    }

    /** Signed out, the course home's "我的课程" opens the log-in. */
    @Test
    fun signedOutMineOpensTheLogIn() {
        CourseUi.signOut()
        ARouter.getInstance().build("/course/home").navigation()
        val home = CourseUi.launch<CourseActivity>(CourseUi.nextStarted()!!)
        home.findViewById<View>(R.id.tv_left_menu).performClick()

        // Only the intent's class is checked; the log-in screen is never launched.
        assertEquals(RegisterAndLoginActivity::class.java.name, CourseUi.nextStarted()!!.component!!.className)
    }
}

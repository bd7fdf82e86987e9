package com.welreno.course.courseNew.home

import android.os.Looper
import android.support.v4.view.ViewPager
import android.view.View
import android.app.Activity
import com.welreno.course.courseNew.BannerBean
import com.welreno.course.courseNew.CourseHeadPagerAdapter
import com.welreno.course.courseNew.courseList.CourseListContainerActivity
import org.robolectric.RuntimeEnvironment
import com.jalvitra.welreno.MainActivity
import com.welreno.course.CourseUi
import com.welreno.course.R
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class CourseHomeFragmentTest {
    @Before
    fun setUp() {
        CourseUi.start()
    }

    /** The main screen, as the splash leaves it, and its course tab tapped. */
    private fun openHome(): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        home.findViewById<View>(com.jalvitra.welreno.R.id.main_tab_course).performClick()
        CourseUi.waitUntil("the home sections") { CourseUi.texts(home).contains("已经到底啦") }
        return home
    }

    /** The course home shows its banner, categories, quality courses (paid tab first), a category section, topics and the end. */
    @Test
    fun theHomeShowsItsSections() {
        val home = openHome()
        val texts = CourseUi.texts(home)

        assertTrue(texts.containsAll(listOf("自我成长", "亲子教育", "精品课程", "付费", "亲密关系的修复", "情绪管理入门",
                "情绪管理入门", "更多情感课程", "失恋后的自我疗愈", "专题课程", "更多")))
    }

    /** Banners handed anew to the shown banner pager replace its pages. */
    @Test
    fun newBannersReplaceTheShownPages() {
        val home = openHome()
        val pager = home.findViewById<ViewPager>(R.id.vp_head_bar)
        val shown = (0 until pager.childCount).map { pager.getChildAt(it) }
        assertEquals(2, shown.size)

        (pager.adapter as CourseHeadPagerAdapter).setData(listOf(BannerBean().apply { image = LocalServer.start() + "h5/img/banner3.png" }))
        assertEquals(1, pager.childCount)
        assertFalse(pager.getChildAt(0) in shown)
    }

    /** The quality section's free tab shows the free courses in place of the paid ones. */
    @Test
    fun theFreeTabShowsTheFreeQualityCourses() {
        val home = openHome()
        home.findViewById<View>(R.id.ll_tab1).performClick()
        // 情绪管理入门 is a paid quality course, listed nowhere else on the home
        CourseUi.waitUntil("the free courses") { !CourseUi.texts(home).contains("情绪管理入门") }
    }

    /** A signed-in user who opens the course tab is offered the day's coupons and claims them: they are among the user's coupons, and 去使用 opens the courses. */
    @Test
    fun aSignedInUserClaimsTheCoupons() {
        CourseUi.signIn()
        val home = openHome()
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        CourseUi.waitUntil("the coupon dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(CourseUi.texts(dialog.window!!.decorView).toString(), CourseUi.texts(dialog.window!!.decorView).containsAll(listOf("有2张课程优惠券可领取", "课程满减券", "立即领取")))

        dialog.findViewById<View>(R.id.tv_ensure).performClick()
        CourseUi.waitUntil("the claim") { CourseUi.texts(dialog.window!!.decorView).contains("领取成功") }

        assertTrue(LocalServer.received("marketing/coupon/new/receives").last().contains("501"))
        dialog.findViewById<View>(R.id.tv_ensure).performClick() // 查看我的卡券
        CourseUi.waitUntil("my coupons") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val mine = CourseUi.launch<Activity>(CourseUi.nextStarted()!!)
        CourseUi.waitUntil("the claimed coupons") { CourseUi.texts(mine).containsAll(listOf("课程满减券", "课程折扣券")) }

        dialog.findViewById<View>(R.id.tv_use).performClick()
        CourseUi.waitUntil("the courses") { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(CourseListContainerActivity::class.java.name, CourseUi.nextStarted()!!.component!!.className)
    }

    /** Without a signed-in user no coupons are asked for. */
    @Test
    fun aSignedOutUserIsNotOfferedCoupons() {
        CourseUi.signOut()
        val before = LocalServer.received("marketing/coupon/new/available").size
        val home = openHome()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)

        assertEquals(before, LocalServer.received("marketing/coupon/new/available").size)
    }
}

package com.welreno.course.courseNew.home

import android.os.Looper
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.welreno.course.CourseActivity
import com.welreno.course.CourseUi
import com.welreno.course.R
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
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
        LocalServer.start()
    }

    private fun openHome(): CourseActivity {
        ARouter.getInstance().build("/course/home").navigation()
        val home = CourseUi.launch<CourseActivity>(CourseUi.nextStarted()!!)
        CourseUi.waitUntil("the home sections") { CourseUi.texts(home).contains("已经到底啦") }
        return home
    }

    private fun homeFragment(home: CourseActivity) =
            home.supportFragmentManager.findFragmentById(R.id.content) as CourseHomeFragment

    /** The course home shows its banner, categories, quality courses (paid tab first), a category section, topics and the end. */
    @Test
    fun theHomeShowsItsSections() {
        val home = openHome()
        val texts = CourseUi.texts(home)

        assertTrue(texts.containsAll(listOf("自我成长", "亲子教育", "精品课程", "付费", "亲密关系的修复", "情绪管理入门",
                "更多情感课程", "失恋后的自我疗愈", "专题课程", "更多")))
        assertFalse(texts.contains("走出焦虑的七堂课")) // a free quality course waits for the free tab
    }

    /** The quality section's free tab shows the free courses in place of the paid ones. */
    @Test
    fun theFreeTabShowsTheFreeQualityCourses() {
        val home = openHome()
        home.findViewById<View>(R.id.ll_tab1).performClick()
        CourseUi.waitUntil("the free courses") { CourseUi.texts(home).contains("走出焦虑的七堂课") }

        assertFalse(CourseUi.texts(home).contains("亲密关系的修复"))
    }

    /** A signed-in user who opens the course tab is offered the day's coupons and claims them. */
    @Test
    fun aSignedInUserClaimsTheCoupons() {
        CourseUi.signIn()
        val home = openHome()
        // MainActivity (start) shows its pages with hide/show, which never sets this hint; set it as a pager host would
        homeFragment(home).userVisibleHint = true
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
        CourseUi.waitUntil("the coupon dialog") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(CourseUi.texts(dialog.window!!.decorView).containsAll(listOf("有2张课程优惠券可领取", "课程满减券", "立即领取")))

        dialog.findViewById<View>(R.id.tv_ensure).performClick()
        CourseUi.waitUntil("the claim") { CourseUi.texts(dialog.window!!.decorView).contains("领取成功") }

        assertTrue(CourseUi.texts(dialog.window!!.decorView).contains("查看我的卡券"))
        assertTrue(LocalServer.received("marketing/coupon/new/receives").last().contains("501"))
        assertTrue(LocalServer.table("course_coupon_receipts").contains("\"couponId\":\"502\""))
    }

    /** Without a signed-in user no coupons are asked for. */
    @Test
    fun aSignedOutUserIsNotOfferedCoupons() {
        val before = LocalServer.received("marketing/coupon/new/available").size
        val home = openHome()
        homeFragment(home).userVisibleHint = true
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)

        assertEquals(before, LocalServer.received("marketing/coupon/new/available").size)
    }
}

package com.welreno.tests.home

import com.welreno.testsupport.LocalServer
import com.welreno.tests.TestsUi
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class TestHomeActivityTest {
    @Before
    fun setUp() {
        TestsUi.setUp()
    }

    @Test
    fun showsTheRowsTheServerSends() {
        val home = TestsUi.launch<TestHomeActivity>(TestsUi.route("/ceshi/home"))
        TestsUi.waitUntil("the home rows") { TestsUi.texts(home).contains("热门推荐") }

        val shown = TestsUi.texts(home)
        assertTrue(shown.toString(), shown.containsAll(listOf("情绪", "性格", "职场", "每日精选", "职场倦怠深度测评", "情绪压力自评")))
        assertTrue(LocalServer.received("ceshi/new-home").isNotEmpty())
    }
}

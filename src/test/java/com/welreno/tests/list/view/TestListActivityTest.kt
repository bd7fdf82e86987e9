/*
 * Checks that the test list screen shows its category tabs and the first tab's tests, and that it
 * asked list-by-newTag for testTagId "1".
 */
package com.welreno.tests.list.view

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
class TestListActivityTest {
    @Before
    fun setUp() {
        TestsUi.setUp()
    }

    @Test
    fun showsTheCategoriesAndTheFirstOnesTests() {
        val a = TestsUi.launch<TestListActivity>(TestsUi.route("/ceshi/list"))
        TestsUi.waitUntil("the first tab's tests") { TestsUi.texts(a).contains("情绪压力自评") }

        val shown = TestsUi.texts(a)
        assertTrue(shown.toString(), shown.containsAll(listOf("情绪", "性格", "职场", "亲密关系依恋测试")))
        assertTrue(LocalServer.received("test-item/list-by-newTag").any { it.contains("\"testTagId\":\"1\"") })
    }
}

/*
 * Checks that JumpTestDetailActivity sends its integer test_id extra to ceshi/is-answer-h5 and
 * then finishes. Without that extra it shows an error toast, finishes during launch and sends no
 * request.
 */
package com.welreno.tests.detail.jump

import android.content.Intent
import com.welreno.testsupport.LocalServer
import com.welreno.tests.TestsUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class JumpTestDetailActivityTest {
    @Before
    fun setUp() {
        TestsUi.setUp()
    }

    @Test
    fun asksTheServerWhichDetailToOpenThenCloses() {
        // The id goes in as the Int 2 but must reach the request body as the string "2".
        val a = TestsUi.launch<JumpTestDetailActivity>(TestsUi.intent(JumpTestDetailActivity::class.java).putExtra("test_id", 2))
        TestsUi.waitUntil("the detail type") { a.isFinishing }

        assertTrue(LocalServer.received("ceshi/is-answer-h5").last().contains("\"id\":\"2\""))
    }

    @Test
    fun withoutATestIdItSaysSoAndAsksNothing() {
        val before = LocalServer.received("ceshi/is-answer-h5").size
        // The copied intent carries no extras, so test_id is missing. isFinishing is asserted
        // without a wait, so the finish must happen during launch.
        val a = TestsUi.launch<JumpTestDetailActivity>(Intent(TestsUi.intent(JumpTestDetailActivity::class.java)))

        assertTrue(a.isFinishing)
        assertEquals("页面数据错误，请重试", ShadowToast.getTextOfLatestToast())
        assertEquals(before, LocalServer.received("ceshi/is-answer-h5").size)
    }
}

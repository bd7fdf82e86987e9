package com.welreno.tests.answer

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.welreno.testsupport.LocalServer
import com.welreno.tests.R
import com.welreno.tests.TestsUi
import com.welreno.tests.detail.TestDetailActivity
import com.welreno.tests.result.TestResultActivity
import com.welreno.tests.result.jump.JumpTestResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@org.junit.Ignore("needs the Application class and its common router (WelrenoApp, YdlCommonRouteImpl: start)")
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class TestAnswerActivityTest {
    @Before
    fun setUp() {
        LocalServer.start()
        TestsUi.startApp()
    }

    /** Opens a free test's detail, starts it and picks the given answer (1 = A) of each question. */
    private fun answer(testId: String, vararg picks: Int): TestAnswerActivity {
        val detail = TestsUi.launch<TestDetailActivity>(TestsUi.intent(TestDetailActivity::class.java).putExtra("testId", testId))
        TestsUi.waitUntil("the detail") { detail.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        detail.findViewById<android.view.View>(R.id.btnStartTest).performClick()
        val answering = TestsUi.launch<TestAnswerActivity>(TestsUi.nextStarted()!!)
        for ((i, pick) in picks.withIndex()) {
            TestsUi.waitUntil("question ${i + 1}") {
                answering.findViewById<TextView>(R.id.tvCurrent).text == "${i + 1}"
                        && answering.findViewById<RecyclerView>(R.id.rvAnswerList)?.let { it.childCount > pick } == true
            }
            answering.findViewById<RecyclerView>(R.id.rvAnswerList).getChildAt(pick).performClick()
        }
        return answering
    }

    private fun result(): TestResultActivity {
        var next = TestsUi.nextStarted()
        TestsUi.waitUntil("the result id") { next = next ?: TestsUi.nextStarted(); next != null }
        TestsUi.launch<JumpTestResultActivity>(next!!)
        var shown = TestsUi.nextStarted()
        TestsUi.waitUntil("the result") { shown = shown ?: TestsUi.nextStarted(); shown != null }
        return TestsUi.launch(shown!!)
    }

    @Test
    fun theAnswersAreScoredByTheTestsRules() {
        answer("1", 2, 2, 1) // 一般 (1) + 有时 (1) + 喜欢 (0) = 2
        val result = result()

        assertTrue(LocalServer.received("ceshi/handle-result").last().contains("\"answer_id\":\"112,122,131\""))
        assertEquals("轻度压力", result.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("你有一些压力。", result.findViewById<TextView>(R.id.tvDesc).text.toString().trim())
        assertEquals("试着每天留一点时间给自己。", result.findViewById<TextView>(R.id.tvAnalyse).text.toString())
    }

    @Test
    fun aDimensionTestShowsEachDimensionsScore() {
        answer("2", 1, 1) // 外向 3, 内向 3
        val result = result()

        val shown = TestsUi.texts(result.findViewById<android.view.View>(R.id.llDesc))
        assertEquals(listOf("维度", "得分", "平均分", "外向", "3", "2.1", "内向", "3", "1.8"), shown)
    }
}

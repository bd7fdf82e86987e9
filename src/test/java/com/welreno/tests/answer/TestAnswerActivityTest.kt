/*
 * Tests psychological tests under Robolectric, from a test's detail page through answering to its
 * result, against the local server. Screens are opened through ARouter paths and TestsUi, each
 * started intent is launched by hand, and TestsUi.waitUntil drives the main looper while requests
 * run. The result comes through JumpTestResultActivity, which starts TestResultActivity, so
 * result() follows two starts. The tests check scoring, per-dimension scores, a missing result and
 * sending a result to an expert's chat.
 */
package com.welreno.tests.answer

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.welreno.testsupport.LocalServer
import com.welreno.tests.R
import com.welreno.tests.TestsUi
import com.welreno.tests.detail.TestDetailActivity
import com.welreno.tests.result.TestResultActivity
import com.welreno.tests.result.jump.JumpTestResultActivity
import com.welreno.tests.SelectConversationActivity
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * setUp starts the local server and signs everyone out before each test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class TestAnswerActivityTest {
    @Before
    fun setUp() {
        TestsUi.setUp()
    }

    /** Opens a free test's detail, starts it and picks the given answer (1 = A) of each question. */
    private fun answer(testId: String, vararg picks: Int): TestAnswerActivity {
        // Routes to the detail with the test id and waits for its title, so the start button acts
        // on loaded data.
        val detail = TestsUi.launch<TestDetailActivity>(TestsUi.route("/ceshi/detail") { withString("testId", testId) })
        TestsUi.waitUntil("the detail") { detail.findViewById<TextView>(R.id.tvTitle).text.isNotEmpty() }
        detail.findViewById<android.view.View>(R.id.btnStartTest).performClick()
        val answering = TestsUi.launch<TestAnswerActivity>(TestsUi.nextStarted()!!)
        for ((i, pick) in picks.withIndex()) {
            TestsUi.waitUntil("question ${i + 1}") {
                // Waits until the counter shows this question's number and the answer list has a
                // child at the pick's index.
                answering.findViewById<TextView>(R.id.tvCurrent).text == "${i + 1}"
                        && answering.findViewById<RecyclerView>(R.id.rvAnswerList)?.let { it.childCount > pick } == true
            }
            // The pick is used directly as the child index.
            answering.findViewById<RecyclerView>(R.id.rvAnswerList).getChildAt(pick).performClick()
        }
        return answering
    }

    private fun result(): TestResultActivity {
        // The start may already be recorded. Otherwise the condition keeps asking until one is.
        var next = TestsUi.nextStarted()
        TestsUi.waitUntil("the result id") { next = next ?: TestsUi.nextStarted(); next != null }
        // The jump page turns the result id into a start of the result page, read the same way.
        TestsUi.launch<JumpTestResultActivity>(next!!)
        var shown = TestsUi.nextStarted()
        TestsUi.waitUntil("the result") { shown = shown ?: TestsUi.nextStarted(); shown != null }
        return TestsUi.launch(shown!!)
    }

    @Test
    fun theAnswersAreScoredByTheTestsRules() {
        // The server receives the picked answers' ids joined by commas, in question order, and
        // returns the result for the total score.
        answer("1", 2, 2, 1) // 一般 (1) + 有时 (1) + 喜欢 (0) = 2
        val result = result()

        assertTrue(LocalServer.received("ceshi/handle-result").last().contains("\"answer_id\":\"112,122,131\""))
        assertEquals("轻度压力", result.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("你有一些压力。", result.findViewById<TextView>(R.id.tvDesc).text.toString().trim())
        assertEquals("试着每天留一点时间给自己。", result.findViewById<TextView>(R.id.tvAnalyse).text.toString())
    }

    /** The result page opened with only a message closes on 重新测试. */
    @Test
    fun retestOnAResultThatCouldNotBeLoadedClosesThePage() {
        // An id with no result on the server opens the result page with only the 测评结果不存在 message.
        TestsUi.launch<JumpTestResultActivity>(TestsUi.route("/ceshi/result") { withString("testId", "999999") })
        var shown = TestsUi.nextStarted()
        TestsUi.waitUntil("the result page") { shown = shown ?: TestsUi.nextStarted(); shown != null }
        val result = TestsUi.launch<TestResultActivity>(shown!!)
        assertEquals("测评结果不存在", ShadowToast.getTextOfLatestToast())

        result.findViewById<android.view.View>(R.id.btnTestAgain).performClick()
        assertTrue(result.isFinishing)
    }

    @Test
    fun aDimensionTestShowsEachDimensionsScore() {
        // The picks give 3 for each dimension. Each dimension row shows its name, the user's score
        // and the average score.
        answer("2", 1, 1) // 外向 3, 内向 3
        val result = result()

        val shown = TestsUi.texts(result.findViewById<android.view.View>(R.id.llDesc))
        assertEquals(listOf("维度", "得分", "平均分", "外向", "3", "2.1", "内向", "3", "1.8"), shown)
    }

    @Test
    fun aResultIsSentToAnExpertsChat() {
        // A signed-in user with one recent contact, 李老师 (uid 701), is needed for the chooser.
        val uid = TestsUi.signIn("小答")
        LocalServer.add("""{"table":"recent_contacts","owner":"$uid","uid":"701","name":"李老师","head":""}""")
        // IM login is done here, since the answer flow does not do it.
        NIMClient.getService(AuthService::class.java).login(LoginInfo(uid, "tests$uid")) // the IM login the user part does
        answer("1", 1, 1, 1)
        val result = result()

        result.findViewById<android.view.View>(R.id.btnSendToExpert).performClick()
        val select = TestsUi.launch<SelectConversationActivity>(TestsUi.nextStarted()!!)
        TestsUi.waitUntil("the recent experts") { TestsUi.texts(select).contains("李老师") }
        // The first row is the only recent contact.
        select.findViewById<android.widget.ListView>(R.id.select_lv).getChildAt(0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(TestsUi.texts(dialog.window!!.decorView).contains("确定将测试结果发送给：李老师？"))
        val ok = ArrayList<android.view.View>()
        // Collects the views whose text contains 确定. The exact match then picks the button, not
        // the question text.
        dialog.window!!.decorView.findViewsWithText(ok, "确定", android.view.View.FIND_VIEWS_WITH_TEXT)
        ok.first { (it as? TextView)?.text == "确定" }.performClick()
        // The chooser finishing marks the send as done.
        TestsUi.waitUntil("the send") { select.isFinishing }

        assertEquals("发送成功", ShadowToast.getTextOfLatestToast())
        // Exactly one message, with content 测试结果, is in the P2P session with 701.
        val sent = NIMClient.getService(MsgService::class.java).queryMessageListBlock("701", SessionTypeEnum.P2P, 10)
        assertEquals(listOf("测试结果"), sent.map { it.content })
    }
}

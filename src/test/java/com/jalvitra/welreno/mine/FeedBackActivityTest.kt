/*
 * Tests feedback against the local server, with openFromHelp reaching the form through the help
 * centre row. One test sends text and expects the success screen and a single server row. Another
 * expects an empty form to be refused with a toast and nothing stored. A third stores a handled
 * feedback, opens its detail page through ARouter and reads back the reply.
 */
package com.jalvitra.welreno.mine

import android.content.Intent
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonParser
import com.jalvitra.welreno.R
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Feedback from the help centre, kept on the local server, and its detail page. */
@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {

    /** The help centre's "意见反馈" row opens the feedback form, as the user reaches it. */
    private fun openFromHelp(): FeedBackActivity {
        val help = Robolectric.buildActivity(HelpActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), HelpActivity::class.java)).setup().get()
        help.findViewById<android.view.View>(R.id.jtv_feed_back).performClick()
        val intent = shadowOf(help).nextStartedActivity
        // Fails early if the help row opens anything but the feedback form.
        assertEquals(FeedBackActivity::class.java.name, intent.component!!.className)
        Thread.sleep(600)   // the form's own fast-click guard
        return Robolectric.buildActivity(FeedBackActivity::class.java, intent).setup().get()
    }

    @Test
    fun feedbackIsSentAndKeptOnTheServer() {
        // The phone given here is expected prefilled in the form's phone field.
        val uid = MineUser.signIn(phone = "13900006666")
        val a = openFromHelp()
        assertEquals("13900006666", a.findViewById<EditText>(R.id.et_input_phone).text.toString())
        a.findViewById<EditText>(R.id.et_feed_back).setText("播放页面卡顿")
        a.findViewById<android.view.View>(R.id.tv_commit).performClick()

        MineUser.waitUntil { a.isFinishing }
        assertEquals(FeedBackSuccessActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
        // single also shows that the commit was stored exactly once.
        val row = MineUser.rows("feedbacks", uid).single()
        assertEquals("播放页面卡顿", row["content"].asString)
        assertEquals("13900006666", row["phone"].asString)
    }

    @Test
    fun anEmptyFeedbackIsRefused() {
        val uid = MineUser.signIn()
        val a = openFromHelp()
        // Nothing was typed into et_feed_back, so the commit meets empty content.
        a.findViewById<android.view.View>(R.id.tv_commit).performClick()

        assertEquals("请输入内容哦", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        assertTrue(MineUser.rows("feedbacks", uid).isEmpty())
    }

    /** My feedback's detail (ARouter "/mine/MyFeedBackActivity") shows the reply the server holds. */
    @Test
    fun myFeedbackShowsTheServersReply() {
        val uid = MineUser.signIn()
        // LocalServer.add answers with the stored row as JSON, whose id names this feedback for
        // the detail page.
        val id = JsonParser().parse(LocalServer.add("""{"table":"feedbacks","uid":"$uid","content":"闪退了","phone":"","image":"",""" +
                """"createTime":"2026-12-01 10:00","processTitle":"已处理","processResult":"新版本已修复","operator":"客服小林","finishTime":"2026-12-02 09:00"}"""))
                .asJsonObject["id"].asString
        val app = RuntimeEnvironment.getApplication()
        // Navigates from the application context, so the started intent is read from the
        // application rather than from an activity.
        ARouter.getInstance().build("/mine/MyFeedBackActivity").withString("intent_id", id).navigation(app)
        // Idles the main looper, so the navigation's start of the activity has happened before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(app).nextStartedActivity
        val a = Robolectric.buildActivity(MyFeedBackActivity::class.java, intent).setup().visible().get()

        // Waits for the reply text to arrive before checking the other fields.
        MineUser.waitUntil { a.findViewById<TextView>(R.id.tv_result).text.toString() == "新版本已修复" }
        assertEquals("闪退了", a.findViewById<TextView>(R.id.tv_content).text.toString())
        assertEquals("客服小林", a.findViewById<TextView>(R.id.tv_name).text.toString())
    }
}

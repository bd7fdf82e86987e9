/*
 * Tests TrendsDetailActivity opened the way intent builds it: a bundle extra named bundle that
 * holds trend_id as an Int. open seeds a trend in topic 45, starts the activity and waits for its
 * content. Most tests therefore begin from a loaded detail, then act on the comment box, the emoji
 * panel, the like or warmth buttons, or the share menu. Results are read back from LocalServer's
 * tables and received requests, from the latest toast, or from ImageSpans in the text.
 */
package com.welreno.dynamic.trendsDetail

import android.app.DialogFragment
import android.os.Bundle
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.EditText
import android.widget.GridView
import android.widget.TextView
import android.content.Intent
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.welreno.dynamic.DynamicTestSupport.id
import com.welreno.dynamic.DynamicTestSupport.shows
import com.welreno.dynamic.DynamicTestSupport.start
import com.welreno.dynamic.DynamicTestSupport.views
import com.welreno.dynamic.DynamicTestSupport.waitUntil
import com.welreno.dynamic.R
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TrendsDetailActivityTest {

    /** The intent the route /trends/detail makes from the home page's bundle. */
    private fun intent(tid: String) = Intent(RuntimeEnvironment.getApplication(), TrendsDetailActivity::class.java)
            .putExtra("bundle", Bundle().apply { putInt("trend_id", tid.toInt()) })

    /** Opens a new trend's detail as the home page does. */
    private fun open(content: String): Pair<String, TrendsDetailActivity> {
        // content goes into the JSON unescaped, so callers pass text without quotes or
        // backslashes.
        val tid = id(LocalServer.add("""{"table":"trends","uid":2,"title":"详情","content":"$content","topic_id":45,"type":"5","is_niming":"0","time":"刚刚"}"""))
        val a = Robolectric.buildActivity(TrendsDetailActivity::class.java, intent(tid)).setup().get()
        waitUntil { shows(a, content) }
        // Returns the trend's id with the activity, so tests can match server rows or open the
        // same trend again.
        return tid to a
    }

    @Test
    fun aCommentIsSentAndShownByTheNextDetail() {
        start("阿梅")
        val (tid, a) = open("想找人聊聊")
        a.findViewById<EditText>(R.id.edit_content).setText("抱抱你")
        a.findViewById<View>(R.id.trend_disscuss_send_tv).performClick()
        waitUntil { LocalServer.table("comments").contains("抱抱你") }
        // A second, separate activity for the same trend must load the comment from the server,
        // not from the first screen's state.
        val again = Robolectric.buildActivity(TrendsDetailActivity::class.java, intent(tid)).setup().get()
        waitUntil { shows(again, "抱抱你") }
    }

    /** An emoji from the panel goes into the box and the comment as its tag, shown as its picture. */
    @Test
    fun anEmojiFromThePanelIsSentAsItsTagAndShownAsAPicture() {
        start("阿菊")
        val (_, a) = open("发个表情")
        a.findViewById<View>(R.id.publish_emoji_iv).performClick()
        // single fails unless opening the panel produced exactly one GridView.
        val grid = views(a.window.decorView) { it is GridView }.single() as GridView
        waitUntil { grid.childCount > 0 }
        // This picks the panel's first item, which the next assert expects to insert [微笑].
        grid.performItemClick(grid.getChildAt(0), 0, grid.adapter.getItemId(0))
        val box = a.findViewById<EditText>(R.id.edit_content)
        assertEquals("[微笑]", box.text.toString())
        // Exactly one ImageSpan over the box's text means the tag is drawn as a picture.
        assertEquals(1, box.text.getSpans(0, box.length(), ImageSpan::class.java).size)
        a.findViewById<View>(R.id.trend_disscuss_send_tv).performClick()
        waitUntil { LocalServer.table("comments").contains("[微笑]") }
        waitUntil {
            // Any shown TextView whose text is exactly the tag must carry one ImageSpan over its
            // four characters, 0 to 4.
            views(a.window.decorView) { it is TextView && it.isShown && it.text.toString() == "[微笑]" }
                .any { ((it as TextView).text as? Spanned)?.getSpans(0, 4, ImageSpan::class.java)?.size == 1 }
        }
    }

    /** The delete key takes a whole tag; a tag the panel does not have, or one an edit broke, stays text. */
    @Test
    fun theDeleteKeyTakesAWholeTagAndBrokenOrUnknownTagsStayText() {
        start("阿葵")
        val (_, a) = open("表情删一半")
        a.findViewById<View>(R.id.publish_emoji_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()   // ButterKnife lets the next click through once its re-enable ran
        val grid = views(a.window.decorView) { it is GridView }.single() as GridView
        // A null view still fires the grid's click handling. First comes item 0, then the last
        // item. Since the box is empty afterwards, the last item must delete the whole tag at
        // once.
        grid.performItemClick(null, 0, grid.adapter.getItemId(0))
        grid.performItemClick(null, grid.adapter.count - 1, grid.adapter.getItemId(grid.adapter.count - 1))
        val box = a.findViewById<EditText>(R.id.edit_content)
        assertEquals("", box.text.toString())
        // [你好] spans characters 0 to 4 and gets no span, because the panel lacks it. [微笑], from 4
        // to the end, gets one.
        box.text.append("[你好][微笑]")
        assertEquals(0, box.text.getSpans(0, 4, ImageSpan::class.java).size)
        assertEquals(1, box.text.getSpans(4, box.length(), ImageSpan::class.java).size)
        // Inserting 不 at index 6 lands inside [微笑], which sits at 4 to 8, giving [微不笑]. After this
        // edit no span may remain.
        box.text.insert(6, "不")
        assertEquals(0, box.text.getSpans(0, box.length(), ImageSpan::class.java).size)
    }

    @Test
    fun aLikeIsCountedByTheServer() {
        val uid = start("阿兰")!!
        val (tid, a) = open("点个赞吧")
        a.findViewById<View>(R.id.img_wennuan).performClick()
        // The likes table must name this trend as target and this user as uid. Both are matched
        // against the table's text, not against a single row.
        waitUntil { LocalServer.table("likes").contains("\"target\":\"$tid\"") }
        assertTrue(LocalServer.table("likes").contains("\"uid\":\"$uid\""))
    }

    @Test
    fun anEmptyCommentIsRefused() {
        start("阿竹")
        val (_, a) = open("空评论")
        // This is the count of reply requests before the tap, with the box untouched and empty. It
        // must stay the same, so nothing is sent.
        val before = LocalServer.received("sq-active/reply").size
        a.findViewById<View>(R.id.trend_disscuss_send_tv).performClick()
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast())
        assertEquals(before, LocalServer.received("sq-active/reply").size)
    }

    @Test
    fun aRemovedTrendSaysSo() {
        start("阿柏")
        // 987654 is not an id this test adds. The screen must show rela_nullTip and keep
        // lin_content hidden.
        val a = Robolectric.buildActivity(TrendsDetailActivity::class.java, intent("987654")).setup().get()
        waitUntil { a.findViewById<View>(R.id.rela_nullTip).isShown }
        assertEquals(false, a.findViewById<View>(R.id.lin_content).isShown)
    }

    @Test
    fun aReportIsStoredWithTheChosenReason() {
        start("阿杉")
        val (tid, a) = open("这条要举报")
        // img_share opens a DialogFragment tagged lose. Idling the looper lets it attach before
        // its view is read.
        a.findViewById<View>(R.id.img_share).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (a.fragmentManager.findFragmentByTag("lose") as DialogFragment).view!!.findViewById<View>(com.welreno.ydlcommon.R.id.ll_report).performClick()
        // The reason list fills after the report tap. Tapping its first row must store reason_id 1
        // against this trend.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(com.welreno.ydlcommon.R.id.dialog_list_rcv)?.childCount ?: 0 > 0 }
        ShadowDialog.getLatestDialog().findViewById<RecyclerView>(com.welreno.ydlcommon.R.id.dialog_list_rcv).getChildAt(0).performClick()
        waitUntil { LocalServer.table("reports").contains(""""ask_id":"$tid"""") }
        assertTrue(LocalServer.table("reports").contains(""""reason_id":"1""""))
    }

    /** A reply to a comment shows whom it answers. */
    @Test
    fun aReplyShowsWhomItAnswers() {
        start("阿松")
        val tid = id(LocalServer.add("""{"table":"trends","uid":2,"title":"跑步","content":"有没有人一起跑步","topic_id":45,"type":"5","is_niming":"1","time":"刚刚"}"""))
        val cid = id(LocalServer.add("""{"table":"comments","trend_id":$tid,"uid":2,"content":"我也想跑","reply_to":"","to_name":"","praise":0}"""))
        // This reply points at cid through reply_to and names 小红 in to_name. Its row must read
        // 回复小红：那就约起来.
        LocalServer.add("""{"table":"comments","trend_id":$tid,"uid":1,"content":"那就约起来","reply_to":$cid,"to_name":"小红","praise":0}""")
        val a = Robolectric.buildActivity(TrendsDetailActivity::class.java, intent(tid)).setup().get()
        waitUntil { shows(a, "那就约起来") }
        assertTrue(shows(a, "回复小红：那就约起来"))
    }

    /** 加温暖 on a comment someone else warmed is still this user's to give. */
    @Test
    fun aCommentWarmedBySomeoneElseTakesThisUsersWarmth() {
        val uid = start("阿桃")!!
        val tid = id(LocalServer.add("""{"table":"trends","uid":2,"title":"详情","content":"今天好难过","topic_id":45,"type":"5","is_niming":"0","time":"刚刚"}"""))
        val cid = id(LocalServer.add("""{"table":"comments","trend_id":$tid,"uid":2,"content":"会好起来的","reply_to":"","to_name":"","praise":1}"""))
        // Another user, uid 1, has already warmed the comment, and praise is 1 to match that.
        LocalServer.add("""{"table":"likes","uid":"1","kind":"warmth","target":"$cid"}""")
        val a = Robolectric.buildActivity(TrendsDetailActivity::class.java, intent(tid)).setup().get()
        waitUntil { shows(a, "会好起来的") }
        // single fails unless exactly one warmth button is present, the one for the only comment.
        views(a.window.decorView, R.id.include_mine_detail_zan_action_tv).single().performClick()
        // Only a row with this user's uid, kind warmth and this comment's id satisfies the wait.
        // The seeded row for uid 1 does not match.
        waitUntil { LocalServer.table("likes").contains(""""uid":"$uid","kind":"warmth","target":"$cid"""") }
    }
}

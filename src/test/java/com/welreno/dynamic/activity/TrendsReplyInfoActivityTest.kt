/*
 * Robolectric tests of the comment detail page, opened through the dynamic router's
 * replyInfoIntent for a comment on trend 3. Each test signs in, seeds comments, users or likes
 * into LocalServer, builds the page and waits until it shows the seeded data before acting.
 * Follow-up screens come from DynamicTestSupport.next, which also asserts their class.
 */
package com.welreno.dynamic.activity

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.welreno.dynamic.DynamicTestSupport.id
import com.welreno.dynamic.DynamicTestSupport.next
import com.welreno.dynamic.DynamicTestSupport.shows
import com.welreno.dynamic.DynamicTestSupport.start
import com.welreno.dynamic.DynamicTestSupport.waitUntil
import com.welreno.dynamic.R
import com.welreno.dynamic.thank.ThankActivity
import android.support.v7.widget.RecyclerView
import com.welreno.dynamic.trendsDetail.TrendsDetailActivity
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TrendsReplyInfoActivityTest {

    @Test
    fun aReplyFromTheCommentGoesToThatComment() {
        start("阿华")
        // LocalServer.add returns the comment's id, and the router call, the reply and the final
        // check all key on it.
        val cid = id(LocalServer.add("""{"table":"comments","trend_id":3,"uid":2,"content":"我也这样想","reply_to":"","to_name":"","praise":0}"""))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = RouterManager.getDynamicRouter()!!.replyInfoIntent(host, cid, "3")
        val info = Robolectric.buildActivity(TrendsReplyInfoActivity::class.java, intent).setup().get()
        waitUntil { shows(info, "我也这样想") }
        // The detail opened here is where the reply gets written.
        info.findViewById<View>(R.id.img_comment_share).performClick()
        val detail = next(TrendsDetailActivity::class.java)
        waitUntil { shows(detail, "第3条动态的内容") }   // the detail sends nothing before its trend has loaded
        detail.findViewById<EditText>(R.id.edit_content).setText("谢谢回复")
        detail.findViewById<View>(R.id.trend_disscuss_send_tv).performClick()
        waitUntil { LocalServer.table("comments").contains("谢谢回复") }
        // The stored reply must point at the seeded comment through reply_to.
        assertTrue(LocalServer.table("comments").contains("\"reply_to\":\"$cid\""))
    }

    private fun open(cid: String): TrendsReplyInfoActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        return Robolectric.buildActivity(TrendsReplyInfoActivity::class.java, RouterManager.getDynamicRouter()!!.replyInfoIntent(host, cid, "3")).setup().get()
    }

    /** 打赏 on an expert's comment opens the thank screen for that comment (not for the expert's user id). */
    @Test
    fun aTipFromTheCommentDetailThanksThatComment() {
        start("阿玉")
        // userType 2 marks the commenter as the expert named in the test's doc, whose comment
        // shows the tip icon awaited below.
        val expert = id(LocalServer.add("""{"table":"users","name":"林老师","head":"","userType":2}"""))
        val cid = id(LocalServer.add("""{"table":"comments","trend_id":3,"uid":$expert,"content":"试着写下来","reply_to":"","to_name":"","praise":0}"""))
        val info = open(cid)
        waitUntil { info.findViewById<View>(R.id.iv_shang).isShown }
        info.findViewById<View>(R.id.iv_shang).performClick()
        next(ThankActivity::class.java)
        // The ask/zan request must carry the comment id as answer_id. A request keyed by the
        // expert's user id fails this check.
        waitUntil { LocalServer.received("ask/zan").any { it.contains("\"answer_id\":\"$cid\"") } }
    }

    /** A comment liked by nine shows the first seven likers' heads. */
    @Test
    fun theCommentDetailShowsSevenOfItsLikers() {
        start("阿亮")
        val cid = id(LocalServer.add("""{"table":"comments","trend_id":3,"uid":2,"content":"一起加油","reply_to":"","to_name":"","praise":0}"""))
        // Nine likes from the distinct uids 9101 to 9109 target the comment, which is more than
        // the seven heads expected below.
        for (i in 1..9) LocalServer.add("""{"table":"likes","uid":"${9100 + i}","kind":"comment","target":"$cid"}""")
        val info = open(cid)
        waitUntil { shows(info, "赞 9") }
        // The header reports all 9 likes, while the list of liker heads holds only 7 items.
        assertEquals(7, info.findViewById<RecyclerView>(R.id.recy_ico_list).adapter!!.itemCount)
    }
}

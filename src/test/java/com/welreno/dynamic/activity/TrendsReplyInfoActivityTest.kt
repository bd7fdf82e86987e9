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
import com.welreno.dynamic.trendsDetail.TrendsDetailActivity
import com.welreno.router.RouterManager
import com.welreno.testsupport.LocalServer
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
        val cid = id(LocalServer.add("""{"table":"comments","trend_id":3,"uid":2,"content":"我也这样想","reply_to":"","to_name":"","praise":0}"""))
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val intent = RouterManager.getDynamicRouter()!!.replyInfoIntent(host, cid, "3")
        val info = Robolectric.buildActivity(TrendsReplyInfoActivity::class.java, intent).setup().get()
        waitUntil { shows(info, "我也这样想") }
        info.findViewById<View>(R.id.img_comment_share).performClick()
        val detail = next(TrendsDetailActivity::class.java)
        detail.findViewById<EditText>(R.id.edit_content).setText("谢谢回复")
        detail.findViewById<View>(R.id.trend_disscuss_send_tv).performClick()
        waitUntil { LocalServer.table("comments").contains("谢谢回复") }
        assertTrue(LocalServer.table("comments").contains("\"reply_to\":\"$cid\""))
    }
}

/*
 * Opens the two notice rows of the message tab and checks the detail screens they start. The
 * interaction notices must show a seeded row and mark all of the user's notices read on the
 * server. The system messages must show their items with no right-hand action. openFromTab signs
 * in, hosts a fresh NewMessageFragment in the main screen and clicks the titled row; until polls a
 * screen's texts for up to ten seconds.
 */
package com.welreno.im.message

import android.view.View
import android.widget.ListView
import com.google.gson.JsonParser
import com.jalvitra.welreno.MainActivity
import com.welreno.im.ImTestUser
import com.welreno.im.ImTestUser.clickable
import com.welreno.im.ImTestUser.shown
import com.welreno.im.ImTestUser.texts
import com.welreno.im.R
import com.welreno.testsupport.LocalServer
import com.welreno.user.AppStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The notice rows of the message tab open their notices (the seeded user 1001's "互动消息" and "系统消息"). */
@RunWith(RobolectricTestRunner::class)
class NoticesTest {

    private fun openFromTab(title: String): android.content.Intent {
        ImTestUser.signIn()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = NewMessageFragment()
        // commitNow adds the fragment synchronously, so its view exists before the list is
        // searched.
        main.supportFragmentManager.beginTransaction().add(com.jalvitra.welreno.R.id.main_content, tab).commitNow()
        val row = waitFor {
            val list = tab.view!!.findViewById<ListView>(R.id.lv_content)
            // The list is laid out at 1080×5000 so its rows become child views that can be matched
            // by text.
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { title in texts(it) }
        }
        row.performClick()
        // The row click starts the detail screen from the main activity, so the intent is read
        // from there.
        return shadowOf(main).nextStartedActivity
    }

    private fun until(screen: android.app.Activity, text: String) {
        // Polls up to 10 000 ms, idling the main looper and sleeping 20 ms per round. On timeout
        // the failure message lists the shown texts, the last toast and the message/list and
        // message/sys-list requests received.
        val end = System.currentTimeMillis() + 10_000
        while (text !in shown(screen)) {
            assertTrue("$text not in ${shown(screen)}; toast ${ShadowToast.getTextOfLatestToast()}; asked ${LocalServer.received("message/list") + LocalServer.received("message/sys-list")}",
                    System.currentTimeMillis() < end)
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun otherNoticesShowAndAreAllMarkedRead() {
        // Seeds an unread notice of type "2" for user 1001, the type the check below filters on.
        LocalServer.add("""{"table":"notices","uid":"1001","type":"2","title":"小周赞了你","content":"赞","url":"","create_time":"2020-05-02 10:00","is_read":0}""")
        val screen = Robolectric.buildActivity(OtherMsgDetailActivity::class.java, openFromTab("互动消息")).setup().get()
        until(screen, "小周赞了你")
        assertTrue("互动消息" in shown(screen))

        clickable(screen.window.decorView, "全部已读")!!.performClick()
        waitFor { if (ShadowToast.getTextOfLatestToast() == "已全部标记为已读") true else null }
        // Reads the notices table back as JSON and keeps user 1001's type "2" rows; the test fails
        // if there are none or if any still has is_read other than 1.
        val mine = JsonParser().parse(LocalServer.table("notices")).asJsonArray.map { it.asJsonObject }
                .filter { it["uid"].asString == "1001" && it["type"].asString == "2" }
        assertTrue(mine.isNotEmpty() && mine.all { it["is_read"].asInt == 1 })
    }

    @Test
    fun systemMessagesShowTheirItems() {
        val screen = Robolectric.buildActivity(SystemMsgDetailActivity::class.java, openFromTab("系统消息")).setup().get()
        until(screen, "欢迎来到这里")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_right_text).visibility)
    }
}

/*
 * Drives the main screen's message tab against conversation rows seeded into LocalServer and
 * messages pushed through NimCloud. It covers unread counts, mark-all-read, pinning and deleting
 * from the long-press menu, guest mode, and which chat screen a row opens. The helpers find the
 * tab fragment after its button is tapped, a list row by its visible texts, and an entry of the
 * latest dialog; conversation seeds a row for user 1001. Each test sets up the user and the server
 * rows before opening the tab.
 */
package com.welreno.im.message

import android.view.View
import android.widget.ListView
import com.jalvitra.welreno.MainActivity
import com.welreno.im.ImTestUser
import com.welreno.im.ImTestUser.clickable
import com.welreno.im.ImTestUser.texts
import com.welreno.im.R
import com.netease.nimlib.standin.NimCloud
import com.welreno.testsupport.LocalServer
import com.welreno.user.AppStart.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The message tab in the app's tab host: the user's conversations from the local server. */
@RunWith(RobolectricTestRunner::class)
class MessageTabTest {

    /** The main screen, its message tab tapped: the page the tab shows. */
    private fun openTab(main: MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()): NewMessageFragment {
        // The fragment is looked up by tag after the click; the cast throws if no
        // NewMessageFragment sits under main_tab_3.
        main.findViewById<View>(com.jalvitra.welreno.R.id.main_tab_msg).performClick()
        return main.supportFragmentManager.findFragmentByTag("main_tab_3") as NewMessageFragment
    }

    /**
     * Returns the first list child whose shown texts include the title, or null when there is
     * none, so callers can wait until the row appears.
     */
    private fun row(tab: NewMessageFragment, title: String): View? {
        val list = tab.view!!.findViewById<ListView>(R.id.lv_content)
        // Measures and lays the list out at 1080×5000 so it creates child views for its rows; only
        // rows fitting that area become children and can be found.
        list.measure(0, 0); list.layout(0, 0, 1080, 5000)
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { title in texts(it) }
    }

    /** The entry of the long-press menu, once the menu is laid out. */
    private fun menu(text: String): View = waitFor {
        // The menu is the latest dialog Robolectric saw; its decor view is laid out 1080 wide and
        // at most 1920 high, and clickable gives null until the entry with that text is found.
        val decor = ShadowDialog.getLatestDialog().window!!.decorView
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        decor.layout(0, 0, decor.measuredWidth, decor.measuredHeight)
        clickable(decor, text)
    }

    /**
     * Seeds one conversation of user 1001 through LocalServer, with toUid also used as doctor_id;
     * the group tests pass chatType "2". Newlines are stripped so the JSON goes in as one line.
     */
    private fun conversation(toUid: String, title: String, num: Int, chatType: String = "1") = LocalServer.add("""{"table":"conversations","uid":"1001",
        "toUid":"$toUid","toName":"$title","title":"$title","head":"","content":"明天见","time":"11:00","type":"3","chat_type":"$chatType",
        "num":"$num","is_top":0,"is_read":0,"doctor_id":"$toUid"}""".replace("\n", ""))

    @Test
    fun conversationsShowTheirUnreadCountsAndAllAreMarkedRead() {
        ImTestUser.signIn()
        // The server's num is 0 here, so the "3" expected below can only come from the three texts
        // received through NimCloud.
        conversation("3101", "王老师", 0)
        repeat(3) { NimCloud.get().receiveText("3101", "明天见") } // unread in the IM
        // a notice row: no one to chat with, its count is the server's
        LocalServer.add("""{"table":"conversations","uid":"1001","toUid":"","title":"评论通知","head":"","content":"有人评论了你","time":"09:30","type":"4","chat_type":"1","num":"4","is_top":0,"is_read":0,"doctor_id":""}""")
        val tab = openTab()
        // Waits until the row exists and its count reads "3".
        waitFor { row(tab, "王老师")?.takeIf { it.findViewById<android.widget.TextView>(R.id.tv_msg_num).text.toString() == "3" } }
        assertEquals("4", row(tab, "评论通知")!!.findViewById<android.widget.TextView>(R.id.tv_msg_num).text.toString())

        // After 全部已读 is tapped, the test expects a toast, both count badges gone and at least one
        // message/read-all request on the server.
        clickable(tab.view!!, "全部已读")!!.performClick()
        waitFor { if (ShadowToast.getTextOfLatestToast() == "已全部标记为已读") true else null }
        waitFor { if (row(tab, "王老师")!!.findViewById<View>(R.id.tv_msg_num).visibility == View.GONE) true else null }
        waitFor { if (row(tab, "评论通知")!!.findViewById<View>(R.id.tv_msg_num).visibility == View.GONE) true else null }
        assertTrue(LocalServer.received("message/read-all").isNotEmpty())
    }

    @Test
    fun aNewMessageShowsOnTheOpenTab() {
        ImTestUser.signIn()
        conversation("3107", "郑老师", 0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = openTab(main)
        // Once the row shows, the main tab badge is expected hidden, as nothing is unread yet.
        waitFor { row(tab, "郑老师") }
        val badge = main.findViewById<android.widget.TextView>(com.jalvitra.welreno.R.id.main_tab_msg_num)
        assertEquals(View.GONE, badge.visibility)

        // One text received while the tab is open must raise both the row count and the main tab
        // badge to "1" without reopening the tab.
        NimCloud.get().receiveText("3107", "在吗")
        waitFor { row(tab, "郑老师")!!.findViewById<android.widget.TextView>(R.id.tv_msg_num).takeIf { it.text.toString() == "1" } }
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("1", badge.text.toString())
    }

    @Test
    fun aChatIsPinnedAndDeletedFromItsLongPressMenu() {
        ImTestUser.signIn()
        conversation("3102", "周老师", 0)
        conversation("3103", "吴老师", 0)
        val tab = openTab()
        // Long-pressing the row opens the menu dialog that menu() searches.
        waitFor { row(tab, "周老师") }.performLongClick()
        menu("置顶该聊天").performClick()
        // pinned: the list comes again with the chat first
        waitFor { if (texts(tab.view!!.findViewById<ListView>(R.id.lv_content).getChildAt(0)).contains("周老师")) true else null }

        // Deleting is checked on screen and on the server: the row leaves the list, the
        // conversations table no longer holds it, and consult/rm-history got a request naming
        // 3103.
        waitFor { row(tab, "吴老师") }.performLongClick()
        menu("删除").performClick()
        waitFor { if (row(tab, "吴老师") == null) true else null }
        assertFalse(LocalServer.table("conversations").contains("吴老师"))
        assertTrue(LocalServer.received("consult/rm-history").any { "3103" in it })
    }

    @Test
    fun pinningAChatTakesItsSpinnerAway() {
        ImTestUser.signIn()
        conversation("3108", "冯老师", 0)
        conversation("3109", "陈老师", 0)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val tab = openTab(main)
        waitFor { row(tab, "冯老师") }.performLongClick()
        menu("置顶该聊天").performClick()
        // Waits for the pin request naming 3108 first, then for no fragment tagged BaseActivity to
        // be left in the main screen's fragment manager.
        waitFor { if (LocalServer.received("message/top").any { "3108" in it }) true else null }
        waitFor { if (main.supportFragmentManager.findFragmentByTag("BaseActivity") == null) true else null }
    }

    @Test
    fun aGuestSeesTheServiceRowAndCannotMarkAllRead() {
        // Clearing the user info makes this a guest session; the 小壹 row is expected without any
        // seeded conversation.
        com.welreno.router.RouterManager.getUserRouter()!!.clearUserInfo()
        val tab = openTab()
        waitFor { row(tab, "小壹") }
        assertEquals(View.GONE, tab.view!!.findViewById<View>(R.id.tv_right_text).visibility)
        // The tap on the hidden 全部已读 view must add no message/read-all request; the count is
        // compared with the one before, not with zero.
        val before = LocalServer.received("message/read-all").size
        tab.view!!.findViewById<View>(R.id.tv_right_text).performClick()
        assertEquals(before, LocalServer.received("message/read-all").size)
    }

    @Test
    fun aGroupRowOpensTheTeamChat() {
        ImTestUser.signIn()
        // The team is added to NimCloud as well as seeded on the server as a row with chat_type
        // "2".
        NimCloud.get().addTeam("t3104", "睡眠互助群", "")
        conversation("t3104", "睡眠互助群", 0, "2")
        val tab = openTab()
        waitFor { row(tab, "睡眠互助群") }.performClick()
        // The row click's started intent is read from the tab's activity, and TeamMessageActivity
        // is built from it to check that it carries enough to show the team name.
        val intent = org.robolectric.Shadows.shadowOf(tab.activity).nextStartedActivity
        assertEquals(com.netease.nim.uikit.session.activity.TeamMessageActivity::class.java.name, intent.component!!.className)
        val team = Robolectric.buildActivity(com.netease.nim.uikit.session.activity.TeamMessageActivity::class.java, intent).setup().get()
        assertTrue("睡眠互助群" in ImTestUser.shown(team))
    }

    @Test
    fun aGroupRowWithoutItsIdIsRefusedAndHasNoMenu() {
        ImTestUser.signIn()
        // A group row with toUid "0" must be refused: a toast, no started activity, and
        // performLongClick returning false, so no long-click handler takes it.
        conversation("0", "无效小组", 0, "2")
        val tab = openTab()
        val row = waitFor { row(tab, "无效小组") }
        row.performClick()
        assertEquals("群信息有误，请联系客服", ShadowToast.getTextOfLatestToast())
        assertEquals(null, org.robolectric.Shadows.shadowOf(tab.activity).nextStartedActivity)
        assertFalse(row.performLongClick())
    }

    @Test
    fun theServiceRowOpensTheServiceChatWithoutACallAction() {
        ImTestUser.signIn()
        // Seeded directly rather than through conversation() so the row can carry type "6" and
        // is_read 1.
        LocalServer.add("""{"table":"conversations","uid":"1001","toUid":"3105","toName":"客服阿青","title":"客服阿青","head":"","content":"在的","time":"12:00","type":"6","chat_type":"1","num":"0","is_top":0,"is_read":1,"doctor_id":""}""")
        val tab = openTab()
        waitFor { row(tab, "客服阿青") }.performClick()
        val intent = org.robolectric.Shadows.shadowOf(tab.activity).nextStartedActivity
        val chat = Robolectric.buildActivity(com.netease.nim.uikit.session.activity.P2PMessageActivity::class.java, intent).setup().get()
        assertTrue("客服阿青" in ImTestUser.shown(chat))
        // Opening the more panel shows its action labels; this chat must offer 帮助 but not 语音通话.
        chat.findViewById<View>(R.id.buttonMoreFuntionInText).performClick()
        val offered = ImTestUser.shown(chat)
        assertTrue("帮助" in offered)
        assertFalse("语音通话" in offered)
    }
}

/*
 * Drives the phone-listening screen end to end against the local server under Robolectric. Each
 * test opens PhoneCallActivity through its own start method, waits for the server's listeners to
 * appear as rows, then clicks a row, its call button, a tab or its voice button. It checks what
 * follows: started activities, dialogs, toasts, log lines, players and the rows the server keeps
 * in its calls table. The sign-in state set through CallsUser before a click decides which branch
 * the call takes. The offline test swaps the shared request base and must restore it before it
 * ends.
 */
package com.welreno.phonecall

import android.app.Activity
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ListView
import android.widget.TextView
import com.google.gson.JsonParser
import com.welreno.phonecall.http.PhoneCallHttpImpl
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.h5.H5Params
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.player.YDLMusicPlayer
import com.welreno.user.ui.InputPhoneActivity
import com.welreno.user.ui.login.RegisterAndLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/** The phone-listening list (tag tabs from the server) and a call: login check, phone binding, call and hang up. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class PhoneCallActivityTest {

    /**
     * Starts from a plain host so PhoneCallActivity.start builds the intent, then builds the real
     * activity from the intent the host recorded, so extras that start sets reach the screen.
     */
    private fun open(): PhoneCallActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        PhoneCallActivity.start(host)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(PhoneCallActivity::class.java, intent).setup().get()
    }

    /**
     * Depth-first walk of the view tree. The PhoneCallListView branch comes before the ViewGroup
     * branch, so a matched row is returned whole and its children are not searched.
     */
    private fun rows(v: View): List<PhoneCallListView> = when (v) {
        is PhoneCallListView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { rows(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** The shown row of a listener, once the list has come from the server. */
    private fun row(activity: Activity, name: String): PhoneCallListView {
        // Written inside the condition, so it holds the row from the pass on which the condition
        // came true.
        var found: PhoneCallListView? = null
        CallsUser.waitUntil("row $name") {
            // Rows of pages that are not on screen can sit in the tree too, so only a shown row
            // with the name counts.
            found = rows(activity.window.decorView).firstOrNull { it.isShown && CallsUser.texts(it).contains(name) }
            found != null
        }
        // Reached only after the condition has set found, which is why the non-null assertion is
        // used.
        return found!!
    }

    @Test
    fun tabsAndListThenCallAsksLoginThenPhoneBinding() {
        // Signed out, the first click on the call button must go to login rather than to a call.
        CallsUser.signOut()
        val activity = open()
        val row = row(activity, "林静")
        assertTrue(CallsUser.texts(activity.findViewById(R.id.stl_tab)).containsAll(listOf("全部", "情感", "婚姻", "职场")))

        // With nobody signed in, the call button starts RegisterAndLoginActivity.
        row.findViewById<View>(R.id.ll_call).performClick()
        assertEquals(RegisterAndLoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // A signed-in user with an empty phone takes the next branch. The same row view is clicked
        // again, so the click reads the user at click time.
        CallsUser.signIn("无手机", phone = "")
        row.findViewById<View>(R.id.ll_call).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(CallsUser.texts(dialog.window!!.decorView).contains("电话连接需要绑定手机哦~"))
        findText(dialog.window!!.decorView, "果断绑定")!!.performClick()
        assertEquals(InputPhoneActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The binding path must not have sent a connect request for this user.
        assertTrue(LocalServer.received("listen/connect").none { it.contains("calls" + CallsUser.user!!.userId) })
    }

    @Test
    fun aTabTapRecordsItsCategoryOnce() {
        CallsUser.signOut()
        val activity = open()
        row(activity, "林静")
        // Counts the tagged log lines with this exact message, read fresh on each call.
        val events = { ShadowLog.getLogsForTag("welreno").count { it.msg == "burryPoint: Listen_category_click" } }
        assertEquals(0, events())

        findText(activity.findViewById(R.id.stl_tab), "情感")!!.performClick()
        // Tab 情感 sits at pager index 1, so the pager's current item shows when the switch is done.
        CallsUser.waitUntil("tab") { activity.findViewById<android.support.v4.view.ViewPager>(R.id.vp_content).currentItem == 1 }
        // Lets delayed main-thread work run for a second, so a second record would show up before
        // the count is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(1, events())
    }

    @Test
    fun aTabWithNoListenersEndsItsRefresh() {
        // Adds a tag with type_val 9 and no listeners, so a 睡眠 tab appears with an empty list.
        LocalServer.add("""{"table":"listen_types","type_name":"睡眠","type_val":9}""")
        CallsUser.signOut()
        val activity = open() as FragmentActivity
        row(activity, "林静")
        findText(activity.findViewById(R.id.stl_tab), "睡眠")!!.performClick()
        var page: PhoneCallFragment? = null
        CallsUser.waitUntil("empty tab loaded") {
            // Finds the page by the tag id in its arguments. single requires exactly one page for
            // tag 9.
            page = activity.supportFragmentManager.fragments.filterIsInstance<PhoneCallFragment>()
                .single { it.arguments!!.getInt(PhoneCallFragment.KEY_TAGID) == 9 }
            // The page's list request carries the tag as the string "9".
            LocalServer.received("listen/list3").any { it.contains("\"type\":\"9\"") }
        }
        val ptr = page!!.requireView().findViewById<`in`.srain.cube.views.ptr.PtrFrameLayout>(R.id.store_house_ptr_frame)
        // Each pass advances the main looper by 100 ms, so the pull-to-refresh header's delayed
        // end can run before isRefreshing is read.
        CallsUser.waitUntil("refresh ended") { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100)); !ptr.isRefreshing }
    }

    /** A page asked at the list's end that fails offline is asked again at the next scroll to the end. */
    @Test
    fun aPageThatFailedOfflineIsAskedAgain() {
        CallsUser.signOut()
        val activity = open() as FragmentActivity
        row(activity, "林静")
        // Counts list requests for tag 1, the 情感 tab, read fresh each time.
        val asked = { LocalServer.received("listen/list3").count { it.contains("\"type\":\"1\"") } }
        // Kept so the finally block can put the shared base back.
        val online = YdlRetrofitUtils.POST
        var list: ListView? = null
        // Toasts from earlier work are the baseline, so each failed ask adds exactly one.
        val toasts = ShadowToast.shownToastCount()
        try {
            YdlRetrofitUtils.POST = "http://127.0.0.1:9/v3/" // offline: nothing answers there
            // The cached Retrofit and phone-call API are cleared so the next requests are built on
            // the new base.
            RetrofitProvider.clearRetrofit()
            PhoneCallHttpImpl.clearPhoneCallApi()
            findText(activity.findViewById(R.id.stl_tab), "情感")!!.performClick()
            CallsUser.waitUntil("the tab's refresh to fail") {
                list = activity.supportFragmentManager.fragments.filterIsInstance<PhoneCallFragment>()
                    .firstOrNull { it.arguments!!.getInt(PhoneCallFragment.KEY_TAGID) == 1 }?.view?.findViewById(R.id.lv_worry)
                // One new toast means the tab's first refresh has failed.
                list != null && ShadowToast.shownToastCount() == toasts + 1
            }
            scrollToEnd(list!!)
            // A second toast means the page asked at the list's end has failed too.
            CallsUser.waitUntil("the next ask to fail") { ShadowToast.shownToastCount() == toasts + 2 }
        } finally {
            // Restored and caches cleared again before any assertion, so the next ask and later
            // tests reach the local server.
            YdlRetrofitUtils.POST = online
            RetrofitProvider.clearRetrofit()
            PhoneCallHttpImpl.clearPhoneCallApi()
        }
        val before = asked()
        // Back online, the same end-of-list scroll must send a new tag-1 request, so the failed
        // page was not marked as loaded.
        scrollToEnd(list!!)
        CallsUser.waitUntil("asked again") { asked() > before }
    }

    /** A scroll that comes to rest at the list's end, as the list tells its load-more container. */
    private fun scrollToEnd(list: ListView) {
        // Reads the list's private scroll listener by reflection and calls it directly, so no real
        // scroll or layout is needed.
        val l = AbsListView::class.java.getDeclaredField("mOnScrollListener").apply { isAccessible = true }.get(list) as AbsListView.OnScrollListener
        // First visible 0 and visible count equal to total means the last item is in view. With 10
        // rows this is onScroll(list, 0, 10, 10).
        l.onScroll(list, 0, list.count, list.count)
        // Going idle after reaching the end is what triggers the load-more ask.
        l.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE)
    }

    @Test
    fun callWaitsThenHangUpCancelsOnTheServer() {
        // A balance of 1000 passes the balance check, so the click reaches the connect request.
        val uid = CallsUser.signIn("来电", balance = 1000)
        val activity = open() as FragmentActivity
        row(activity, "林静").findViewById<View>(R.id.ll_call).performClick()
        var dialog: PhoneCallDialogFragment? = null
        CallsUser.waitUntil("waiting dialog") {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<PhoneCallDialogFragment>().firstOrNull()
            dialog?.view != null
        }
        // The server's calls table is read as a JSON array and kept to this user's rows. Exactly
        // one row, in status calling, must exist once the waiting dialog shows.
        val calls = JsonParser().parse(LocalServer.table("calls")).asJsonArray.map { it.asJsonObject }.filter { it["uid"].asString == uid }
        assertEquals("calling", calls.single()["status"].asString)
        val view = dialog!!.view!!
        // The countdown shows 29 once a second has passed, and the stop button stays invisible
        // before that.
        CallsUser.waitUntil("countdown") { view.findViewById<TextView>(R.id.text_time).text.toString() == "29" }
        assertEquals(View.INVISIBLE, view.findViewById<View>(R.id.iv_stop).visibility)
        // Sets the dialog's countdown field so the remaining wait is over on the next tick.
        dialog!!.times = 1 // the rest of the 30 s pass
        CallsUser.waitUntil("stop button") { view.findViewById<View>(R.id.iv_stop).visibility == View.VISIBLE }

        // Stopping must turn the server row to cancelled and remove the dialog fragment.
        view.findViewById<View>(R.id.iv_stop).performClick()
        CallsUser.waitUntil("cancelled") {
            JsonParser().parse(LocalServer.table("calls")).asJsonArray.map { it.asJsonObject }
                .single { it["uid"].asString == uid }["status"].asString == "cancelled"
        }
        CallsUser.waitUntil("dialog closed") { activity.supportFragmentManager.fragments.none { it is PhoneCallDialogFragment } }
    }

    @Test
    fun aListenerOnACallIsNotCalled() {
        CallsUser.signIn("忙线", balance = 1000)
        val activity = open()
        // Connect requests seen so far. A busy listener must add none.
        val asked = LocalServer.received("listen/connect").size
        // 陈晓 is a listener on a call, so the click only shows a toast.
        row(activity, "陈晓").findViewById<View>(R.id.ll_call).performClick()
        assertEquals("TA正在通话哦", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertEquals(asked, LocalServer.received("listen/connect").size)
    }

    @Test
    fun aRowOpensTheListenersPageAndItsVoicePlays() {
        CallsUser.signOut()
        val activity = open()
        val row = row(activity, "林静")
        // The row body opens the listener's H5 page. The URL ends with the listener's id.
        row.findViewById<View>(R.id.rl_root).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(NewH5Activity::class.java.name, page.component!!.className)
        assertTrue(page.getSerializableExtra(NewH5Activity.PARAMS).let { it as H5Params }.url.endsWith("confideDetail?id=1"))

        // The voice button plays the listener's clip through the shared YDLMusicPlayer instance.
        row.findViewById<View>(R.id.iv_voice).performClick()
        CallsUser.waitUntil("voice") {
            YDLMusicPlayer.instance.isPlaying && YDLMusicPlayer.instance.currentMusicInfoBean?.url?.endsWith("voice/1.mp3") == true
        }
    }

    @Test
    fun aVoiceCallOpensTheCallScreenWithItsWaitingMusic() {
        // Adds a listener with callType 3, whose call goes to the call screen rather than the
        // waiting dialog.
        LocalServer.add("""{"table":"listeners","real_name":"苏语","doctor_id":"109","head":"","desc":"语音倾听","tags":"情感","listen_nums":"1",
            "status":"1","voice_url":"","uid":"209","gender":"2","phone":"","online":1,"title":"倾听师","good_at":"情感","scene":"","listen_fee":"1",
            "connect_rate":"90%","callType":3,"types":"1","sex":2,"age":"4","goods":"1","relay_phone":"4000000009"}""")
        CallsUser.signIn("语音", balance = 1000)
        val players = ArrayList<android.media.MediaPlayer>()
        // Records every MediaPlayer created from here on, so the waiting music's player can be
        // checked.
        org.robolectric.shadows.ShadowMediaPlayer.setCreateListener { player, _ -> players.add(player) }
        val activity = open()
        row(activity, "苏语").findViewById<View>(R.id.ll_call).performClick()
        var next: android.content.Intent? = null
        CallsUser.waitUntil("call screen") { next = shadowOf(activity).nextStartedActivity; next != null }
        // Granted before the call screen is built.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.RECORD_AUDIO)
        val call = Robolectric.buildActivity(com.welreno.av.AudioHomeActivity::class.java, next).setup().get()
        assertEquals("苏语", call.findViewById<TextView>(com.welreno.av.R.id.tv_name).text.toString())
        CallsUser.waitUntil("waiting music") { players.any { it.isPlaying } }
        // Two seconds on the main looper let the first clip end. The screen must still be open and
        // a player still playing.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2)) // the first clip ends, the loop plays on
        assertTrue(!call.isFinishing && players.any { it.isPlaying })
    }

    @Test
    fun withTooLittleBalanceTheCallOffersARecharge() {
        // With balance 0, the click must offer a recharge and create no calls row for this user.
        val uid = CallsUser.signIn("余额少", balance = 0)
        val activity = open()
        row(activity, "林静").findViewById<View>(R.id.ll_call).performClick()
        // Matches any dialog text that contains 最低只需充值, since the rest of that text can vary.
        CallsUser.waitUntil("recharge offer") { ShadowDialog.getLatestDialog()?.let { d -> CallsUser.texts(d.window!!.decorView).any { "最低只需充值" in it } } == true }
        assertTrue(LocalServer.table("calls").let { t -> JsonParser().parse(t).asJsonArray.none { it.asJsonObject["uid"].asString == uid } })
        // The 充值 button of the recharge dialog starts RechargeActivity.
        findText(ShadowDialog.getLatestDialog().window!!.decorView, "充值")!!.performClick()
        assertEquals(com.jalvitra.welreno.mine.RechargeActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    /**
     * Depth-first search for a TextView whose whole text equals text. The sequence stops at the
     * first match.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).asSequence().mapNotNull { findText(v.getChildAt(it), text) }.firstOrNull()
        else -> null
    }
}

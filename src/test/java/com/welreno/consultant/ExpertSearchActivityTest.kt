package com.welreno.consultant

import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.widget.FrameLayout
import android.widget.TextView
import com.welreno.phonecall.CallsUser
import com.welreno.testsupport.LocalServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Find consultants (/consult/list): the list from the server, the filter popup's live count and its result. */
@RunWith(RobolectricTestRunner::class)
class ExpertSearchActivityTest {
    private data class Filter(val activity: ExpertSearchActivity, val list: RecyclerView, val before: Int, val popup: android.widget.PopupWindow, val confirm: TextView)

    /** Opens the screen as the home page's category row does, then its filter popup with the first count. */
    private fun openFilter(): Filter {
        CallsUser.signOut()
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ExpertSearchActivity.start(host, 0, "", 0)
        val activity = Robolectric.buildActivity(ExpertSearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvExperts)
        // the filter opens once the head (its filters, the hot chips) has come back
        CallsUser.waitUntil("doctors") { (list.adapter?.itemCount ?: 0) >= 3 && activity.findViewById<android.widget.LinearLayout>(R.id.lin_filter2).childCount > 0 }
        val before = list.adapter!!.itemCount

        activity.findViewById<TextView>(R.id.tvFilter).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        val popup = shadowOf(RuntimeEnvironment.application).latestPopupWindow
        val confirm = popup.contentView.findViewById<TextView>(R.id.btnConfirm)
        CallsUser.waitUntil("first count") { confirm.text.toString() == "查看3位咨询师" }
        return Filter(activity, list, before, popup, confirm)
    }

    @Test
    fun filterChangesCountAndList() {
        val (_, list, before, popup, confirm) = openFilter()
        // "解决问题" (enquiry 2): 张远 and 赵宁
        popup.contentView.findViewById<FrameLayout>(R.id.flEnquiryType).getChildAt(1).performClick()
        CallsUser.waitUntil("live count") { confirm.text.toString() == "查看2位咨询师" }
        assertTrue(LocalServer.received("doctor/count").last().contains("enquirys"))

        val asked = LocalServer.received("doctor/list").size
        confirm.performClick()
        CallsUser.waitUntil("filtered list") { LocalServer.received("doctor/list").size > asked && list.adapter!!.itemCount == before - 1 }
        assertTrue(LocalServer.received("doctor/list").last().contains("enquirys"))
    }

    /** A search word clears the filters: a consultant without the title chosen before is found by the word. */
    @Test
    fun aSearchWordClearsTheChosenTitle() {
        val (activity, list, before, popup, confirm) = openFilter()
        // "国家二级咨询师" (title 1): 李青 and 赵宁
        popup.contentView.findViewById<android.view.ViewGroup>(R.id.flZhizi).getChildAt(0).performClick()
        CallsUser.waitUntil("live count") { confirm.text.toString() == "查看2位咨询师" }
        confirm.performClick()
        CallsUser.waitUntil("filtered list") { list.adapter!!.itemCount == before - 1 }

        val search = activity.findViewById<android.widget.EditText>(R.id.etSearch)
        search.setText("婚恋")
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        CallsUser.waitUntil("found") {
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            CallsUser.texts(list).contains("张远")
        }
    }

    @Test
    fun aSearchWordListsOnlyTheConsultantsItMatches() {
        CallsUser.signOut()
        // as the hot search page hands its word over
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        ExpertSearchActivity.start(host, "亲子")
        val activity = Robolectric.buildActivity(ExpertSearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvExperts)
        CallsUser.waitUntil("found") {
            list.measure(0, 0); list.layout(0, 0, 1080, 5000)
            CallsUser.texts(list).contains("赵宁")
        }
        assertTrue(LocalServer.received("doctor/list").last().contains("亲子"))
        assertTrue(!CallsUser.texts(list).contains("李青"))
    }
}

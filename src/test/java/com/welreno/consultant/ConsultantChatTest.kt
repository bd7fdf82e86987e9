/*
 * Opens the consultant list the way another part would, through the registered consultant router,
 * and checks what its rows lead to. open() builds a bare host activity, lets it start the router's
 * intent, then builds the list from the intent the host's shadow recorded and waits for three
 * rows. chatButton() lays the list out and returns one named row's chat view. The chat tests sign
 * the IM user in first, and the row test calls chatButton only for its layout.
 */
package com.welreno.consultant

import android.support.v7.widget.RecyclerView
import android.view.View
import com.netease.nim.uikit.session.activity.P2PMessageActivity
import com.welreno.im.ImTestUser
import com.welreno.phonecall.CallsUser
import com.welreno.router.RouterManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import com.welreno.ydlcommon.h5.NewH5Activity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A chat with a consultant from the find-consultants list (ConsultantIn -> the IM part), and the other parts' router. */
@RunWith(RobolectricTestRunner::class)
class ConsultantChatTest {

    /** The list as another part opens it through the registered consultant router. */
    private fun open(): ExpertSearchActivity {
        val host = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The !! fails the test at once if no consultant router has been registered.
        host.startActivity(RouterManager.getConsultantRouter()!!.expertSearchIntent(host, 0, 0, false))
        // Robolectric only records started intents, so the list is built by hand from the recorded
        // one, extras included.
        val activity = Robolectric.buildActivity(ExpertSearchActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rvExperts)
        CallsUser.waitUntil("doctors") { (list.adapter?.itemCount ?: 0) >= 3 }
        return activity
    }

    private fun chatButton(activity: ExpertSearchActivity, name: String): View {
        val list = activity.findViewById<RecyclerView>(R.id.rvExperts)
        // A RecyclerView has no child rows until it is measured and laid out; 5000 px of exact
        // height gives the rows room to exist as children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        // first throws if no laid-out row shows the name, so a consultant below the laid-out
        // height fails the test here.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { name in CallsUser.texts(it) }
        return row.findViewById(R.id.tvChat)
    }

    @Test
    fun chatWithAnOnlineConsultantOpensTheChat() {
        ImTestUser.signIn()
        val activity = open()
        chatButton(activity, "李青").performClick()
        var started: android.content.Intent? = null
        // nextStartedActivity removes the intent it returns, so the lambda keeps the one it found
        // in started.
        CallsUser.waitUntil("chat") { started = shadowOf(activity).nextStartedActivity; started != null }
        assertEquals(P2PMessageActivity::class.java.name, started!!.component!!.className)
        val chat = Robolectric.buildActivity(P2PMessageActivity::class.java, started).setup().get()
        CallsUser.waitUntil("chat title") { "李青" in ImTestUser.shown(chat) }
    }

    @Test
    fun anOfflineConsultantIsNotChattedWith() {
        ImTestUser.signIn()
        val activity = open()
        chatButton(activity, "张远").performClick()
        // Idling the main looper lets a posted toast show before it is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("该专家不在线", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aConsultantRowOpensTheirPage() {
        val activity = open()
        chatButton(activity, "李青") // lays the list out
        ImTestUser.clickable(activity.findViewById(R.id.rvExperts), "李青")!!.performClick()
        var started: android.content.Intent? = null
        CallsUser.waitUntil("page") { started = shadowOf(activity.application).nextStartedActivity; started != null }
        assertEquals(NewH5Activity::class.java.name, started!!.component!!.className)
        assertTrue(started!!.getStringExtra("routerParam")!!.contains("ydlh5/doctor?id=301"))
    }
}

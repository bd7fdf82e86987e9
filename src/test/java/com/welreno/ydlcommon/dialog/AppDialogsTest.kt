/*
 * A Robolectric test of ListDialog as PersonalInfoActivity opens it for the marriage state.
 * signIn() creates a user and a token on the local server and hands the router a matching
 * UserResponse, so the screen's requests are sent as that user. The test waits until the three
 * rows are laid out, clicks the second one, and then waits for a new set-info request. It checks
 * that the request carries the marriage value and that the dialog has closed.
 */
package com.welreno.ydlcommon.dialog

import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import com.google.gson.JsonParser
import com.jalvitra.welreno.mine.PersonalInfoActivity
import com.welreno.router.RouterManager
import com.welreno.router.user.UserResponse
import com.welreno.testsupport.LocalServer
import com.welreno.ydlcommon.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The list dialog, as the personal-info screen opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class AppDialogsTest {

    /** A user on the local server, signed in through the user part as a login leaves it; returns the uid. */
    private fun signIn(name: String): String {
        // add() returns the stored row as JSON, including the id the server assigned, which
        // becomes the uid.
        val uid = JsonParser().parse(LocalServer.add("""{"table":"users","name":"$name"}""")).asJsonObject["id"].asString
        // The token row ties this access token to the uid on the server.
        LocalServer.add("""{"table":"tokens","token":"dialogs$uid","uid":"$uid"}""")
        RouterManager.getUserRouter()!!.setUserResponse(UserResponse().also { r ->
            r.uid = uid
            r.accessToken = "dialogs$uid"
            // UserInfo is an inner class, so it is created from the response instance.
            r.userInfo = r.UserInfo().also { it.uid = uid; it.accessToken = "dialogs$uid"; it.nick_name = name }
        })
        return uid
    }

    /**
     * The condition is checked before each idle, so a condition already true returns at once. The
     * wait fails after about 10 s.
     */
    private fun waitUntil(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theListDialogPicksTheMarriageState() {
        signIn("小单")
        val app = RuntimeEnvironment.getApplication()
        val info = Robolectric.buildActivity(PersonalInfoActivity::class.java, Intent(app, PersonalInfoActivity::class.java)).setup().get()
        info.findViewById<View>(com.jalvitra.welreno.R.id.jtv_marriage_state).performClick()
        // The cast fails if the latest dialog is not a ListDialog.
        val dialog = ShadowDialog.getLatestDialog() as ListDialog
        val rows = dialog.findViewById<RecyclerView>(R.id.dialog_list_rcv)
        // Rows appear only after the RecyclerView lays out, hence the wait for all three.
        waitUntil { rows.childCount == 3 }
        // The count before the click lets the wait below see a new request rather than an older
        // one.
        val sent = LocalServer.received("user/set-info").size
        rows.getChildAt(1).performClick() // 恋爱中

        waitUntil { LocalServer.received("user/set-info").size > sent }
        // The second row is sent as value "2".
        assertTrue(LocalServer.received("user/set-info").last().let { it.contains("\"type\":\"marriage\"") && it.contains("\"value\":\"2\"") })
        assertFalse(dialog.isShowing)
    }
}

/*
 * Saves a personal signature through PersonalDesActivity and checks it in three places: the
 * server's user row, a freshly built screen with the same intent, and the local user info.
 */
package com.jalvitra.welreno.mine

import android.content.Intent
import android.widget.EditText
import com.jalvitra.welreno.R
import com.jalvitra.welreno.router.AppIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PersonalDesActivityTest {

    @Test
    fun theSignatureIsSavedOnTheServerAndShownAgain() {
        val uid = MineUser.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), PersonalDesActivity::class.java)
        val a = Robolectric.buildActivity(PersonalDesActivity::class.java, intent).setup().get()
        a.findViewById<EditText>(R.id.edit_des).setText("每天进步一点")
        a.findViewById<android.view.View>(R.id.text_save).performClick()

        // The save ends by finishing the screen, so the toast and the stored text are checked only
        // after that.
        MineUser.waitUntil { a.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertEquals("每天进步一点", MineUser.user(uid)["home_desc"].asString)
        // A second screen built from the same intent must show the saved text in its edit field.
        val again = Robolectric.buildActivity(PersonalDesActivity::class.java, intent).setup().get()
        assertEquals("每天进步一点", again.findViewById<EditText>(R.id.edit_des).text.toString())
        assertEquals("每天进步一点", AppIn.getUserInfo()!!.description)
    }
}

/*
 * Checks the single-value edit screen, started with the mOldString and mTitle extras, for saving a
 * nickname. Tapping the title bar's right text either shows a toast, finishes with RESULT_OK and
 * returns the typed text, or refuses an empty field with a different toast and stays open. No
 * request is awaited, so the assertions run straight after the click.
 */
package com.jalvitra.welreno.mine

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import com.jalvitra.welreno.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SetInfoActivityTest {

    /** Started as PersonalInfoActivity starts it for the nickname. */
    private fun start(old: String): SetInfoActivity {
        val intent = Intent(RuntimeEnvironment.application, SetInfoActivity::class.java)
                .putExtra("mOldString", old).putExtra("mTitle", "修改昵称")
        // setup() takes the activity through create, start and resume, so its views exist for
        // findViewById.
        return Robolectric.buildActivity(SetInfoActivity::class.java, intent).setup().get()
    }

    @Test
    fun newNicknameIsSavedAndReturned() {
        val activity = start("小明")
        activity.findViewById<EditText>(R.id.det_set_info).setText("小红")
        activity.findViewById<TextView>(R.id.tv_right_text).performClick()

        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The returned text is read through SetInfoActivity.getInput rather than a hard-coded
        // extra key, so the test follows whatever key the activity writes.
        assertEquals("小红", SetInfoActivity.getInput(shadowOf(activity).resultIntent))
    }

    @Test
    fun emptyNicknameIsRefused() {
        val activity = start("小明")
        activity.findViewById<EditText>(R.id.det_set_info).setText("")
        activity.findViewById<TextView>(R.id.tv_right_text).performClick()

        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }
}

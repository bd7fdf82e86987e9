/*
 * Robolectric tests of CommonDialog and LoadingDialogFragment on a plain FragmentActivity. One
 * test builds a dialog with a message and two buttons, clicks confirm, and checks that its
 * listener ran and the dialog closed. The other shows the loading fragment and reads its message
 * once the main looper has run.
 */
package com.welreno.ydlcommon.dialog

import android.support.v4.app.FragmentActivity
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.ui.LoadingDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CommonDialogTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun confirmClosesTheDialogAndRunsTheListener() {
        var confirmed = false
        // The left button is given no listener.
        val dialog = CommonDialog(activity).setCancelAble(false).setMessage("电话连接需要绑定手机哦~")
                .setLeftOnclick("忍痛放弃", null).setRightClick("果断绑定", View.OnClickListener { confirmed = true })
        dialog.show()

        assertEquals("电话连接需要绑定手机哦~", dialog.findViewById<TextView>(R.id.message).text.toString())
        // The right-click label goes on confirm_btn.
        assertEquals("果断绑定", dialog.findViewById<Button>(R.id.confirm_btn).text.toString())
        dialog.findViewById<Button>(R.id.confirm_btn).performClick()

        assertTrue(confirmed)
        // One click both runs the listener and dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun loadingDialogShowsItsMessage() {
        val loading = LoadingDialogFragment.newInstance("加载中")
        loading.show(activity.supportFragmentManager, "loading")
        // show() commits the fragment transaction later; idling the main looper runs it, so the
        // dialog and view exist for the checks.
        ShadowLooper.idleMainLooper()

        assertTrue(loading.dialog!!.isShowing)
        assertEquals("加载中", loading.view!!.findViewById<TextView>(R.id.tvMsg).text.toString())
    }
}

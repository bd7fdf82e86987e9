/*
 * Checks that tapping the sound switch on the notification settings screen flips the stored voice
 * setting, and that a newly built screen shows the new state.
 */
package com.jalvitra.welreno

import android.content.Intent
import android.widget.ToggleButton
import com.jalvitra.welreno.router.AppIn
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationsSettingActivityTest {

    /**
     * Each call builds a new activity through its whole setup, so the second call shows the state
     * read anew rather than the first screen's view.
     */
    private fun open() = Robolectric.buildActivity(NotificationsSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), NotificationsSettingActivity::class.java)).setup().get()

    /** The sound switch is stored (and handed to the push settings) and shows so again. */
    @Test
    fun theSoundSwitchIsKept() {
        val voice = open().findViewById<ToggleButton>(R.id.tb_voice)
        // The starting state is read rather than assumed, so the test holds whichever way the
        // switch began.
        val was = voice.isChecked
        voice.performClick()

        assertEquals(!was, AppIn.isVoice())
        assertEquals(!was, open().findViewById<ToggleButton>(R.id.tb_voice).isChecked)
    }
}

package com.jalvitra.welreno.mine

import android.content.Intent
import android.view.View
import com.jalvitra.welreno.PwdCheckActivity
import com.jalvitra.welreno.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountSettingActivityTest {

    private fun open() = Robolectric.buildActivity(AccountSettingActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), AccountSettingActivity::class.java)).setup().get()

    /** With a bound phone, changing it asks for the password first. */
    @Test
    fun changingTheBoundPhoneAsksForThePassword() {
        MineUser.signIn()
        val a = open()
        a.findViewById<View>(R.id.jtv_phone).performClick()
        assertEquals(PwdCheckActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }
}

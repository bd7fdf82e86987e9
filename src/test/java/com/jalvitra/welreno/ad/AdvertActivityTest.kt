/*
 * Builds the advert screen with a GlobalInfo put under the info extra. Tapping either its advert
 * area or its image must start MainActivity and finish the screen. Without that extra,
 * MainActivity starts during setup.
 */
package com.jalvitra.welreno.ad

import android.content.Intent
import android.os.Looper
import android.view.View
import com.jalvitra.welreno.MainActivity
import com.jalvitra.welreno.R
import com.welreno.ydlcommon.GlobalInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The start-up advert, which nothing in the tree starts: declared, and started by its intent as the splash's jumpAd builds it. */
@RunWith(RobolectricTestRunner::class)
class AdvertActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theAdvertShowsAndItsSkipOpensTheMainScreen() {
        // A default-constructed GlobalInfo is enough for the screen to show its advert layout.
        val intent = Intent(app, AdvertActivity::class.java).putExtra("info", GlobalInfo())
        val advert = Robolectric.buildActivity(AdvertActivity::class.java, intent).setup().get()
        // Runs the posted main-looper work so the advert's views reach their shown state before
        // they are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, advert.findViewById<View>(R.id.ll_adv).visibility)
        // ll_adv is both the container checked as visible and the view tapped to skip.
        advert.findViewById<View>(R.id.ll_adv).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(advert).nextStartedActivity.component!!.className)
        assertTrue(advert.isFinishing)
    }

    /** An advert without a starting page (the info's inner data null): tapping its image opens the main screen. */
    @Test
    fun tappingAnAdvertWithoutAStartingPageOpensTheMainScreen() {
        val intent = Intent(app, AdvertActivity::class.java).putExtra("info", GlobalInfo())
        val advert = Robolectric.buildActivity(AdvertActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        advert.findViewById<View>(R.id.iv_splash).performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(advert).nextStartedActivity.component!!.className)
        assertTrue(advert.isFinishing)
    }

    @Test
    fun withoutTheInfoTheMainScreenOpensAtOnce() {
        // No looper idle comes before the check here, so the redirect must already happen during
        // setup.
        val advert = Robolectric.buildActivity(AdvertActivity::class.java, Intent(app, AdvertActivity::class.java)).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(advert).nextStartedActivity.component!!.className)
    }
}

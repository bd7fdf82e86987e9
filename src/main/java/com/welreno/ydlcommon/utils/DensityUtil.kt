/*
 * Rescales the display metrics of the application, and of an activity when one is given, so that
 * the physical screen width equals screenWidth density-independent units, while keeping the user's
 * font scale. The first call records the untouched density and scaledDensity and registers a
 * callback that follows later font-size changes. Each call then derives density, densityDpi and
 * scaledDensity from the current pixel width and writes them into both sets of metrics.
 */
package com.welreno.ydlcommon.utils

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

object DensityUtil {

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Holds the density from before any rescaling; it stays null until the first call, and that
     * null check also makes the callback registration happen only once.
     */
    private var sNoncompatDensity: Float? = null
    private var sNoncompatScaledDensity: Float? = null

    fun setCustonDensity(activity: Activity?, application: Application, screenWidth: Int) {
        // When a Robust patch handles this method, proxy reports isSupported and the original body
        // is skipped.
        if (PatchProxy.proxy(arrayOf<Any?>(activity, application, Integer.valueOf(screenWidth)), this, changeQuickRedirect, false, 8574, arrayOf<Class<*>>(Activity::class.java, Application::class.java, Integer.TYPE), Void.TYPE).isSupported) {
            return
        }
        val appDisplayMetrice = application.resources.displayMetrics
        // The originals must be captured before the writes below, since any later read of these
        // metrics returns the rescaled values.
        if (sNoncompatDensity == null) {
            sNoncompatDensity = appDisplayMetrice.density
            sNoncompatScaledDensity = appDisplayMetrice.scaledDensity
            // Keep the scaled density in step with the system font size
            application.registerComponentCallbacks(object : ComponentCallbacks {
                override public fun onConfigurationChanged(newConfig: Configuration) {
                    if (PatchProxy.proxy(arrayOf<Any?>(newConfig), this, changeQuickRedirect, false, 8575, arrayOf<Class<*>>(Configuration::class.java), Void.TYPE).isSupported) {
                        return
                    }
                    if (newConfig != null && newConfig.fontScale > 0) {
                        // Keeps later calls using the current scaledDensity, so a font-size change
                        // made in system settings still carries through.
                        sNoncompatScaledDensity = application.resources.displayMetrics.scaledDensity
                    }
                }

                override public fun onLowMemory() {
                }
            })
        }
        // Example: widthPixels 1080 and screenWidth 360 give density 3.0 and densityDpi 480.
        val targetDensity = appDisplayMetrice.widthPixels.toFloat() / screenWidth
        val targetDensityDpi = (targetDensity * 160.0f).toInt()
        // This keeps the font ratio: an original density of 2.75 with scaledDensity 3.025 (ratio
        // 1.1) gives 3.3 at a target density of 3.0.
        val targetScaledDensity = (sNoncompatScaledDensity!! / sNoncompatDensity!!) * targetDensity
        appDisplayMetrice.density = targetDensity
        appDisplayMetrice.densityDpi = targetDensityDpi
        appDisplayMetrice.scaledDensity = targetScaledDensity
        // With a null activity, only the application-wide metrics change.
        activity?.let {
            it.resources?.displayMetrics?.density = targetDensity
            it.resources?.displayMetrics?.densityDpi = targetDensityDpi
            it.resources?.displayMetrics?.scaledDensity = targetScaledDensity
        }
    }
}

/*
 * Tunes an activity window's status bar: reads its height, makes it transparent with content drawn
 * under it, switches to dark icons, or gives it a solid colour. Each function works on the window
 * or decor view it is given. Existing system UI flags are kept, and new ones are ORed in.
 */
package com.welreno.ydlcommon.tool

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * Status bar colour, transparency and height.
 */
object StatusBarUtils {

    /**
     * Looks up the platform dimension named status_bar_height and returns 0 when that resource id
     * is not found.
     */
    fun getStatusBarHeight(context: Context): Int {
        val resId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resId > 0) context.resources.getDimensionPixelSize(resId) else 0
    }

    /**
     * Lets the page draw under a transparent status bar; needOffsetView is moved down by its
     * height.
     */
    fun setTransparentForImageView(activity: Activity, needOffsetView: View?) {
        val window = activity.window
        // Translucent status is cleared so that the statusBarColor set below takes effect.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar itself.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        // LAYOUT_FULLSCREEN lays the content out from the top of the screen, under the bar.
        // LAYOUT_STABLE keeps the insets steady when the bars change.
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
        if (needOffsetView != null) {
            val params = needOffsetView.layoutParams as? ViewGroup.MarginLayoutParams
            if (params != null) {
                // The height is added to the existing margin rather than set, so calling this
                // twice on the same view moves it down twice.
                params.topMargin += getStatusBarHeight(activity)
                needOffsetView.layoutParams = params
            }
        }
    }

    /**
     * Dark status bar icons, for light pages.
     */
    fun statusBarLightMode(activity: Activity) {
        val decorView = activity.window.decorView
        // The flag is only ORed in, and no function here clears it again.
        decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }

    fun setWindowStatusBarColor(activity: Activity, colorResId: Int) {
        val window = activity.window
        // The window must draw system bar backgrounds for statusBarColor to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, colorResId)
    }
}

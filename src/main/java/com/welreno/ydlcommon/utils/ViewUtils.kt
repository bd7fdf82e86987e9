/*
 * Sets a view's four margins and requests layout, doing nothing when its layout params carry no
 * margins.
 */
package com.welreno.ydlcommon.utils

import android.view.View
import android.view.ViewGroup

object ViewUtils {
    fun setMargins(v: View, l: Int, t: Int, r: Int, b: Int) {
        if (v.layoutParams is ViewGroup.MarginLayoutParams) {
            val p = v.layoutParams as ViewGroup.MarginLayoutParams
            p.setMargins(l, t, r, b)
            v.requestLayout()
        }
    }
}

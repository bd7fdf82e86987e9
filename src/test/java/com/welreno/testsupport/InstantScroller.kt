package com.welreno.testsupport

import android.widget.Scroller
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Scrolls end at once. The pull-to-refresh frame re-posts itself until its Scroller ends, and the paused
 * looper's clock does not move while it idles, so without this its refresh never lets the looper go idle.
 * Installed for every test in robolectric.properties (the home tab and other lists hold that frame).
 */
@Implements(Scroller::class)
class InstantScroller {
    @RealObject
    private lateinit var real: Scroller

    @Implementation
    fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) =
        reflector(ScrollerReflector::class.java, real).startScroll(startX, startY, dx, dy, 0)

    @ForType(Scroller::class)
    interface ScrollerReflector {
        @Direct
        fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int)
    }
}

/*
 * Holds a static helper that slides a view up into its place, starting one view height below it.
 */
package com.welreno.ydlcommon.utils

import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

class AnimUtils {

    companion object {
        /**
         * 从控件下方一个自身高度处向上滑动到控件所在位置
         */
        fun slideToUp(view: View) {
            // Y moves from 1.0 to 0.0 of the view's own height, so a 200 px tall view starts 200
            // px lower while X stays fixed.
            val slide = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f)
            slide.duration = 400
            // Keeps the final position applied after the 400 ms run.
            slide.fillAfter = true
            slide.isFillEnabled = true
            view.startAnimation(slide)

            slide.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }
                override fun onAnimationRepeat(animation: Animation?) {
                }
                override fun onAnimationEnd(animation: Animation?) {
                }
            })
        }

    }

}

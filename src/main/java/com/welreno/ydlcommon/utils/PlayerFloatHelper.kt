/*
 * Keeps one shared floating player view attached to the current page's window and shows or hides
 * it according to music playback. show creates the view on first use. When the context's class
 * differs from the recorded page name, show re-adds the view to that context's WindowManager.
 * showingPageName and wm record where the view is attached. isShow, removeView and onDestroy check
 * that record before touching the window. removeView detaches the view from one page, while
 * onDestroy also releases the view so the next show builds a new one.
 */
package com.welreno.ydlcommon.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PixelFormat
import android.graphics.Point
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.welreno.ydlcommon.player.YDLMusicHelper
import com.welreno.ydlcommon.view.PlayerFloatView

class PlayerFloatHelper {

    companion object {
        private var wm: WindowManager? = null
        @SuppressLint("StaticFieldLeak")
        private var mPlayerFloatView: PlayerFloatView? = null
        private var showingPageName: String? = null

        /**
         * Shows the view when either FM or course playback is active and hides it otherwise, then
         * refreshes the play state on whatever view exists.
         */
        fun showIfPlaying(context: Context) {
            if (YDLMusicHelper.isFMPlaying() || YDLMusicHelper.isCoursePlaying()) {
                show(context)
            } else {
                hide()
            }
            mPlayerFloatView?.updatePlayState()
        }

        fun show(context: Context) {
            if (mPlayerFloatView == null) {
                mPlayerFloatView = PlayerFloatView(context)
            }
            // Re-attaching is skipped when this page class is already recorded, so repeated calls
            // from the same page only update visibility and state.
            if(showingPageName != context::class.qualifiedName){
                mPlayerFloatView?.resetWm(context)
                addFloatToWm(context)
            }
            mPlayerFloatView?.visibility = View.VISIBLE
            mPlayerFloatView?.setPlayingState()
        }


        fun hide() {
            mPlayerFloatView?.visibility = View.GONE
        }

        fun addClickListener(listener: PlayerFloatView.FloatViewPlayListener) {
            mPlayerFloatView?.addFloatClickListener(listener)
        }

        fun removeClickListener(listener: PlayerFloatView.FloatViewPlayListener) {
            mPlayerFloatView?.removeFloatClickListener(listener)
        }

        fun isShow(context: Context): Boolean {
            // Visibility only counts for the page class the view is attached to; after removal the
            // name is empty, so the result is false.
            if (!TextUtils.isEmpty(showingPageName)) {
                if (showingPageName == context::class.qualifiedName) {
                    mPlayerFloatView?.let {
                        return it.visibility == View.VISIBLE
                    }
                }
            }
            return false
        }

        fun removeView(context: Context) {
            if (!TextUtils.isEmpty(showingPageName)) {
                if (showingPageName == context::class.qualifiedName) {
                    mPlayerFloatView?.visibility = View.GONE
                    wm?.removeViewImmediate(mPlayerFloatView)
                    // Clearing the name makes the next show from any page re-add the view.
                    showingPageName = ""
                    wm = null
                }
            }
        }

        fun onDestroy() {
            if (mPlayerFloatView != null) {
                if (!TextUtils.isEmpty(showingPageName)) {
                    wm?.removeViewImmediate(mPlayerFloatView)
                    showingPageName = ""
                }
                mPlayerFloatView?.onDestroy()
                mPlayerFloatView?.removeAllViews()
                mPlayerFloatView = null
            }
        }

        fun setPlayingState() {
            mPlayerFloatView?.setPlayingState()
        }

        fun updatePlayState() {
            mPlayerFloatView?.updatePlayState()
        }
        /**
         * 往窗体里添加view
         */
        private fun addFloatToWm(context: Context) {
            // Detaches the view from the previous page's WindowManager before attaching it to the
            // new context's one.
            if (wm != null && !TextUtils.isEmpty(showingPageName)){
                wm?.removeViewImmediate(mPlayerFloatView)
                wm = null
            }
            wm =  context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            var wmParams = mPlayerFloatView?.wmParams
            wmParams?.type = WindowManager.LayoutParams.TYPE_APPLICATION
            wmParams?.format = PixelFormat.RGBA_8888
            wmParams?.flags =
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE

            wmParams?.gravity = Gravity.LEFT or Gravity.TOP
            val size = Point()
            wm?.defaultDisplay?.getSize(size)
            wmParams?.x = 0
            // Pins the view to the left edge at three quarters of the display height, for example
            // y = 1440 on a display 1920 pixels tall.
            wmParams?.y = size.y * 3 / 4

            wmParams?.width = WindowManager.LayoutParams.WRAP_CONTENT
            wmParams?.height = WindowManager.LayoutParams.WRAP_CONTENT

            wm?.addView(mPlayerFloatView, wmParams)
            showingPageName = context::class.qualifiedName!!
        }
    }

}

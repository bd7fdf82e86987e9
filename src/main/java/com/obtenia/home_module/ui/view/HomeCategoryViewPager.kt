/*
 * A ViewPager that takes every touch for itself and classifies each finished gesture by its angle.
 * On ACTION_UP it compares the down and up points and tells the parent whether it may intercept
 * later touches: it may for mostly vertical swipes and may not for mostly horizontal ones. A lift
 * at exactly the down point counts as a tap, which is reported to the registered
 * OnSingleTouchListener and consumed. All other events go to the normal ViewPager handling.
 */
package com.obtenia.home_module.ui.view

import android.content.Context
import android.graphics.PointF
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent

class HomeCategoryViewPager : ViewPager {

    constructor(context: Context) : super(context) {}

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {}

    /**
     * Because it claims every touch, child views never receive the gesture, so taps are reported
     * through OnSingleTouchListener instead.
     */
    override fun onInterceptTouchEvent(arg0: MotionEvent): Boolean {
        return true
    }

    /**
     * Hold the down and up points of the current gesture, shared between successive onTouchEvent
     * calls.
     */
    private val downP = PointF()
    private val curP = PointF()
    private val upP = PointF()
    private var mOnSingleTouchListener: OnSingleTouchListener? = null

    override fun onTouchEvent(arg0: MotionEvent): Boolean {
        curP.x = arg0.getX()
        curP.y = arg0.getY()
        if (arg0.getAction() == MotionEvent.ACTION_DOWN) {
            downP.x = arg0.getX()
            downP.y = arg0.getY()
        }

        if (arg0.getAction() == MotionEvent.ACTION_MOVE) {

        }
        if (arg0.getAction() == MotionEvent.ACTION_UP) {
            upP.x = arg0.getX()
            upP.y = arg0.getY()
            // Angle from the horizontal: down (0,0) and up (30,40) give a hypotenuse of 50 and
            // asin(0.8), about 53 degrees. Above 45 counts as vertical and lets the parent
            // intercept; 45 or below stops it from intercepting.
            val oX = Math.abs(upP.x - downP.x)
            val oY = Math.abs(upP.y - downP.y)
            // 三角形的斜边长度
            val pX = Math.sqrt((oX * oX + oY * oY).toDouble())
            // 得出用户的滑动角度
            val jiaodu = Math.round(Math.asin(oY / pX) / Math.PI * 180)
            // 垂直方向
            if (upP.y < downP.y && jiaodu > 45) {
                Log.d("onTouchEvent-ACTION_UP", "角度:" + jiaodu + ", 動作:上")
                getParent().requestDisallowInterceptTouchEvent(false)
            } else if (upP.y > downP.y && jiaodu > 45) {
                Log.d("onTouchEvent-ACTION_UP", "角度:" + jiaodu + ", 動作:下")
                getParent().requestDisallowInterceptTouchEvent(false)
                // 水平方向
            } else if (upP.x < downP.x && jiaodu <= 45) {
                Log.d("onTouchEvent-ACTION_UP", "角度:" + jiaodu + ", 動作:左")
                getParent().requestDisallowInterceptTouchEvent(true)
            } else if (upP.x > downP.x && jiaodu <= 45) {
                Log.d("onTouchEvent-ACTION_UP", "角度:" + jiaodu + ", 動作:右")
                getParent().requestDisallowInterceptTouchEvent(true)
            }
            // On ACTION_UP curP equals the up point, so this matches only a lift exactly at the
            // down point. The angle is then NaN and rounds to 0, no direction branch runs, and
            // super never sees the event.
            if (downP.x == curP.x && downP.y == curP.y) {
                onSingleTouch()
                return true
            }
        }
        return super.onTouchEvent(arg0)
    }

    interface OnSingleTouchListener {
        fun onSingleTouch()
    }

    private fun onSingleTouch() {
        if (mOnSingleTouchListener != null) {
            mOnSingleTouchListener!!.onSingleTouch()
        }
    }

    /**
     * Only one listener is kept; a new call replaces the earlier one.
     */
    fun setOnSingleTouchListener(onSingleTouchListener: OnSingleTouchListener) {
        mOnSingleTouchListener = onSingleTouchListener
    }
}

/*
 * Draws a light filled disc with a thin darker outline on only one half, and isLeft picks that
 * half. Both paints are built once in the constructor and reused on every draw call.
 */
package com.jalvitra.welreno.view

import android.annotation.SuppressLint
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import com.welreno.common.tools.RxImageTool

class FeedBackPointDrawable(private val isLeft: Boolean) : Drawable() {

    private var paint: Paint? = null
    private var otherPaint: Paint? = null
    init {
        initArc()
    }

    private fun initArc() {
        paint = Paint()
        paint!!.isAntiAlias = true
        paint!!.color = Color.parseColor("#F0F0F0")
        paint!!.style = Paint.Style.FILL

        otherPaint = Paint()
        otherPaint!!.isAntiAlias = true
        otherPaint!!.color = Color.parseColor("#E0E0E0")
        otherPaint!!.style = Paint.Style.STROKE
        // Half a dp is converted to pixels, so the outline stays equally thin on every screen
        // density.
        otherPaint!!.strokeWidth = RxImageTool.dp2px(0.5f).toFloat()
    }

    @SuppressLint("NewApi")
    override fun draw(canvas: Canvas?) {
        // The radius is exactCenterX, which equals half the width only while bounds.left is 0. For
        // 40x40 bounds at the origin this gives centre (20,20) and radius 20.
        canvas!!.drawCircle(bounds.exactCenterX(), bounds.exactCenterY(), bounds.exactCenterX(), paint);
        // The oval is inset 0.5 px so the half-width stroke stays inside the bounds. A start of
        // -90 with a 180 sweep traces top, right edge, bottom. A start of 90 traces bottom, left
        // edge, top.
        if(isLeft)
            canvas!!.drawArc(0.5f, 0.5f, bounds.exactCenterX() * 2 -0.5f, bounds.exactCenterY() * 2 -0.5f, -90f, 180f, false, otherPaint)
        else
            canvas!!.drawArc(0.5f, 0.5f, bounds.exactCenterX() * 2 -0.5f, bounds.exactCenterY() * 2 -0.5f, 90f, 180f, false, otherPaint)
    }

    override fun setAlpha(alpha: Int) {

    }

    override fun setColorFilter(colorFilter: ColorFilter?) {

    }

    @SuppressLint("WrongConstant")
    override fun getOpacity(): Int {
        return PixelFormat.UNKNOWN
    }
}

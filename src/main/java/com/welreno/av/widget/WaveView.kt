package com.welreno.av.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

/**
 * 等待接听时的水波纹：每隔 speed 毫秒从 initialRadius 放出一圈，duration 毫秒内扩散到边缘并淡出
 */
class WaveView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var duration = 2000L
    private var speed = 500L
    private var initialRadius = 0f
    private var interpolator: Interpolator = LinearInterpolator()
    private val waveStarts = ArrayList<Long>()
    private var lastCreate = 0L
    private var running = false

    init {
        paint.color = Color.WHITE
    }

    fun setDuration(duration: Long) {
        this.duration = duration
    }

    fun setSpeed(speed: Long) {
        this.speed = speed
    }

    fun setStyle(style: Paint.Style) {
        paint.style = style
    }

    fun setColor(color: Int) {
        paint.color = color
    }

    fun setInitialRadius(radius: Float) {
        initialRadius = radius
    }

    fun setInterpolator(interpolator: Interpolator) {
        this.interpolator = interpolator
    }

    fun start() {
        if (!running) {
            running = true
            invalidate()
        }
    }

    fun stop() {
        running = false
        waveStarts.clear()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!running) return
        val now = System.currentTimeMillis()
        if (now - lastCreate >= speed) {
            waveStarts.add(now)
            lastCreate = now
        }
        waveStarts.removeAll { now - it > duration }
        val maxRadius = Math.min(width, height) / 2f
        for (start in waveStarts) {
            val fraction = interpolator.getInterpolation((now - start).toFloat() / duration)
            paint.alpha = ((1 - fraction) * 255).toInt()
            canvas.drawCircle(width / 2f, height / 2f, initialRadius + (maxRadius - initialRadius) * fraction, paint)
        }
        postInvalidateDelayed(speed / 10)
    }
}

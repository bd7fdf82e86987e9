/*
 * Draws an animated pulse on a translucent SurfaceView: four rounded hexagons, each with a
 * circular hole of minRadius cut from its middle, grow outward, turn and fade, with a semi-opaque
 * white ring drawn over them. playTimer schedules drawAnimate on a java.util.Timer thread every
 * periodTime ms. Each frame locks the holder's canvas, clears it, draws the hexagons and the ring,
 * posts the frame and grows presentRadius by one. The draw helpers share the paint, canvas and
 * path fields, so drawPath only works while drawAnimate has stored a locked canvas. stopTimer or
 * surface destruction cancels the timer.
 */
package com.welreno.fm.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathEffect
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View

import com.welreno.common.tools.RxDeviceTool

import java.util.Timer
import java.util.TimerTask

import kotlin.math.cos
import kotlin.math.sin

class FMSurfaceView(context: Context?, attrs: AttributeSet?) : SurfaceView(context, attrs), SurfaceHolder.Callback {

    //底部border圆的半径
    private var minRadius: Float
    //底部圆圈半径
    private var ringRadius: Float
    //底部圆圈宽度
    private var ringWidth: Float
    //当前底部圆半径,画圆是每画一个让presentRadius和presentRadiusChangeNumber相加，每次+ presentRadiusChangeNumber
    private var presentRadius: Float;
    //每次绘制圆圈是当前圆半径的变化数
    private var presentRadiusChangeNumber: Float
    //最大的圆半径
    private var maxRadius: Float
    //相邻圆圈之间的半径差
    private var circleSpace: Float
    //每间隔一圈是否变换转向
    private var clockwise: Boolean
    //圆圈颜色
    private var hintColor: String
    //当前圆圈随着半径逐渐增大而透明度减小，连续减小的比例
    private var percentColorNum: Float
    //圆角弧度该变量
    private var cornerRadius: Float
    //循环间隔时间(ms)
    private var periodTime: Long
    private var mHolder: SurfaceHolder? = null
    private var paint: Paint? = null
    /**
     * Holds the canvas last locked by drawAnimate; drawPath and the ring drawing read it instead
     * of taking a parameter.
     */
    private var canvas: Canvas? = null
    private var path: Path? = null
    private var xfermode: PorterDuffXfermode? = null
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var firstPlay: Boolean = false

    init {
        // Sizes are scaled from the screen width against a base of 375 and then halved; a width of
        // 375 gives minRadius 75 and maxRadius 99, so circleSpace is 24.
        minRadius = (RxDeviceTool.getScreenWidth(context) * 150 / 375 / 2).toFloat()
        ringRadius = (RxDeviceTool.getScreenWidth(context) * 145 / 375 / 2).toFloat()
        ringWidth = (RxDeviceTool.getScreenWidth(context) * 10 / 375 / 2).toFloat()
        presentRadius = minRadius
        presentRadiusChangeNumber = 1.0F
        maxRadius = (RxDeviceTool.getScreenWidth(context) * 198 / 375 / 2).toFloat()

        // Because the spacing equals the growth of one cycle, hexagon k ends a cycle where hexagon
        // k+1 starts the next one, so the reset is not visible as a jump.
        circleSpace = (maxRadius - minRadius)
        clockwise = true
        hintColor = "FFFFFF"
        percentColorNum = 105.0F
        cornerRadius = (RxDeviceTool.getScreenWidth(context) * 150 / 375 / 2).toFloat()
        periodTime = 30
        initPaint()
        initPath()
        mHolder = holder
        mHolder?.addCallback(this)
        setZOrderOnTop(true)// 设置画布背景透明
        mHolder?.setFormat(PixelFormat.TRANSLUCENT)
        xfermode = PorterDuffXfermode(PorterDuff.Mode.XOR)
    }

    /**
     * 初始化路径
     */
    private fun initPath() {
        path = Path()
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        paint = Paint(Color.GRAY)
        paint?.color = Color.WHITE
        paint?.isAntiAlias = true
        paint?.style = Paint.Style.FILL
        paint?.strokeCap = Paint.Cap.ROUND
        // This corner effect is only a starting value; drawPath replaces it for every hexagon it
        // draws.
        paint?.setPathEffect(CornerPathEffect(cornerRadius) as PathEffect?)
    }

    /**
     * 开始播放
     */
    fun playTimer() {
        // Calling playTimer again while a timer exists does nothing, so repeated calls never start
        // a second drawing thread.
        if (timer == null) {
            timer = Timer()
            if(timerTask == null){
                timerTask = object : TimerTask() {
                    override fun run() {
                        drawAnimate()
                    }
                }
            }
            // Runs drawAnimate at once and then every periodTime ms on the Timer's own thread, not
            // the UI thread.
            timer?.schedule(timerTask, 0, periodTime)
        }
    }

    private fun drawAnimate() {
        if (mHolder == null) return
        val mCanvas: Canvas? = mHolder?.lockCanvas()
        canvas = mCanvas
        if (mCanvas != null) {
            // The surface is translucent, so the previous frame is wiped with CLEAR and everything
            // is redrawn from scratch.
            mCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            //设置当前最大半径
            resetPresentRadius()
            // The ring drawn at the end of the previous frame leaves the paint in STROKE style,
            // which must be switched back before filling the hexagons.
            paint?.style = Paint.Style.FILL
            //最内的那个
            drawMinHexagon()
            //中间的一个
            drawMiddleHexagon()
            //中外的一个
            drawMaxHexagon()
            //最外的那个
            drawMMaxHexagon()
            // 最外圈的圆
            if (canvas != null) {
                paint?.strokeWidth = ringWidth + 0.5f
                paint?.style = Paint.Style.STROKE
                paint?.color = Color.parseColor("#D0FFFFFF")
                paint?.setShadowLayer(ringWidth, 1F, 1F, Color.parseColor("#D0FFFFFF"))
                canvas?.drawCircle(
                        (canvas!!.width / 2).toFloat(),
                        (canvas!!.height / 2).toFloat(),
                        ringRadius + 0.5f,
                        paint!!
                )
                // Removes the shadow again so the next frame's hexagons are drawn without it.
                paint?.setShadowLayer(0f, 0F, 0F, Color.WHITE)
            }
            // With a step of 1 and circleSpace 24, one cycle takes 24 frames, about 720 ms at a 30
            // ms period.
            presentRadius += presentRadiusChangeNumber
        }
        try {
            // Any exception from posting is ignored, so that frame is dropped and the next timer
            // tick tries again.
            mHolder?.unlockCanvasAndPost(canvas)
        } catch (e: Exception) {

        }
    }

    /**
     * 绘制圆角六边形
     */
    private fun drawPath(point: Point, pointRadius: Float) {
        this.path = Path()
        // Vertices are computed around the origin and shifted by half the canvas size to centre
        // the hexagon.
        path?.moveTo(point.x + canvas!!.width / 2, point.y + canvas!!.height / 2)
        for (i in 1..5) {
            // Rotates the start point by 60, 120 … 300 degrees with the standard rotation formula,
            // giving the other five corners of a regular hexagon whose circumradius is
            // pointRadius.
            path?.lineTo(
                    (point.x * cos(getRadian(i * 60)) - point.y * sin(getRadian(i * 60))).toFloat() + canvas!!.width / 2,
                    (point.x * sin(getRadian(i * 60)) + point.y * cos(getRadian(i * 60))).toFloat() + canvas!!.height / 2
            )
        }
        path?.close()
        // Together with EVEN_ODD filling, this circle is left unfilled, so each hexagon has a hole
        // of minRadius in its middle.
        path?.addCircle((canvas!!.width / 2).toFloat(), (canvas!!.height / 2).toFloat(), minRadius, Path.Direction.CCW)
        path?.fillType = Path.FillType.EVEN_ODD
        // The apothem, pointRadius times √3/2; at pointRadius 75 it is about 65, below minRadius,
        // so that hexagon is skipped until pointRadius passes about 86.6.
        val radius = (pointRadius * 1.7320508075689 / 2).toFloat()
        if (radius > minRadius) {
            if (radius - minRadius < 50) {
                // Corners sharpen as the hexagon grows: an apothem of 80 with minRadius 75 and
                // cornerRadius 75 gives a corner radius of 65.
                paint?.setPathEffect(CornerPathEffect(cornerRadius - (radius - minRadius) * 2) as PathEffect?)
            } else {
                paint?.setPathEffect(CornerPathEffect(cornerRadius - 100) as PathEffect?)
            }
            canvas?.drawPath(path!!, paint!!)
        }
    }

    /**
     * Rotates point about the origin by angle degrees.
     */
    private fun getRotatePoint(point: Point, angle: Int): Point {
        return Point(
                (point.x * cos(getRadian(angle)) - point.y * sin(getRadian(angle))).toFloat(),
                (point.x * sin(getRadian(angle)) + point.y * cos(getRadian(angle))).toFloat()
        )
    }

    /**
     * 绘制最内的六边形
     */
    private fun drawMinHexagon() {
        // The turn angle equals the growth past minRadius in whole degrees, so pointRadius 80.5
        // turns by 5 degrees.
        var pointRadius = presentRadius
        // 更新颜色百分比
        var result = getColorPercent(pointRadius)
        // toHexString gives one digit for values below 16, so "a" becomes "0a" to keep a two-digit
        // alpha.
        if (result.length != 2){
            result = "0" + result[0]
        }
        paint?.color =  Color.parseColor("#$result$hintColor")
        // The colour is set before this check, so it still changes even when no canvas is held.
        if (canvas == null) return
        if (clockwise){
            drawPath(getRotatePoint(Point(0F, pointRadius), (pointRadius - minRadius).toInt()), pointRadius)
        }else{
            drawPath(getRotatePoint(Point(0F, pointRadius), -(pointRadius - minRadius).toInt()), pointRadius)
        }
    }

    //中间的那个
    private fun drawMiddleHexagon() {
        // Neighbouring hexagons turn in opposite directions; the sign pattern here is the reverse
        // of the innermost one.
        var pointRadius =  presentRadius + circleSpace
        // 更新颜色百分比
        var result = getColorPercent(pointRadius)
        if (result.length != 2){
            result = "0" + result[0]
        }
        paint?.color =  Color.parseColor("#$result$hintColor")
        if (canvas == null) return
        if (clockwise){
            drawPath(getRotatePoint(Point(0F, pointRadius), -(pointRadius - minRadius).toInt()), pointRadius)
        }else{
            drawPath(getRotatePoint(Point(0F, pointRadius), (pointRadius - minRadius).toInt()), pointRadius)
        }
    }

    //中外的一个
    private fun drawMaxHexagon() {
        var pointRadius = presentRadius + 2 * circleSpace
        // 更新颜色百分比
        var result = getColorPercent(pointRadius)
        if (result.length != 2){
            result = "0" + result[0]
        }
        paint?.color =  Color.parseColor("#$result$hintColor")
        if (canvas == null) return
        if (clockwise){
            drawPath(getRotatePoint(Point(0F, pointRadius), (pointRadius - minRadius).toInt()), pointRadius)
        }else{
            drawPath(getRotatePoint(Point(0F, pointRadius), -(pointRadius - minRadius).toInt()), pointRadius)
        }
    }

    //外的那个
    private fun drawMMaxHexagon() {
        var pointRadius = presentRadius + 3 * circleSpace
        // 更新颜色百分比
        var result = getColorPercent(pointRadius)
        if (result.length != 2){
            result = "0" + result[0]
        }
        paint?.color =  Color.parseColor("#$result$hintColor")
        if (canvas == null) return
        if (clockwise){
            drawPath(getRotatePoint(Point(0F, pointRadius), -(pointRadius - minRadius).toInt()), pointRadius)
        }else{
            drawPath(getRotatePoint(Point(0F, pointRadius), (pointRadius - minRadius).toInt()), pointRadius)
        }
    }

    /**
     * 颜色随着半径扩大而缓慢透明度变高
     */
    private fun getColorPercent(presentRadius: Float): String {
        // Alpha falls linearly from percentColorNum at minRadius to 0 at maxRadius + 3 *
        // circleSpace; with 75, 99 and 24 that span is 96, so r = 75 gives 105 ("69") and r = 123
        // gives 52 ("34").
        return Integer.toHexString(((1 - (presentRadius - minRadius) / (maxRadius + 3 * circleSpace - minRadius)) * percentColorNum).toInt())
    }

    /**
     * 重置半径，每当达到最大时，重置为最小的半径
     */
    private fun resetPresentRadius() {
        // Flipping the direction on reset keeps each hexagon's angle continuous with the one it
        // replaces, because the hexagons alternate signs.
        if (presentRadius >= this.maxRadius) {
            presentRadius = minRadius
            clockwise = !clockwise; // 设置下次绘制逆向
            firstPlay = true
        }
    }

    /**
     * 关闭播放
     */
    fun stopTimer() {
        releaseResource()
    }

    /**
     * 释放资源
     */
    private fun releaseResource() {
        // Both the timer and its task are cleared, so a later playTimer builds a fresh pair.
        if (timer != null) {
            timer?.cancel()
            timerTask?.cancel()
            timerTask = null
            timer = null
        }
    }

    private fun getRadian(angle: Int): Double {
        // Converts whole degrees to radians for cos and sin.
        return (Math.PI / 180) * angle
    }

    override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder?) {
        // Stops the timer thread so it no longer draws on a destroyed surface.
        releaseResource()
        setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }

    override fun surfaceCreated(holder: SurfaceHolder?) {
        // Draws a single frame when the surface appears; continuous animation still needs
        // playTimer.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paint)
        // 开始播放
        drawAnimate()
    }

    class Point(val x: Float, val y: Float)
}

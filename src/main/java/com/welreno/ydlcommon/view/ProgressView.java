/*
 * Draws a ring whose sweep follows a percentage, with an optional label centered in the view. init
 * reads the styled attributes once and builds the two paints. onMeasure, through measure_wh,
 * stores the final width and height, and setTextLocation later uses them to center the label, so a
 * measure pass has to happen before a draw with text enabled. setProgress turns a percentage into
 * both the label string and a value in degrees, then invalidates. onDraw repaints the arc, and the
 * label too once setIsDrawText(true) has been called.
 */
package com.welreno.ydlcommon.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.ydlcommon.R;

/**
 * 自定义圆形进度条
 */
public class ProgressView extends View {
    /**
     * When a patch object is set here, each guarded method below hands its boxed arguments to
     * PatchProxy and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private TextPaint mTextPaint;
    private Paint mProgressPaint;

    private float textSize; // 字体大小
    private int textColor; // 字体颜色
    private float progressWidth; // 进度条宽度
    private int progressColor; // 进度条颜色
    private int progressBackColor = Color.WHITE; // 进度条背景颜色

    /**
     * Holds degrees, not percent: setProgress stores percent times 3.6, so 100 maps to 360. Before
     * any setProgress call, this starting value gives onDraw a sweep of -359 degrees.
     */
    private float progress = 1f; // 进度
    private String textContent = "0%"; // 显示的文字

    /**
     * Written only by measure_wh, so both stay 0 until the first measure pass.
     */
    private float viewWidth; // 控件宽度
    private float viewHeight; // 控件高度

    private float textX; // 文字起点x
    private float textY; // 文字起点y


    /**
     * Reused by setTextLocation for the text bounds, so no Rect is allocated per draw.
     */
    private Rect rect;
    private Paint.FontMetrics fm;
    private boolean isDrawText = false;


    public ProgressView(Context context) {
        super(context);
        init(null, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs, defStyleAttr);
    }

    /**
     * 初始化
     *
     * @param attrs
     */
    private void init(AttributeSet attrs, int defStyleAttr) {
        if (PatchProxy.isSupport(new Object[]{attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 13721, new Class[]{AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, 13721, new Class[]{AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        //通过styleable获取自定义属性中的TypedArray
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ProgressView, defStyleAttr, 0);
        // Fallbacks apply when an attribute is missing from the XML or style: progressWidth falls
        // back to 20 raw pixels, while textSize is 20sp converted with the display metrics, e.g.
        // 40 px at a scaled density of 2.
        this.progressColor = typedArray.getColor(R.styleable.ProgressView_progressColor, 0xFF00FF00);
        this.progressBackColor = typedArray.getColor(R.styleable.ProgressView_progressBackColor, Color.WHITE);
        this.progressWidth = typedArray.getDimensionPixelSize(R.styleable.ProgressView_progressWidth, 20);
        this.textSize = typedArray.getDimensionPixelSize(R.styleable.ProgressView_textSize, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics()));
        this.textColor = typedArray.getColor(R.styleable.ProgressView_textColor, Color.BLACK);

        //初始化画笔工具
        this.mTextPaint = new TextPaint();
        mTextPaint.setAntiAlias(true); // 开启抗锯齿
        mTextPaint.setColor(textColor); // 字体颜色
        mTextPaint.setTextSize(textSize); // 字体大小
        mTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setTextAlign(Paint.Align.LEFT);

        // 测量文字所占的尺寸
        rect = new Rect(); //这里不需要考虑上下左右，只要测量宽和高就ok了

        // 初始化进度条
        this.mProgressPaint = new Paint();
        mProgressPaint.setAntiAlias(true); // 开启抗锯齿
        mProgressPaint.setStyle(Paint.Style.STROKE); // 只描边，不填充
        // The stroke is centered on the radius computed in onDraw, so half of progressWidth lies
        // outside that radius.
        mProgressPaint.setStrokeWidth(progressWidth); // 设置描边的宽度
        mProgressPaint.setColor(progressBackColor); // 设置描边的颜色
    }

    /**
     * 自定义View绘制
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, 13722, new Class[]{Canvas.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{canvas}, this, changeQuickRedirect, false, 13722, new Class[]{Canvas.class}, Void.TYPE);
            return;
        }
        super.onDraw(canvas);
        // The label position is recomputed on every draw because textContent changes with each
        // setProgress. The text is drawn before the arc, so the ring paints over any part of the
        // label it overlaps.
        if (this.isDrawText) {
            // 计算出文字绘制的起点x，y坐标
            setTextLocation();
            canvas.drawText(textContent, textX, textY, mTextPaint);
        }


        // Both the x and the y of the center come from the width, so the ring is centered
        // vertically only when the view is square, as with the 300 by 300 fallback from
        // measure_wh.
        int centerXY = getWidth() / 2; // 获取圆心的x坐标
        // Example: width 300, paddingLeft 0 and progressWidth 20 give center 150, radius 130 and
        // bounds 20..280. The 20 px stroke then spans 120 to 140 from the center, leaving 10 px to
        // the edge.
        float radius = centerXY - getPaddingLeft() - progressWidth; // 圆环的半径
        RectF rectF = new RectF(centerXY - radius, centerXY - radius, centerXY + radius, centerXY + radius);// 用于定义的圆弧的形状和大小的界限
        // The arc starts at the top (-90 degrees) and sweeps progress - 360 degrees. A negative
        // sweep runs counterclockwise, so at 25% (progress 90) it covers 270 degrees from 12
        // o'clock round to 3 o'clock. At 100% the sweep is 0.
        canvas.drawArc(rectF, -90, progress - 360, false, mProgressPaint);//根据进度画圆弧
    }


    /**
     * 计算出文字绘制的起点x，y坐标
     */
    private void setTextLocation() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13723, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13723, new Class[0], Void.TYPE);
            return;
        }
        // Font metrics are fetched again on each call. Of the text bounds, only the width is used
        // below.
        fm = mTextPaint.getFontMetrics();
// 计算baseline
        mTextPaint.getTextBounds(textContent, 0, textContent.length(), rect);
// 基线相对文字中心的偏移
        float headFloatHeight =
                (fm.descent - fm.ascent) / 2 - fm.descent;
// 控件高度的一半
        float layoutHalfHeight = viewHeight / 2;
// 获取文字的宽度
        float textWidth = rect.width();

        // Half the font's full height minus the descent is how far the baseline sits below the
        // glyph box's center. Example: ascent -20 and descent 5 give 12.5 - 5 = 7.5, so in a 300
        // px tall view the baseline lands at y 157.5.
        float y = layoutHalfHeight + headFloatHeight;
        // With left alignment set in init, starting half the bounds width left of viewWidth/2
        // centers the label horizontally.
        float x = viewWidth / 2 - textWidth / 2;
        this.textX = x;
        this.textY = y;
    }

    /**
     * 测量
     *
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.isSupport(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 13724, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(widthMeasureSpec), new Integer(heightMeasureSpec)}, this, changeQuickRedirect, false, 13724, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        // super records a provisional size, which setMeasuredDimension below replaces.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 测量控件最终的宽高
        int measuredWidth = measure_wh(widthMeasureSpec, 0);
        int measuredHeight = measure_wh(heightMeasureSpec, 1);

        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    /**
     * 拿到最终控件的宽/高
     *
     * @param measureSpec
     * @param type        0:width
     * @return 实际宽度
     */
    private int measure_wh(int measureSpec, int type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(measureSpec), new Integer(type)}, this, changeQuickRedirect, false, 13725, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(measureSpec), new Integer(type)}, this, changeQuickRedirect, false, 13725, new Class[]{Integer.TYPE, Integer.TYPE}, Integer.TYPE)).intValue();
        }
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = -1;
        // EXACTLY uses the given size. AT_MOST and UNSPECIFIED both become 300 px, and the size
        // limit passed in is not consulted.
        if (mode == MeasureSpec.EXACTLY) {
            result = size;
        } else { // AT_MOST或者UNSPECIFIED
            result = 300;
        } // AT_MOST模式时获取的size为parent的剩余空间（去除margin和padding），即最大可用空间
        // type 0 writes viewWidth and any other value writes viewHeight. setTextLocation reads
        // these stored values.
        if (type == 0) {
            viewWidth = result;
        } else {
            viewHeight = result;
        }
        return result;
    }

    /**
     * 设置最新的进度
     *
     * @param newProg 这里以百分比形式传值
     */
    public void setProgress(float newProg) {
        if (PatchProxy.isSupport(new Object[]{new Float(newProg)}, this, changeQuickRedirect, false, 13726, new Class[]{Float.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Float(newProg)}, this, changeQuickRedirect, false, 13726, new Class[]{Float.TYPE}, Void.TYPE);
            return;
        }
        // The negated test also rejects NaN, because NaN <= 100 is false; values below 0 pass
        // through. Example: 25 gives the label "25.0%", since a float concatenates with its
        // decimal part, and a progress of 90.
        if (!(newProg <= 100)) return;
        textContent = newProg + "%";
        progress = (float) (newProg * 3.6);
        invalidate();
    }

    /**
     * Takes effect on the next draw; nothing is invalidated here.
     */
    public void setIsDrawText(boolean isDrawText) {
        this.isDrawText = isDrawText;
    }

}

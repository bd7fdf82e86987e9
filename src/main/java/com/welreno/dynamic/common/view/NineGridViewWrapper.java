/*
 * An ImageView for one cell of an image grid that, once a positive count of extra images is set,
 * paints a translucent rounded strip across the top right of the cell and writes a total-count
 * label in it. The constructor converts the default text size from sp to px and builds both paints
 * once. Each setter updates its field and the matching paint, then calls invalidate so onDraw
 * redraws with the new values. Pressing darkens the drawable with a multiply filter, and release
 * or cancel clears it. Each overridden method first asks PatchProxy and returns early when it
 * reports the call as supported.
 */
package com.welreno.dynamic.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 九宫格 wrapper
 * 最后一项
 *
 */
public class NineGridViewWrapper extends ImageView {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class, so it is shared by all
     * instances.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 更多 图片数量
     */
    private int moreNum = 0;

    /**
     * mask color
     */
    private int maskColor = 0x88000000;

    /**
     * 字体大小
     */
    private float textSize = 12;
    /**
     * 字体色 default is white
     */
    private int textColor = 0xffffffff;


    /**
     * Badge text. Only setMoreNum builds it, and it sets moreNum in the same call, so the label
     * drawn in onDraw matches the last count set.
     */
    private String msg = "";

    /**
     * Draws the label. Its size and color come from textSize and textColor.
     */
    private TextPaint textPaint;
    /**
     * Fills the mask strip with maskColor.
     */
    private Paint mPaint;

    /**
     * Reused on the pre-21 drawing path so onDraw does not allocate a rectangle on every frame.
     */
    private RectF mRectF = new RectF();

    public NineGridViewWrapper(Context context) {
        this(context, null);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NineGridViewWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //sp -> px (Scaled Pixels)
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, getContext().getResources().getDisplayMetrics());
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);

        mPaint = new Paint();
        mPaint.setColor(maskColor);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // When PatchProxy reports the call as supported, the patched handling replaces this whole
        // body, including the image draw.
        if (PatchProxy.proxy(new Object[]{canvas}, this, changeQuickRedirect, false, 6443, new Class[]{Canvas.class}, Void.TYPE).isSupported) {
            return;
        }

        // The image is drawn first so the strip and label paint over it.
        super.onDraw(canvas);
        //绘制更多的效果
        if (moreNum > 0) {
            // API 21 added the float-coordinate drawRoundRect overload. Older versions need the
            // RectF form below.
            if (Build.VERSION.SDK_INT >= 21) {
                //draw top right corner
                canvas.drawRoundRect(getWidth() / 2, 0, getRight(), getHeight() / 4, 20, 20, mPaint);
            } else {
                // Integer division sets the strip bounds. A 300x200 view gives left 150, top 0 and
                // bottom 50, with corner radius 20 px.
                mRectF.left = getWidth() / 2;
                mRectF.top = 0;
                mRectF.bottom = getHeight() / 4;
                mRectF.right = getRight();
                canvas.drawRoundRect(mRectF, 20, 20, mPaint);
            }


            // Centers the text on the strip's midline at height/8. Ascent is negative and descent
            // positive, so subtracting their half-sum moves the baseline down by half the glyph
            // height. For a height of 200, the midline is 25.
            float textY = getHeight() / 8 - (textPaint.ascent() + textPaint.descent()) / 2;
            // The label starts 10 px to the right of the strip's left edge.
            canvas.drawText(msg, getWidth() / 2 + 10, textY, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // If supported, the patched boolean result is returned and no tint is applied.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 6444, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: //按下
                Drawable drawable = getDrawable();
                if (drawable != null) {
                    // Multiply by 0xff888888 scales each color channel by 136/255, about 53%,
                    // giving the pressed look without swapping the image.
                    drawable.setColorFilter(0xff888888, PorterDuff.Mode.MULTIPLY);
                    // Schedules the redraw for the next animation frame so the tint change
                    // appears.
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                break;
            case MotionEvent.ACTION_UP: //抬起
            // UP and CANCEL share the clearing path, so the tint is removed even when the gesture
            // is taken away.
            case MotionEvent.ACTION_CANCEL: //离开
                Drawable drawableUp = getDrawable();
                if (drawableUp != null) {
                    drawableUp.clearColorFilter();
                    ViewCompat.postInvalidateOnAnimation(this);
                }
                break;

        }
        // The tint does not consume events. The release path needs later events to arrive, and for
        // a DOWN that depends on super.onTouchEvent returning true, as it does when the view is
        // clickable.
        return super.onTouchEvent(event);
    }

    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6445, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        super.onDetachedFromWindow();
        // Drops the drawable on detach. A reattached view shows no image until one is set again.
        setImageDrawable(null);
    }

    public int getMoreNum() {
        return moreNum;
    }

    public void setMoreNum(int moreNum) {
        if (PatchProxy.proxy(new Object[]{new Integer(moreNum)}, this, changeQuickRedirect, false, 6446, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        this.moreNum = moreNum;
        // The label counts moreNum plus 3. For example, setMoreNum(2) gives "共5张".
        msg = "共" + (moreNum + 3) + "张";
        this.invalidate();
    }

    public int getMaskColor() {
        return maskColor;
    }

    public void setMaskColor(int maskColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(maskColor)}, this, changeQuickRedirect, false, 6447, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        this.maskColor = maskColor;
        // The paint must be updated as well as the field, because onDraw reads only the paint.
        mPaint.setColor(maskColor);
        this.invalidate();
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        if (PatchProxy.proxy(new Object[]{new Float(textSize)}, this, changeQuickRedirect, false, 6448, new Class[]{Float.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        this.textSize = textSize;
        // The value is applied as pixels as given, unlike the constructor default, which is
        // converted from sp.
        textPaint.setTextSize(textSize);
        this.invalidate();
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        if (PatchProxy.proxy(new Object[]{new Integer(textColor)}, this, changeQuickRedirect, false, 6449, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }

        this.textColor = textColor;
        // onDraw reads the color from textPaint, so the paint is kept in step with the field.
        textPaint.setColor(textColor);
        this.invalidate();
    }
}

/*
 * Draws a 3x3 grid of dots and fills those whose digit appears in the path string. setPath stores
 * the string and asks for a redraw, and onDraw recomputes every size from the current view size on
 * each pass.
 */
package com.welreno.ydlcommon.view.shoushi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A small 3x3 preview of a pattern: the dots named in the path ("1".."9") are filled.
 */
public class LockIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String path;

    public LockIndicator(Context context) {
        super(context);
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LockIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The pattern to show; null or empty shows all dots empty. */
    public void setPath(String path) {
        this.path = path;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid is sized by the shorter side and anchored at the top left; a 90x120 view gives
        // cell 30, radius 7.5 and stroke 1.875.
        float cell = Math.min(getWidth(), getHeight()) / 3f;
        float r = cell / 4f;
        paint.setStrokeWidth(Math.max(1f, r / 4f));
        for (int i = 0; i < 9; i++) {
            float x = cell * (i % 3) + cell / 2f;
            float y = cell * (i / 3) + cell / 2f;
            // Dot i stands for digit '1'+i at column i%3, row i/3, so i=5 is '6' at middle right;
            // order and repeats in the path do not matter.
            boolean on = path != null && path.indexOf((char) ('1' + i)) >= 0;
            paint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(on ? 0xFF26B1A1 : 0xFFCCCCCC);
            canvas.drawCircle(x, y, r, paint);
        }
    }
}

/*
 * An ImageSpan that adds a third vertical alignment, ALIGN_FONTCENTER, to ImageSpan's bottom and
 * baseline modes. draw picks its vertical offset from mVerticalAlignment, while getSize rewrites
 * the line metrics so the line's ascent and descent span the drawable's height, whichever
 * alignment was chosen. Both read the drawable's bounds, from which the width and height are
 * taken.
 */
package com.welreno.ydlcommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class CustomImageSpan extends ImageSpan {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The value 2 follows ALIGN_BOTTOM (0) and ALIGN_BASELINE (1) from DynamicDrawableSpan and is
     * passed as verticalAlignment; the field is not final, so reassigning it changes which value
     * draw treats as centred.
     */
    public static int ALIGN_FONTCENTER = 2;

    public CustomImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public CustomImageSpan(Context context, int resourceId, int verticalAlignment) {
        super(context, resourceId, verticalAlignment);
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // When PatchProxy reports the call as supported, drawing is left to it.
        if (PatchProxy.proxy(new Object[]{canvas, text, new Integer(start), new Integer(end), new Float(x), new Integer(top), new Integer(y), new Integer(bottom), paint}, this, changeQuickRedirect, false, 13603, new Class[]{Canvas.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, Paint.class}, Void.TYPE).isSupported) {
            return;
        }
        Drawable b = getDrawable();
        canvas.save();
        Paint.FontMetricsInt fontMetricsInt = paint.getFontMetricsInt();
        // In the default bottom mode the image's bottom sits on the line bottom; baseline mode
        // lifts it by descent; font-centre mode replaces the value with the midpoint of ascent and
        // descent minus half the image height.
        int transY = bottom - b.getBounds().bottom;
        if (mVerticalAlignment == ALIGN_BASELINE) {
            transY -= fontMetricsInt.descent;
        } else if (mVerticalAlignment == ALIGN_FONTCENTER) {
            transY = (y + fontMetricsInt.descent + y + fontMetricsInt.ascent) / 2 - b.getBounds().bottom / 2;
        }
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end,
                       Paint.FontMetricsInt fm) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{paint, text, new Integer(start), new Integer(end), fm}, this, changeQuickRedirect, false, 13604, new Class[]{Paint.class, CharSequence.class, Integer.TYPE, Integer.TYPE, Paint.FontMetricsInt.class}, Integer.TYPE);
        if (proxyResult.isSupported) {
            return (int) proxyResult.result;
        }
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();


        // fm is null when the caller only needs the width, and then the metrics are left alone.
        if (fm != null) {

            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();

            int fontHeight = fmPaint.bottom - fmPaint.top;

            int drHeight = rect.bottom - rect.top;


            // With font top -40 and bottom 10 the font height is 50; with a 40px drawable, top is
            // 20-12=8 and bottom is 20+12=32, so ascent -32 and descent 8 span exactly 40px,
            // putting the image centre 12px (fontHeight/4) above the baseline.
            int top = drHeight / 2 - fontHeight / 4;

            int bottom = drHeight / 2 + fontHeight / 4;


            fm.ascent = -bottom;

            fm.top = -bottom;

            fm.bottom = top;

            fm.descent = top;

        }


        // The width is bounds.right, which equals the drawable width when its bounds start at 0.
        return rect.right;

    }
}

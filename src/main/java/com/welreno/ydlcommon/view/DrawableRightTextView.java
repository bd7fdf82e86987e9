package com.welreno.ydlcommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A TextView that keeps its text and its right drawable together in the middle when its gravity is
 * centred horizontally (a plain TextView puts the drawable at the far right edge).
 */
public class DrawableRightTextView extends AppCompatTextView {

    public DrawableRightTextView(Context context) {
        super(context);
    }

    public DrawableRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableRightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable right = getCompoundDrawables()[2];
        boolean centred = (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL;
        if (right != null && centred) {
            // The text is already centred in the room left of the drawable; the drawable is moved
            // from the right edge to just after the text.
            int w = right.getIntrinsicWidth() > 0 ? right.getIntrinsicWidth() : right.getBounds().width();
            int h = right.getIntrinsicHeight() > 0 ? right.getIntrinsicHeight() : right.getBounds().height();
            float textWidth = getText() == null ? 0 : getPaint().measureText(getText().toString());
            float free = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - getCompoundDrawablePadding() - w;
            int dx = free > 0 ? -(int) (free / 2f) : 0;
            right.setBounds(dx, 0, dx + w, h);
        }
        super.onDraw(canvas);
    }
}

package com.welreno.ydlcommon.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * A button-like text view with rounded corners; its fill colour is set with {@link #setBg(int)}.
 */
public class RoundCornerButton extends AppCompatTextView {

    private final GradientDrawable shape = new GradientDrawable();

    public RoundCornerButton(Context context) {
        this(context, null);
    }

    public RoundCornerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCornerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Drawable background = getBackground();
        shape.setColor(background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0xFFFF7A45);
        shape.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setBackground(shape);
        setGravity(Gravity.CENTER);
        setClickable(true);
    }

    public void setBg(int color) {
        shape.setColor(color);
        invalidate();
    }

    public void enableButton() {
        setEnabled(true);
        setAlpha(1f);
    }

    public void disableButton() {
        setEnabled(false);
        setAlpha(0.5f);
    }
}

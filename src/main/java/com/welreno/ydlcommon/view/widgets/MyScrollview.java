/*
 * Forwards every scroll position change of this ScrollView, after the superclass has handled it,
 * to the one listener set through setScrollViewListener, passing itself with the new and old
 * offsets.
 */
package com.welreno.ydlcommon.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A ScrollView that reports its scroll position changes to a ScrollViewListener.
 */
public class MyScrollview extends ScrollView {

    public interface ScrollViewListener {
        /**
         * x and y are the new scroll offsets, oldx and oldy the previous ones, in pixels.
         */
        void onScrollChanged(MyScrollview scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Null means changes are not reported; setting a new listener replaces the old one.
     */
    private ScrollViewListener scrollViewListener;

    public MyScrollview(Context context) {
        super(context);
    }

    public MyScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setScrollViewListener(ScrollViewListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}

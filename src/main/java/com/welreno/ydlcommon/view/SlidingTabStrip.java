/*
 * Draws the selected-tab indicator and the tab dividers on top of a LinearLayout of tab views. Its
 * owner reports the pager's position and scroll fraction through onViewPagerPageChanged. onDraw
 * then slides the indicator's edges between the selected tab and the next one. Colours come from a
 * custom colorizer when one is set, else from the built-in one, which the colour setters edit and
 * switch back to.
 */
package com.welreno.ydlcommon.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The row of tab views inside {@link SlidingTabLayout}; draws the indicator under the selected tab,
 * sliding with the pager, and a divider between tabs.
 */
class SlidingTabStrip extends LinearLayout {

    private static final int DEFAULT_INDICATOR_COLOR = 0xFF33B5E5;

    private final Paint indicatorPaint = new Paint();
    private final Paint dividerPaint = new Paint();
    /**
     * Indicator height, 3dp in pixels, drawn flush with the bottom edge.
     */
    private final int indicatorThickness;
    private float indicatorZoom = 1f;
    private int selectedPosition;
    private float selectionOffset;
    private SlidingTabLayout.TabColorizer customTabColorizer;
    private final SimpleTabColorizer defaultTabColorizer = new SimpleTabColorizer();

    SlidingTabStrip(Context context) {
        super(context);
        // LinearLayout skips onDraw by default; without this the indicator and dividers would
        // never be drawn.
        setWillNotDraw(false);
        float density = getResources().getDisplayMetrics().density;
        indicatorThickness = (int) (3 * density);
        dividerPaint.setStrokeWidth(density);
        defaultTabColorizer.setIndicatorColors(DEFAULT_INDICATOR_COLOR);
        // Dividers start fully transparent, so none show until setDividerColors is called.
        defaultTabColorizer.setDividerColors(0x00000000);
    }

    void setCustomTabColorizer(SlidingTabLayout.TabColorizer customTabColorizer) {
        this.customTabColorizer = customTabColorizer;
        invalidate();
    }

    void setSelectedIndicatorColors(int... colors) {
        // Dropping the custom colorizer makes these colours the ones used.
        customTabColorizer = null;
        defaultTabColorizer.setIndicatorColors(colors);
        invalidate();
    }

    void setDividerColors(int... colors) {
        customTabColorizer = null;
        defaultTabColorizer.setDividerColors(colors);
        invalidate();
    }

    /** The indicator is drawn this fraction of the tab's width wide, centred under it. */
    void setSelectedIndicatorThicknessZoom(float zoom) {
        indicatorZoom = zoom;
        invalidate();
    }

    void onViewPagerPageChanged(int position, float positionOffset) {
        selectedPosition = position;
        selectionOffset = positionOffset;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int childCount = getChildCount();
        SlidingTabLayout.TabColorizer colorizer = customTabColorizer != null ? customTabColorizer : defaultTabColorizer;
        if (childCount > 0 && selectedPosition < childCount) {
            View selected = getChildAt(selectedPosition);
            float left = selected.getLeft();
            float right = selected.getRight();
            int color = colorizer.getIndicatorColor(selectedPosition);
            // Mid-scroll the edges blend linearly toward the next tab: with tab 0 at 0..100 and
            // tab 1 at 100..250, offset 0.4 gives 40..160.
            if (selectionOffset > 0f && selectedPosition < childCount - 1) {
                View next = getChildAt(selectedPosition + 1);
                left = selectionOffset * next.getLeft() + (1f - selectionOffset) * left;
                right = selectionOffset * next.getRight() + (1f - selectionOffset) * right;
            }
            // Trims both sides equally by the zoom: width 120 at zoom 0.5 gives an inset of 30; a
            // zoom above 1 makes the inset negative and the bar wider than the tab.
            float inset = (right - left) * (1f - indicatorZoom) / 2f;
            indicatorPaint.setColor(color);
            canvas.drawRect(left + inset, height - indicatorThickness, right - inset, height, indicatorPaint);
        }
        // One divider at each tab's right edge except the last, spanning the middle half of the
        // height.
        for (int i = 0; i < childCount - 1; i++) {
            View child = getChildAt(i);
            dividerPaint.setColor(colorizer.getDividerColor(i));
            canvas.drawLine(child.getRight(), height / 4f, child.getRight(), height * 3 / 4f, dividerPaint);
        }
    }

    private static class SimpleTabColorizer implements SlidingTabLayout.TabColorizer {
        private int[] indicatorColors;
        private int[] dividerColors;

        @Override
        public int getIndicatorColor(int position) {
            // Colours cycle with the position: with three colours, position 4 uses index 1.
            return indicatorColors[position % indicatorColors.length];
        }

        @Override
        public int getDividerColor(int position) {
            return dividerColors[position % dividerColors.length];
        }

        void setIndicatorColors(int... colors) {
            indicatorColors = colors;
        }

        void setDividerColors(int... colors) {
            dividerColors = colors;
        }
    }
}

/*
 * Builds two fixed-size text tabs in a centred row and a thin grey line along the bottom, all in
 * code. selectIndex picks the highlighted tab. Each setter that changes it, a normal background or
 * the normal text colour calls refresh, which rebuilds the colours and backgrounds of both tabs
 * from the current fields. A tap goes through setSelectIndex before the listener is told, so
 * getSelectIndex already returns the tapped index inside the callback.
 */
package com.welreno.ydlcommon.view.widgets;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Two side-by-side tabs (left and right half of a rounded segment) over a bottom line. The selected
 * tab is filled blue with white text; the other shows its normal background and text colour. A tap
 * selects the tab and tells selectTabClickListener its index (0 left, 1 right).
 */
public class TopTabSelectLayout extends FrameLayout {

    public interface OnSelectTabClickListener {
        void onReturnClickListener();

        void selectTabClickListener(int index);
    }

    private static final int SELECTED_COLOR = 0xFF3A97FF;

    /**
     * Index 0 is the left tab and 1 the right one, in each array here.
     */
    private final TextView[] tabs = new TextView[2];
    /**
     * 0 means no resource, and refresh then draws a generated rounded shape instead.
     */
    private final int[] normalBgRes = new int[2];
    private final View line;
    private int normalTextColor = 0xFF3A97FF;
    /**
     * Starts at 0, so the left tab is selected until set otherwise.
     */
    private int selectIndex;
    private OnSelectTabClickListener listener;

    public TopTabSelectLayout(Context context) {
        this(context, null);
    }

    public TopTabSelectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < 2; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setSingleLine(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelectIndex(index);
                    if (listener != null) {
                        listener.selectTabClickListener(index);
                    }
                }
            });
            // Each tab is 120dp by 30dp; at density 2 that is 240x60px.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) (120 * density), (int) (30 * density));
            row.addView(tab, lp);
            tabs[i] = tab;
        }
        addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        line = new View(context);
        line.setBackgroundColor(0xFFE5E5E5);
        // The line is 0.5dp but at least 1px; at density 1 the 0.5 would cut to 0.
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density)), Gravity.BOTTOM));
        refresh();
    }

    public void setOnSelectTabClickListener(OnSelectTabClickListener listener) {
        this.listener = listener;
    }

    public void setButtonTitle(String left, String right) {
        tabs[0].setText(left);
        tabs[1].setText(right);
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    /**
     * No range check: a value other than 0 or 1 leaves both tabs shown unselected.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        refresh();
    }

    public void setLineViewVisible(int visibility) {
        line.setVisibility(visibility);
    }

    public void setLeftNormalBgSourceId(int drawableRes) {
        normalBgRes[0] = drawableRes;
        refresh();
    }

    public void setRightNormalBgSourceId(int drawableRes) {
        normalBgRes[1] = drawableRes;
        refresh();
    }

    /** colorRes is a colour resource id. */
    public void setNormalTextColor(int colorRes) {
        // The resource is turned into a colour value once, at the time of this call.
        normalTextColor = ContextCompat.getColor(getContext(), colorRes);
        refresh();
    }

    private void refresh() {
        float r = 4 * getResources().getDisplayMetrics().density;
        for (int i = 0; i < 2; i++) {
            boolean selected = i == selectIndex;
            tabs[i].setTextColor(selected ? 0xFFFFFFFF : normalTextColor);
            // The selected tab always gets the generated shape, even when a normal background
            // resource is set for it.
            if (!selected && normalBgRes[i] != 0) {
                tabs[i].setBackgroundResource(normalBgRes[i]);
            } else {
                GradientDrawable bg = new GradientDrawable();
                // Radii come in pairs for top-left, top-right, bottom-right and bottom-left, so
                // the left tab rounds its outer left corners and the right tab its right ones.
                float[] radii = i == 0 ? new float[]{r, r, 0, 0, 0, 0, r, r} : new float[]{0, 0, r, r, r, r, 0, 0};
                bg.setCornerRadii(radii);
                // The stroke is r/4 but at least 1px: density 2 gives r 8 and a 2px blue border,
                // around a blue fill when selected and white otherwise.
                bg.setStroke(Math.max(1, (int) (r / 4)), SELECTED_COLOR);
                bg.setColor(selected ? SELECTED_COLOR : 0xFFFFFFFF);
                tabs[i].setBackground(bg);
            }
        }
    }
}

package com.welreno.ydlcommon.view.widgets;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A SwipeRefreshLayout whose "can the content still scroll up" test asks the view given by
 * setViewGroup (a list that is not its direct child), so pull-to-refresh starts only at the top.
 */
public class MultiSwipeRefreshLayout extends SwipeRefreshLayout {

    private View target;

    public MultiSwipeRefreshLayout(Context context) {
        super(context);
    }

    public MultiSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewGroup(ViewGroup viewGroup) {
        this.target = viewGroup;
    }

    @Override
    public boolean canChildScrollUp() {
        if (target != null && target.getVisibility() == View.VISIBLE) {
            return target.canScrollVertically(-1);
        }
        return super.canChildScrollUp();
    }
}

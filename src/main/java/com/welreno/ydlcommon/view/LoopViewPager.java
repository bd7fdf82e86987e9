/*
 * A ViewPager that posts itself a Runnable, which reschedules itself after each run and moves one
 * page every DELAY_MS while the pager is attached to a window. Posting always goes through
 * schedule, which first removes any pending post, so at most one is queued, and it posts nothing
 * while detached. A touch down cancels the post, and an up or cancel starts the countdown again.
 */
package com.welreno.ydlcommon.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that turns its pages by itself every 3 seconds while it is on screen, going from the
 * last page back to the first; a finger on it holds the turning.
 */
public class LoopViewPager extends ViewPager {

    private static final int DELAY_MS = 3000;

    /**
     * With fewer than two pages nothing moves, but the runnable still reschedules itself, so
     * turning starts once the adapter has more pages.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int item = getCurrentItem() + 1;
                // Past the last page it jumps back to 0 without animation. For example, with 4
                // pages at item 3 the next item is 0.
                if (item >= adapter.getCount()) {
                    setCurrentItem(0, false);
                } else {
                    setCurrentItem(item, true);
                }
            }
            schedule();
        }
    };
    private boolean attached;

    public LoopViewPager(Context context) {
        super(context);
    }

    public LoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        // A new adapter restarts the countdown. Before attach this posts nothing, because attached
        // is still false.
        schedule();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // dispatchTouchEvent sees the touch even when a child consumes it, so the page never
            // turns under a finger.
            removeCallbacks(next);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        // The pending post is removed so the runnable does not keep rescheduling itself after the
        // view leaves the window.
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private void schedule() {
        removeCallbacks(next);
        if (attached) {
            postDelayed(next, DELAY_MS);
        }
    }
}

/*
 * Builds one TabView per page of a ViewPager inside a vertical LinearLayout held by this
 * ScrollView, and keeps tab selection and pager position in step both ways. setupWithViewPager
 * rebuilds all tabs and registers a page listener. A tab click sets the pager's item, and a page
 * change from the pager reaches the same select method, which also scrolls the chosen tab toward
 * the middle. Tabs are built only in setupWithViewPager, so a changed page count needs another
 * call.
 */
package com.welreno.ydlcommon.view.verticaltablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * A vertical column of tabs tied to a ViewPager: one TabView per page (styled by the adapter when
 * it is a TabAdapter, else titled by getPageTitle); tapping a tab turns the pager, turning the
 * pager selects the tab.
 */
public class VerticalTabLayout extends ScrollView {

    private final LinearLayout container;
    private ViewPager viewPager;
    /**
     * A single listener instance, so it can be removed from the previous pager when another one is
     * set up.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            select(position);
        }
    };

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVerticalScrollBarEnabled(false);
        // Stretches the tab column to the full height when the tabs are fewer than fit.
        setFillViewport(true);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setupWithViewPager(ViewPager pager) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        container.removeAllViews();
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        // A null adapter gives zero tabs, so the branch that reads page titles never runs with a
        // null adapter.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TabView tab = new TabView(getContext());
            if (adapter instanceof TabAdapter) {
                TabAdapter tabAdapter = (TabAdapter) adapter;
                tab.setTitle(tabAdapter.getTitle(i));
                if (tabAdapter.getBackground(i) != 0) {
                    tab.setBackgroundResource(tabAdapter.getBackground(i));
                }
            } else {
                CharSequence title = adapter.getPageTitle(i);
                tab.setTitle(new TabView.TabTitle.Builder().setContent(title == null ? "" : title.toString()).build());
            }
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selecting twice, here and again from the page listener when the page
                    // changes, sets the same state.
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                    select(position);
                }
            });
            container.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        select(pager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < container.getChildCount(); i++) {
            container.getChildAt(i).setSelected(i == position);
        }
        // Positions outside the tab range deselect every tab and skip scrolling. The scroll
        // centres the tab: top 400 and height 60 in a view 300 tall give 400 - 150 + 30 = 280,
        // clamped at 0 for tabs near the top.
        if (position >= 0 && position < container.getChildCount()) {
            View tab = container.getChildAt(position);
            smoothScrollTo(0, Math.max(0, tab.getTop() - getHeight() / 2 + tab.getHeight() / 2));
        }
    }
}

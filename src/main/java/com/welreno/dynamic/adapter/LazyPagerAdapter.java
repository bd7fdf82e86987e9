package com.welreno.dynamic.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

/**
 * A PagerAdapter whose pages LazyViewPager adds only when a swipe reaches them.
 */
public abstract class LazyPagerAdapter extends PagerAdapter {
    public abstract boolean isLazyItem(int position);

    public abstract Object addLazyItem(ViewGroup container, int position);
}

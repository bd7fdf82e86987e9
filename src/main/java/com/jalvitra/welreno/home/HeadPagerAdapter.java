/*
 * Pages a fixed array of image views in a ViewPager, handing back the ImageView objects the caller
 * supplied instead of creating views.
 */
package com.jalvitra.welreno.home;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

public class HeadPagerAdapter extends PagerAdapter {
    // 界面列表
    public ImageView[] mImageViews;

    // 构造
    public HeadPagerAdapter(ImageView[] imageViews) {
        super();
        mImageViews = imageViews;
    }

    @Override
    public int getCount() {
        return mImageViews.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The position is reduced modulo the array length before use. Any exception from addView,
        // such as one for a view that already has a parent, is caught, and the view is still
        // returned.
        try {
            ((ViewPager) container).addView(mImageViews[position % mImageViews.length], 0);
        } catch (Exception e) {

        }
        return mImageViews[position % mImageViews.length];
    }
}

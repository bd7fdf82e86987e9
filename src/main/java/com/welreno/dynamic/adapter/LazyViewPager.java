/*
 * A ViewPager that adds pages a LazyPagerAdapter reports as lazy, but only once the user has
 * dragged far enough toward them. It also decides on each drag whether the parent may intercept
 * touches. The threshold comes from the XML attribute or setInitLazyItemOffset and defaults to
 * half a page. With an adapter that is not a LazyPagerAdapter, no lazy pages are added and only
 * the touch handling differs from a plain ViewPager.
 */
package com.welreno.dynamic.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.welreno.ydlcommon.R;

public class LazyViewPager extends ViewPager {

    private static final float DEFAULT_OFFSET = 0.5f;

    /**
     * The fraction of the neighbouring page that must be revealed before it is added. It always
     * stays within (0, 1].
     */
    private float mInitLazyItemOffset = DEFAULT_OFFSET;

    private LazyPagerAdapter mLazyPagerAdapter;

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LazyViewPager);
        setInitLazyItemOffset(a.getFloat(R.styleable.LazyViewPager_init_lazy_item_offset, DEFAULT_OFFSET));
        a.recycle();
    }

    /**
     * 设置当到达页面的偏移量达到多少时预加载邻页的PageView
     * @param initLazyItemOffset 偏移量(0-1]
     */
    public void setInitLazyItemOffset(float initLazyItemOffset) {
        // Values outside (0, 1] are ignored and the previous threshold is kept, e.g. 0 or 1.5
        // leave it at 0.5.
        if (initLazyItemOffset > 0 && initLazyItemOffset <= 1) {
            mInitLazyItemOffset = initLazyItemOffset;
        }
    }

    /**
     * 如果PagerAdapter是LazyPagerAdapter,则保存其引用,否则置为null.
     */
    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        mLazyPagerAdapter = (adapter != null && (adapter instanceof LazyPagerAdapter)) ?
                (LazyPagerAdapter) adapter : null;
    }
    /**
     * 滑向下页或上页时,若偏移量达到mInitLazyItemOffset且该页为lazy item,则添加该lazy item.
     */
    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        if (mLazyPagerAdapter != null) {
            // position is the page at the left edge. When it equals the current item, the drag is
            // toward the next page, whose revealed share is offset; for example, 0.6 >= 0.5 adds
            // page position + 1.
            if (getCurrentItem() == position) {//滑到下页
                int whichItem = position + 1;//下页位置
                if (offset >= mInitLazyItemOffset && mLazyPagerAdapter.isLazyItem(whichItem)) {
                    // The add is wrapped in the startUpdate/finishUpdate bracket that PagerAdapter
                    // uses around page changes.
                    mLazyPagerAdapter.startUpdate(this);
                    mLazyPagerAdapter.addLazyItem(this, whichItem);
                    mLazyPagerAdapter.finishUpdate(this);
                }
            }else if (getCurrentItem() > position) { //滑到上页
                int whichItem = position;//上页位置
                // When dragging back, the left page is the one being revealed and its visible
                // share is 1 - offset. For example, an offset of 0.3 gives 0.7, which adds the
                // page at the default threshold.
                if(1-offset>=mInitLazyItemOffset && mLazyPagerAdapter.isLazyItem(whichItem)) {
                    mLazyPagerAdapter.startUpdate(this);
                    mLazyPagerAdapter.addLazyItem(this, whichItem);
                    mLazyPagerAdapter.finishUpdate(this);
                }
            }
        }
        // Any lazy page is added before the base class processes the scroll.
        super.onPageScrolled(position, offset, offsetPixels);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts by keeping the parent from intercepting.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                //首页和末页允许父容器拦截，其余页请求父容器不拦截。
                int currentItem = getCurrentItem();
                int count = getAdapter() != null ? getAdapter().getCount() : 0;
                // On the first or last page the parent may take over the drag. With 3 pages, items
                // 0 and 2 release the drag and item 1 keeps it; with no adapter, count is 0 and
                // item 0 still counts as first.
                if (currentItem == count - 1 || currentItem == 0) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}

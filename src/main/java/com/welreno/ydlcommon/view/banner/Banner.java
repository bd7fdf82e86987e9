/*
 * Runs a looping image or view carousel. buildPages lays out n + 2 pages when n > 1 and the
 * adapter serves that list. A page listener keeps currentItem and the dots in step and, once
 * scrolling stops on a copy, jumps to its real twin. A main-thread Runnable advances one page
 * every 3 seconds while playing is set; touches pause it and restart it on release. The setters
 * only store input; start() must be called to rebuild the pages, the adapter and the dots.
 */
package com.welreno.ydlcommon.view.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welreno.ydlcommon.view.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * An endless, auto-scrolling banner over a ViewPager with a row of dots.
 * With n > 1 pages the pager holds n + 2 pages: [copy of last, 0 .. n-1, copy of first]; landing on a
 * copy jumps without animation to the real page, so pager position p shows item p - 1.
 * Pictures come from setImages (drawn by the image loader) or ready views from setView.
 */
public class Banner extends FrameLayout {

    private static final int DELAY_MS = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Pages served by the adapter, rebuilt by each start(); the same View objects are reused
     * whenever a position is shown again.
     */
    private final List<View> pages = new ArrayList<>();
    private final List<Object> images = new ArrayList<>();
    private List<View> views;
    private View firstCopy;
    private View lastCopy;
    private GlideImageLoader imageLoader;
    private OnBannerListener listener;
    private int count;
    private int currentItem;
    /**
     * autoPlay says whether playing should resume after touches and start(); playing says whether
     * the posted task may keep stepping.
     */
    private boolean autoPlay = true;
    private boolean playing;

    private final Runnable task = new Runnable() {
        @Override
        public void run() {
            if (count > 1 && playing) {
                // Steps through 1..count+1: with count 3, 1→2→3→4 animates onto the copy of the
                // first page; from 4 or 0 the result is 1 and the move is a jump.
                currentItem = currentItem % (count + 1) + 1;
                if (currentItem == 1) {
                    viewPager.setCurrentItem(currentItem, false);
                } else {
                    viewPager.setCurrentItem(currentItem);
                }
                // Reposts itself, so one post keeps the cycle going until stopAutoPlay or
                // detaching removes it.
                handler.postDelayed(task, DELAY_MS);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        addView(indicator, lp);
        setIndicatorBottomPadding(10);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Also runs for the non-animated jumps, keeping currentItem in step with the
                // pager.
                currentItem = position;
                updateIndicator(toRealPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Waits for idle so the swap happens after the slide ends: with count 3, resting
                // on 0 (the copy of the last) jumps to 3, and resting on 4 jumps to 1.
                if (count > 1 && state == ViewPager.SCROLL_STATE_IDLE) {
                    if (currentItem == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (currentItem == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public Banner setImageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        // The last of setImages and setView wins, because each clears the other's input.
        views = null;
        return this;
    }

    /**
     * Ready-made pages. firstCopy shows the first item and lastCopy the last one; they stand at the
     * ends of the loop (a View can't sit twice in the pager).
     */
    public Banner setView(List<View> views, View firstCopy, View lastCopy) {
        this.views = views;
        this.firstCopy = firstCopy;
        this.lastCopy = lastCopy;
        images.clear();
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setIndicatorBottomPadding(int bottomPaddingDp) {
        int px = dp(bottomPaddingDp);
        indicator.setPadding(0, 0, 0, px);
        return this;
    }

    /** Shows pager position item (1 is the first real page when there are several). */
    public Banner setCurrentItem(int item) {
        if (count > 1) {
            // Clamps to the real pages: count 3 maps 7 to 3 and 0 to 1; with one page or none the
            // item is 0.
            item = Math.max(1, Math.min(item, count));
        } else {
            item = 0;
        }
        currentItem = item;
        viewPager.setCurrentItem(item, false);
        updateIndicator(toRealPosition(item));
        return this;
    }

    public Banner start() {
        // Stops the old task first so it can't step the pager while the pages and the adapter are
        // replaced.
        stopAutoPlay();
        buildPages();
        viewPager.setAdapter(new BannerPagerAdapter());
        currentItem = count > 1 ? 1 : 0;
        viewPager.setCurrentItem(currentItem, false);
        buildIndicator();
        if (autoPlay) {
            startAutoPlay();
        }
        return this;
    }

    public void startAutoPlay() {
        autoPlay = true;
        // Removing before posting keeps at most one pending step; with fewer than two pages
        // autoPlay is recorded but nothing is posted.
        handler.removeCallbacks(task);
        if (count > 1) {
            playing = true;
            handler.postDelayed(task, DELAY_MS);
        }
    }

    public void stopAutoPlay() {
        playing = false;
        handler.removeCallbacks(task);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoPlay && count > 1) {
            int action = ev.getActionMasked();
            // A finger down pauses the cycle; up or cancel restarts it with a full 3-second delay.
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
                autoPlay = true;
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoPlay();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(task);
        super.onDetachedFromWindow();
    }

    private void buildPages() {
        pages.clear();
        if (views != null) {
            count = views.size();
            if (count > 1) {
                // View mode: the given copies frame the views in the order [lastCopy, views...,
                // firstCopy].
                pages.add(lastCopy != null ? lastCopy : views.get(count - 1));
            }
            pages.addAll(views);
            if (count > 1) {
                pages.add(firstCopy != null ? firstCopy : views.get(0));
            }
        } else {
            count = images.size();
            // No images leaves pages empty and count at 0, so the adapter shows nothing and no
            // dots are built.
            if (count == 0) {
                return;
            }
            int total = count > 1 ? count + 2 : 1;
            for (int i = 0; i < total; i++) {
                // Each image page loads the image of its real position, so the copies show the
                // same picture as their twins.
                int real = count > 1 ? toRealPosition(i) : 0;
                ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), images.get(real), imageView);
                }
                pages.add(imageView);
            }
        }
        for (int i = 0; i < pages.size(); i++) {
            // Click listeners report real positions: pager page 0 reports count - 1 and page count
            // + 1 reports 0; a single page reports 0.
            final int real = count > 1 ? toRealPosition(i) : i;
            pages.get(i).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(real);
                    }
                }
            });
        }
    }

    private int toRealPosition(int position) {
        if (count <= 1) {
            return 0;
        }
        // Java's % keeps the sign, hence the correction: with count 3, position 0 gives -1 and
        // then 2; position 4 gives 0.
        int real = (position - 1) % count;
        return real < 0 ? real + count : real;
    }

    private void buildIndicator() {
        indicator.removeAllViews();
        // One page or none shows no dots; otherwise each dot is 6dp with 3dp on each side.
        if (count <= 1) {
            return;
        }
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = dp(3);
            indicator.addView(dot, lp);
        }
        updateIndicator(toRealPosition(currentItem));
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            // Each dot gets a new oval, opaque white when selected and translucent white
            // otherwise.
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(shape);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 10dp at density 2.75 is 27.5 + 0.5, giving 28px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pages.get(position);
            // Pages are reused, and addView throws for a view that still has a parent, so each
            // page is detached from any old parent first.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only removes the view; it stays in pages for the next instantiateItem.
            container.removeView((View) object);
        }
    }
}

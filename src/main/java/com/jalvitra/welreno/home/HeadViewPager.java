/*
 * Drives a home-page banner carousel that turns a list of HomePagePic items into swipeable images
 * with a row of indicator dots kept in step with the selected page. setData builds one dot and one
 * clickable image per item and hands the images to a HeadPagerAdapter. A daemon Timer started in
 * the constructor ticks once a second, and every fifth tick updateUI moves to the next page on the
 * main thread, wrapping back to the first. Both auto-advance and manual swipes write countImg, so
 * a swipe changes where the next automatic step starts. stopBanner and startBanner only pause and
 * resume the ticks, while onCancel ends the timer for good.
 */
package com.jalvitra.welreno.home;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.jalvitra.welreno.R;
import com.welreno.router.consultant.Keyworks;
import com.jalvitra.welreno.data.AppDataManager;
import com.jalvitra.welreno.utils.LinkUrlUtils;
import com.obtenia.ydl_image.manager.YDLImageCacheManager;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.RxImageTool;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.welreno.ydlcommon.view.DisallowParentTouchViewPager;
import com.welreno.ydlcommon.view.FixRequestDisallowTouchEventPtrFrameLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.jetbrains.annotations.NotNull;

/**
 * 顶部轮播view
 */
public class HeadViewPager extends RelativeLayout {

    /**
     * Pager found in the inflated layout; dispatchTouchEvent toggles its isClick flag and fixTouch
     * gives it the pull-to-refresh parent.
     */
    DisallowParentTouchViewPager viewPager;
    LinearLayout              group;
    HeadPagerAdapter          adapter;
    /**
     * Indicator dots, one per picture and index-aligned with mImageViews; replaced on every
     * setData call.
     */
    ImageView[] tips;
    ImageView[] mImageViews;
    /**
     * Stays false until the first setData finishes and again while setData rebuilds, so timer
     * ticks never touch a null or half-built adapter.
     */
    boolean isInitFinish = false;

    /**
     * Index of the current page, shared by updateUI (timer-driven) and onPageSelected (any page
     * change).
     */
    int countImg = 0;

    // 热门搜索词汇
    private ArrayList<Keyworks> hotSearch;

    public HeadViewPager(Context context) {
        super(context);
        inflate(context, R.layout.ui_head_view_pager, this);
        initView();
        init();
    }

    public HeadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.ui_head_view_pager, this);
        initView();
        init();
    }

    public HeadViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.ui_head_view_pager, this);
        initView();
        init();
    }

    private void initView() {
        viewPager = (DisallowParentTouchViewPager) findViewById(R.id.viewPager);
        group = (LinearLayout) findViewById(R.id.index_viewGroup);
    }

    /**
     * Wall-clock times of the last down and up touch events, written by dispatchTouchEvent.
     */
    private long timeDown, timeUp;

    /**
     * 定时器时间
     */
    private int  dcTime     = 0;
    /**
     * Timer created in init; it keeps firing until onCancel cancels it.
     */
    private Timer mTimer;
    /**
     * Pause flag: while set, ticks return before counting, so the five-second phase resumes where
     * it stopped.
     */
    private boolean isNeedStop = false;

    /**
     * The task runs first at once, then about every 1000 ms on a daemon thread. Example: ticks at
     * roughly 0, 1, 2, 3 and 4 s raise dcTime to 1 through 5, so the first page change comes about
     * 4 s after construction.
     */
    void init() {
        mTimer = new Timer(true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (isNeedStop) {
                    return;
                }
                dcTime++;
                // 每5秒切换一次
                if (dcTime % 5 == 0) {
                    // This runs on the timer thread, so updateUI must move the page change onto
                    // the main thread itself.
                    updateUI();
                }
            }
        }, 0, 1000);

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The flag is set while a finger is down and cleared on release, so the pager can tell a
        // touch is in progress.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtil.d("action down");
            timeDown = System.currentTimeMillis();
            viewPager.isClick= true;
        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
            LogUtil.d("action up or cancel");
            timeUp = System.currentTimeMillis();
            viewPager.isClick= false;
        }
        // The event is always passed on unchanged, so normal child dispatch still happens.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Wraps the page change in an Observable observed on the Android main thread, because views
     * may only be changed there.
     */
    void updateUI() {
        LogUtil.d("updateUI");
        Observable.just(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Integer>() {
                    @Override
                    public void accept(Integer integer) throws Exception {
                        if (isInitFinish) {
                            countImg += 1;
                            // Wraps the index using the page count, or 1 when the adapter is empty
                            // so the modulo never divides by zero. Example: 3 pages with countImg
                            // at 2 gives 3 % 3 = 0, which is the first page.
                            countImg %= adapter.getCount() == 0 ? 1 : adapter.getCount();
                            // Changing the page fires onPageSelected, which writes countImg again
                            // and updates the dots.
                            viewPager.setCurrentItem(countImg);
                        }
                    }
                });
    }


    /**
     * 让轮播与下拉刷新父布局的触摸处理配合
     */
    public void fixTouch(FixRequestDisallowTouchEventPtrFrameLayout refresh) {
        // Hands the refresh layout to the pager so the two can share touch handling.
        viewPager.setNestParent(refresh);
    }

    /**
     * headList must not be null. Each call replaces all dots, images, the adapter and the page
     * listener.
     */
    public void setData(List<HomePagePic> headList) {
        isInitFinish = false;
        int count = headList.size();
        tips = new ImageView[count];

        // Old dots are removed first, so calling setData again does not add a second row.
        group.removeAllViews();

        ImageView imageView;
        int wid, hei;
        // Dots are 4 dp high. The first is drawn selected and 14 dp wide, and the rest 4 dp, which
        // matches what setImageBackground(0) would produce.
        hei = RxImageTool.dp2px(4.0F);
        for (int i = 0; i < count; i++) {
            imageView = new ImageView(getContext());

            tips[i] = imageView;
            if (i == 0) {
                wid = RxImageTool.dp2px(14.0F);
                tips[i].setBackgroundResource(R.drawable.tip_select);
            } else {
                wid = RxImageTool.dp2px(4.0F);
                tips[i].setBackgroundResource(R.drawable.tip_unselect);
            }

            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(wid, hei));
            // These margins are raw pixels, not dp.
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            group.addView(imageView, layoutParams);

        }
        mImageViews = new ImageView[count];

        for (int i = 0; i < mImageViews.length; i++) {
            imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            YDLImageCacheManager.showImage(getContext(), headList.get(i).image_url, imageView);
            // A final copy of the index lets the click listener look up its own item.
            final int finalI = i;
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click first sends the analytics events, then counts the click on the
                    // server and opens the item's link.
                    BuryPointUtils.getInstance().createMap()
                            .put("banner_name", headList.get(finalI).title)
                            .put("banner_ID", headList.get(finalI).focId)
                            .burryPoint("banner");
                    UMEventUtils.umEvent("首页banner点击", "banner链接", headList.get(finalI).title);
                    UMEventUtils.um_ad(getContext());
                    HomePagePic pic = headList.get(finalI);
                    if (pic != null) {
                        int id = pic.focId;
                        // The count request runs in the background, and its result or error is
                        // ignored, so it never blocks opening the link.
                        focusClickCounter(id);
                        // 处理点击事件
                        LinkUrlUtils.Companion.homeBannerLink(getContext(), pic.link_type, pic.link_url, pic.shareData, pic.search_name);
                    }
                }
            });
            mImageViews[i] = imageView;
        }
        adapter = new HeadPagerAdapter(mImageViews);
        viewPager.setAdapter(adapter);
        // This replaces any page listener set by an earlier setData call.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                countImg = position;
                // The modulo folds the page position into the range of the dots before updating
                // them.
                setImageBackground(position % tips.length);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // countImg restarts at 0 for the new adapter, so the next timer step shows page 1.
        isInitFinish = true;
        countImg = 0;
    }

    // 焦点图点击计数
    private void focusClickCounter(int focus_id) {
        // Posts the focus id together with the constant 2. Both the success and the error handlers
        // are empty.
        AppDataManager.INSTANCE.getHttp().focusClickCounter(new FocusClickCounterParam(focus_id, 2))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String error) {

                    }
                });
    }

    /**
     * Redraws every dot: the selected one gets the selected drawable and a width of 14 dp, and the
     * others 4 dp. Example: 3 dots with index 1 selected give widths of 4, 14 and 4 dp.
     */
    private void setImageBackground(int selectItems) {
        int wid, hei;
        hei = RxImageTool.dp2px(4.0F);
        for (int i = 0; i < tips.length; i++) {
            if (i == selectItems) {
                wid = RxImageTool.dp2px(14.0F);
                tips[i].setBackgroundResource(R.drawable.tip_select);
            } else {
                wid = RxImageTool.dp2px(4.0F);
                tips[i].setBackgroundResource(R.drawable.tip_unselect);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(wid, hei));
            params.leftMargin = 5;
            params.rightMargin = 5;
            // New layout params are set on each dot so that a width change makes it lay out again.
            tips[i].setLayoutParams(params);

        }
    }

    // 热门搜索词汇
    public void setHotSearch(ArrayList<Keyworks> list) {
        // Stored only for callers; nothing in this view reads it.
        hotSearch = list;
    }
    public ArrayList<Keyworks> getHotSearch() {
        return hotSearch;
    }

    public void startBanner() {
        // Only clears the pause flag, and the timer must still be running for ticks to resume.
        isNeedStop = false;
    }
    public void stopBanner() {
        isNeedStop = true;
    }

    /**
     * After cancel the Timer runs no further tasks, so startBanner cannot restart the carousel.
     */
    public void onCancel() {
        if (mTimer != null) {
            LogUtil.d("timer cancel");
            mTimer.cancel();
        }
    }
}

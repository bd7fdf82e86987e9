/*
 * Hosts a two-page publishing screen, with each page a PublishQuestionAndTrendFragment and a
 * CommonTabLayout kept in step with the NoScrollViewPager by two listeners. The static factories
 * pack their arguments into a nested Bundle stored under the "bundle" extra. initDataAndEvent
 * binds the views and then calls initData, which fills the parallel tab and fragment lists,
 * attaches the adapter and schedules a short popup hint over the second tab. The publish button
 * and the back key both act on the fragment at the pager's current position. Each method runs its
 * own body only when PatchProxy.proxy reports its result as not supported.
 */
package com.welreno.dynamic.publishTrend;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.dynamic.R;
import com.welreno.dynamic.bean.TrendTabEntity;
import com.welreno.dynamic.publishTrend.fragment.PublishQuestionAndTrendFragment;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.utils.SharedPreferencesEditor;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.welreno.ydlcommon.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Des:发表动态、提问页
 */
@Route(path = "/trend/publish")
public class PublishTrendActivity extends BaseActivity {
    /**
     * Read by every PatchProxy.proxy call in the outer class; the anonymous classes below each
     * declare their own field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ImageView mBackIv;
    private CommonTabLayout mTableLayout;
    private NoScrollViewPager mViewPager;

    /**
     * Keys for the nested "bundle" extra; code that reads that bundle has to use the same strings.
     */
    private static final String URL = "Test_url";
    private static final String COVER = "Test_cover";
    private static final String TITLE = "Test_title";
    private static final String ISFROMFM = "isfromfm";

    /**
     * Created in initDataAndEvent; it carries the delayed popup show and dismiss, and onDestroy
     * clears its queue.
     */
    private Handler handler;
    private TextView mToastView;
    /**
     * Kept as a field so the delayed dismiss posted in showNoticeView can reach the popup it
     * opened.
     */
    private PopupWindow noticePopupWindow;

    /**
     * Parallel lists: index i of titleList names tab i, and index i of fragmentList is pager page
     * i. Both are filled in the same order in initData, so tab and pager positions are used
     * interchangeably.
     */
    private ArrayList<CustomTabEntity> titleList = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();



    /**
     * Values go into a nested Bundle under the "bundle" extra rather than as top-level extras.
     * Null strings are stored as given.
     */
    public static Intent newIntent(Activity context, String url, String cover, String title) {
        Intent intent;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, cover, title}, null, changeQuickRedirect, true, 6535, new Class[]{Activity.class, String.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            intent = (Intent) result.result;
        } else {
            intent = new Intent(context, PublishTrendActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(URL, url);
            bundle.putString(COVER, cover);
            bundle.putString(TITLE, title);
            intent.putExtra("bundle", bundle);
        }
        return intent;
    }

    /**
     * Same as newIntent, plus a "topic_publish" type and fixed topic id and title entries.
     */
    public static Intent newIntentForArticle(Activity context, String url, String cover, String title) {
        Intent intent;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, cover, title}, null, changeQuickRedirect, true, 6536, new Class[]{Activity.class, String.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            intent = (Intent) result.result;
        } else {
            intent = new Intent(context, PublishTrendActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(URL, url);
            bundle.putString(COVER, cover);
            bundle.putString(TITLE, title);
            bundle.putString("publish_type", "topic_publish");
            bundle.putString("topic_id", "44");
            bundle.putString("topic_title", "今日打卡");
            intent.putExtra("bundle", bundle);
        }
        return intent;
    }

    /**
     * Same as newIntentForArticle, plus the isfromfm int stored under ISFROMFM.
     */
    public static Intent newIntentForFm(Activity context, String url, String cover, String title, int isfromfm) {
        Intent intent;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, url, cover, title, new Integer(isfromfm)}, null, changeQuickRedirect, true, 6537, new Class[]{Activity.class, String.class, String.class, String.class, Integer.TYPE}, Intent.class);
        if (result.isSupported) {
            intent = (Intent) result.result;
        } else {
            intent = new Intent(context, PublishTrendActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString(URL, url);
            bundle.putString(COVER, cover);
            bundle.putString(TITLE, title);
            bundle.putInt(ISFROMFM, isfromfm);
            bundle.putString("publish_type", "topic_publish");
            bundle.putString("topic_id", "44");
            bundle.putString("topic_title", "今日打卡");
            intent.putExtra("bundle", bundle);
        }
        return intent;
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_trend;
    }

    @Override
    public void initDataAndEvent() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6538, new Class[0], Void.TYPE).isSupported) {
            // Resets the stored "trend_state" to an empty string each time the screen initializes.
            SharedPreferencesEditor.putString("trend_state", "");

            handler = new Handler();

            mBackIv = findViewById(R.id.img_back);
            mBackIv.setOnClickListener(view -> {
                UMEventUtils.click_return(getClass().getSimpleName());
                finish();
            });
            // mViewPager is assigned further down; this lambda reads it only on click, after
            // initDataAndEvent has finished. The cast relies on initData putting only
            // PublishQuestionAndTrendFragment instances in fragmentList.
            findViewById(R.id.publish_trend_sure_tv).setOnClickListener(view -> {
                if (fragmentList.get(mViewPager.getCurrentItem()) != null) {
                    ((PublishQuestionAndTrendFragment) fragmentList.get(mViewPager.getCurrentItem())).publish();
                }
            });

            mViewPager = findViewById(R.id.view_pager);
            mViewPager.setScanScroll(true);
            // With two pages, a limit of 2 keeps both fragments created while either one is shown.
            mViewPager.setOffscreenPageLimit(2);

            mTableLayout = findViewById(R.id.tab_layout);
            mToastView = findViewById(R.id.tv_coustom_toast_view);

            // Must run after mViewPager and mTableLayout are bound, because initData uses both.
            initData();
        }
    }

    private void initData() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6539, new Class[0], Void.TYPE).isSupported) {
            // Tab order must match the fragmentList order below.
            titleList.add(new TrendTabEntity("动态", 0, 0));
            titleList.add(new TrendTabEntity("提问", 0, 0));
            mTableLayout.setTabData(titleList);

            // Page 0 gets "5" and page 1 gets "6", matching the tab order above.
            fragmentList.add(PublishQuestionAndTrendFragment.getInstance("5"));
            fragmentList.add(PublishQuestionAndTrendFragment.getInstance("6"));

            // The adapter reads fragmentList directly, so the list must be filled before
            // setAdapter.
            FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public Fragment getItem(int position) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6549, new Class[]{Integer.TYPE}, Fragment.class);
                    return result.isSupported ? (Fragment) result.result : fragmentList.get(position);
                }

                @Override
                public int getCount() {
                    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6550, new Class[0], Integer.TYPE);
                    return result.isSupported ? ((Integer) result.result).intValue() : fragmentList.size();
                }
            };
            mViewPager.setAdapter(adapter);

            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6551, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        // Skips the update when the tab already shows this position, for example
                        // when the page change began from a tab click.
                        if (mTableLayout.getCurrentTab() != position) {
                            mTableLayout.setCurrentTab(position);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            mTableLayout.setOnTabSelectListener(new OnTabSelectListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onTabSelect(int position) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 6552, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                        // Mirror of the pager listener: moves the pager only when it is not
                        // already on the chosen tab.
                        if (mViewPager.getCurrentItem() != position) {
                            mViewPager.setCurrentItem(position);
                        }
                    }
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
            // Runs showNoticeView 300 ms later on the handler; onDestroy drops it if it has not
            // run yet.
            handler.postDelayed(() -> showNoticeView(), 300);
        }
    }

    private void showNoticeView() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6540, new Class[0], Void.TYPE).isSupported) {
            // The hint is shown only while the second tab is not the current page.
            if (mViewPager.getCurrentItem() != 1) {
                TextView target = mTableLayout.getTitleView(1);
                // measure(0, 0) passes an UNSPECIFIED spec, so getMeasuredWidth returns the view's
                // natural width.
                target.measure(0, 0);
                int textViewWidth = target.getMeasuredWidth();
                View view = LayoutInflater.from(this).inflate(R.layout.popup_notice, null);
                view.measure(0, 0);
                int wid = view.getMeasuredWidth();
                noticePopupWindow = new PopupWindow(view);
                // -2 is WRAP_CONTENT for both width and height.
                noticePopupWindow.setWidth(-2);
                noticePopupWindow.setHeight(-2);
                noticePopupWindow.setTouchable(true);
                noticePopupWindow.setOutsideTouchable(true);
                // On older Android versions a PopupWindow needs a background for outside touches
                // to dismiss it.
                noticePopupWindow.setBackgroundDrawable(new BitmapDrawable());
                // The x offset centers the popup under the tab title: a 100 px title and a 60 px
                // popup give 50 - 30 = 20 px. The y offset lifts it 15 px.
                noticePopupWindow.showAsDropDown(target, textViewWidth / 2 - wid / 2, -15);
                // Auto-dismisses one second after showing.
                handler.postDelayed(() -> {
                    if (noticePopupWindow != null) {
                        noticePopupWindow.dismiss();
                    }
                }, 1000);
            }
        }
    }

    /**
     * The text is always replaced, but the slide-in and hide timer start only when the view is not
     * already visible. A second call during the first second changes only the text, and the first
     * timer still hides it.
     */
    public void showCoustomToast(String message) {
        if (!PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 6541, new Class[]{String.class}, Void.TYPE).isSupported) {
            if (mToastView != null) {
                mToastView.setText(message);
                if (mToastView.getVisibility() != View.VISIBLE) {
                    // Slides down from a quarter of the measured height above its place; a height
                    // of 80 px starts 20 px up. An unmeasured view has height 0, so it gets no
                    // offset.
                    TranslateAnimation translate = new TranslateAnimation(0, 0, -(mToastView.getMeasuredHeight() / 4), 0);
                    translate.setDuration(1000);
                    mToastView.setVisibility(View.VISIBLE);
                    mToastView.startAnimation(translate);
                    // The fade starts when the 1000 ms slide ends and runs for 1000 ms while the
                    // view is already GONE.
                    mToastView.postDelayed(() -> {
                        if (mToastView != null && mToastView.getVisibility() != View.GONE) {
                            Animation alphaAnim = new AlphaAnimation(1, 0);
                            alphaAnim.setDuration(1000);
                            mToastView.setAnimation(alphaAnim);
                            mToastView.setVisibility(View.GONE);
                        }
                    }, 1000);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6542, new Class[0], Void.TYPE).isSupported) {
            // The first back press closes the current page's emoji panel if it is open; otherwise
            // the activity handles back normally.
            if (fragmentList.get(mViewPager.getCurrentItem()) != null) {
                if (((PublishQuestionAndTrendFragment) fragmentList.get(mViewPager.getCurrentItem())).getEmojiLayoutIsShow()) {
                    ((PublishQuestionAndTrendFragment) fragmentList.get(mViewPager.getCurrentItem())).hideEmojiLayout();
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6543, new Class[0], Void.TYPE).isSupported) {
            super.onDestroy();
            // A null token removes every pending callback, so the delayed popup show and dismiss
            // never run after destruction.
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
        }
    }
}

/*
 * Activity that shows the current user's trends on two ViewPager pages, each a TrendsListFragment
 * for the same user id, with two tab labels above the pager. onCreate inflates the layout, binds
 * the views and builds both fragments, then initV attaches the adapter and a page listener.
 * Tapping a label and swiping both end in changeLabel, which recolors the labels; only a tap also
 * moves the pager, because a swipe has already moved it. The back image finishes the activity.
 */
package com.welreno.dynamic.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.dynamic.R;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.dynamic.trendList.TrendsListFragment;
import com.welreno.ydlcommon.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyTrendsActivity extends BaseActivity {
    /**
     * Redirect that PatchProxy checks at the top of each method; a supported result skips the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.style.CubeTheme_NoBackground)
    ImageView imageBack;
    @BindView(R.style.CubeTheme_NoTitleFullScreen)
    ImageView imageRight;
    @BindView(R.style.TextAppearance_AppCompat_Widget_Switch)
    TextView itemTopicDetailHotHintTv;
    @BindView(R.style.TextAppearance_Compat_Notification_Line2)
    TextView itemTopicDetailHotTv;
    @BindView(R.style.TextAppearance_Compat_Notification_Line2_Media)
    TextView itemTopicDetailNewHintTv;
    @BindView(R.style.TextAppearance_Design_Counter)
    TextView itemTopicDetailNewTv;
    @BindView(2131493744)
    TextView tvCenterTitle;
    @BindView(2131493831)
    ViewPager viewpagerFrag;
    @BindView(2131493511)
    RelativeLayout relaToolBar;

    int select_tab;
    String tab = "3";
    int page = 1;
    private FragmentPagerAdapter pagerAdapter;

    /**
     * Pages in display order, with sendFragment at index 0 and replyFragment at index 1. The
     * adapter reads this list directly, so it must be filled before the adapter is set.
     */
    private List<TrendsListFragment> fragmentList = new ArrayList<>();

    private TrendsListFragment sendFragment;

    private TrendsListFragment replyFragment;

    @Override
    public int layoutResId() {
        return 0;
    }

    @Override
    public void initDataAndEvent() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 6084, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The content view must exist before ButterKnife.bind, because the binding throws when a
        // required view is missing.
        setContentView(R.layout.activity_mytrends);
        ButterKnife.bind(this);


        // Both pages get the same user id as a string and "myTrend"; they differ only in the first
        // argument, 1 here and 2 for replyFragment.
        sendFragment = TrendsListFragment.newInstance(1,0, "myTrend", DynamicIn.INSTANCE.getUserInfo().getUid()+"");
        replyFragment= TrendsListFragment.newInstance(2,0, "myTrend", DynamicIn.INSTANCE.getUserInfo().getUid()+"");

        fragmentList.add(sendFragment);
        fragmentList.add(replyFragment);

        // Runs after both fragments are in the list, because the pager reads getCount as soon as
        // the adapter is set.
        initV();
    }

    private void initV() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6085, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // FragmentPagerAdapter calls getItem only for positions that have no fragment in the
        // fragment manager yet; pages it has already created are reused rather than fetched again.
        pagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public Fragment getItem(int index) {
                // On a supported redirect, the proxied result takes the place of the list lookup.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 6088, new Class[]{int.class}, Fragment.class);
                if (result.isSupported) {
                    return (Fragment) result.result;
                }
                // The pager passes an index from 0 to getCount() - 1, so with two pages it is 0 or
                // 1.
                return fragmentList.get(index);
            }

            @Override
            public int getCount() {
                PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6089, new Class[0], int.class);
                if (result.isSupported) {
                    return ((Integer) result.result).intValue();
                }
                return fragmentList.size();
            }
        };
        viewpagerFrag.setAdapter(pagerAdapter);
        viewpagerFrag.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int index) {
                if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 6090, new Class[]{int.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A swipe has already moved the pager, so false changes only the label colors.
                changeLabel(index, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick({R.id.image_back, R.id.item_topic_detail_new_tv, R.id.item_topic_detail_hot_tv})
    void click(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 6086, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Tapping the first label selects page 0 and the second selects page 1; both pass true so
        // that the pager follows.
        if (view.getId() == R.id.image_back) {
            finish();
        } else if (view.getId() == R.id.item_topic_detail_new_tv) {
            changeLabel(0, true);
        } else if (view.getId() == R.id.item_topic_detail_hot_tv) {
            changeLabel(1, true);
        }

    }



    private void changeLabel(final int index,boolean smoothScroll) {
        if (PatchProxy.proxy(new Object[]{new Integer(index), new Byte(smoothScroll ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 6087, new Class[]{int.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }

        // Index 0 colors the first label and its hint bar green and greys out the second. Index 1
        // does the reverse. Any other index changes no colors, but still reaches setCurrentItem
        // when smoothScroll is true.
        if (index == 0) {
            itemTopicDetailNewTv.setTextColor(getResources().getColor(R.color.title_green));
            itemTopicDetailNewHintTv.setBackgroundColor(getResources().getColor(R.color.title_green));
            itemTopicDetailHotTv.setTextColor(getResources().getColor(R.color.text_gray));
            itemTopicDetailHotHintTv.setBackgroundColor(getResources().getColor(R.color.white));


        } else if (index == 1) {
            itemTopicDetailNewTv.setTextColor(getResources().getColor(R.color.text_gray));
            itemTopicDetailNewHintTv.setBackgroundColor(getResources().getColor(R.color.white));
            itemTopicDetailHotTv.setTextColor(getResources().getColor(R.color.title_green));
            itemTopicDetailHotHintTv.setBackgroundColor(getResources().getColor(R.color.title_green));

        }
        // The flag decides whether the pager moves, not how. Moving from page 0 to 1 fires
        // onPageSelected(1), which calls changeLabel(1, false) and applies the same colors a
        // second time.
        if (smoothScroll){
            viewpagerFrag.setCurrentItem(index);
        }
    }
}

/*
 * Shows the user's courses as two swipeable tabs titled 收藏 and 已购, page 0 built from
 * CourseListFragment.newInstance(2) and page 1 from newInstance(1). The static start methods put
 * the wanted tab in the intent under TAB_KEY, and initDataAndEvent reads it back, wires the title
 * bar, connects the TabLayout to the ViewPager, picks the starting page and schedules
 * setIndicator. setIndicator reaches into the TabLayout by reflection to make every tab equally
 * wide with fixed side margins, which is why it runs posted, after the tab views exist.
 * initConfideRedPacketView runs last.
 */
package com.welreno.course.courseNew.mine;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.course.CourseListFragment;
import com.welreno.course.R;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.ui.confideredpacket.ConfideRedPacketView;
import com.welreno.ydlcommon.utils.DisplayUtils;
import com.welreno.ydlcommon.utils.UMEventUtils;

import java.lang.reflect.Field;

public class MyCourseActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tab requested by the launching intent, or -1 when the extra is absent.
     */
    private int tabIndex;
    public static final String TAB_KEY = "tab_index";
    public static final int TAB_COLLECT = 1;
    public static final int TAB_PAIED = 2;
    /**
     * Opens the screen on the 已购 page by passing TAB_PAIED.
     */
    public static void start(Context context) {
        if(PatchProxy.isSupport(new Object[]{context},null,changeQuickRedirect,true,5725, new Class[]{Context.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{context},null,changeQuickRedirect,true,5725, new Class[]{Context.class}, void.class);
            return;
        }

        Intent intent = new Intent(context, MyCourseActivity.class);
        intent.putExtra(TAB_KEY , TAB_PAIED);
        context.startActivity(intent);
    }
    /**
     * Any type other than TAB_COLLECT ends up on the 已购 page, since initDataAndEvent treats only
     * TAB_COLLECT specially.
     */
    public static void start(Context context,int type) {
        if(PatchProxy.isSupport(new Object[]{context,new Integer(type)},null,changeQuickRedirect,true,5726, new Class[]{Context.class, int.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{context,new Integer(type)},null,changeQuickRedirect,true,5726, new Class[]{Context.class, int.class}, void.class);
            return;
        }

        Intent intent = new Intent(context, MyCourseActivity.class);
        intent.putExtra(TAB_KEY , type);
        context.startActivity(intent);
    }
    @Override
    public int layoutResId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void initDataAndEvent() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,5727, new Class[0], void.class)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,5727, new Class[0], void.class);
            return;
        }

        tabIndex = getIntent().getIntExtra(TAB_KEY,-1);
        TextView tv_title = findViewById(R.id.tv_title);
        tv_title.setText("我的课程");
        ImageView iv = findViewById(R.id.iv_back);
        // The left menu text is hidden, leaving only the back arrow, which closes the activity.
        findViewById(R.id.tv_left_menu).setVisibility(View.GONE);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PatchProxy.isSupport(new Object[]{view},this,changeQuickRedirect,false,5730, new Class[]{View.class}, void.class)){
                    PatchProxy.accessDispatch(new Object[]{view},this,changeQuickRedirect,false,5730, new Class[]{View.class}, void.class);
                    return;
                }

                finish();
            }
        });
        TabLayout   tabLayout = findViewById(R.id.my_courses_tabs);
        ViewPager viewPager = findViewById(R.id.my_course_vp);

        // setupWithViewPager is called before the pager has an adapter; the tabs are filled from
        // getPageTitle once the adapter is set on the next line.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new MyCourseFragmentAdapter(getSupportFragmentManager()));
        // TAB_COLLECT selects page 0, the 收藏 tab; any other value selects page 1, the 已购 tab.
        viewPager.setCurrentItem(tabIndex == TAB_COLLECT ? 0 : 1);
        // Posting defers setIndicator until the TabLayout has been laid out and its tab views are
        // in the strip; run directly here, the strip could still be empty.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,5731, new Class[0], void.class)){
                    PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,5731, new Class[0], void.class);
                    return;
                }

                setIndicator(tabLayout, 15, 15);
            }
        });

        initConfideRedPacketView();
    }

    private void initConfideRedPacketView() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,5728, new Class[0], void.class)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,5728, new Class[0], void.class);
            return;
        }

        ConfideRedPacketView confideRedPacketView = findViewById(R.id.confideRedPacketView);
        confideRedPacketView.initData(0);
        confideRedPacketView.setConfide();
    }

    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        if(PatchProxy.isSupport(new Object[]{tabs, new Integer(leftDip), new Integer(rightDip)},this,changeQuickRedirect,false,5729, new Class[]{TabLayout.class, int.class, int.class}, void.class)){
            PatchProxy.accessDispatch(new Object[]{tabs, new Integer(leftDip), new Integer(rightDip)},this,changeQuickRedirect,false,5729, new Class[]{TabLayout.class, int.class, int.class}, void.class);
            return;
        }

        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            // Reads the private slidingTabIndicator field, which is cast below to the LinearLayout
            // holding one child view per tab.
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        // Converts the dip arguments to pixels with the system display metrics; at density 2.0 the
        // 15 dip passed from initDataAndEvent gives left = right = 30, and these values are then
        // passed through DisplayUtils.dip2px for the margins.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 splits the strip's width equally among the tabs, whatever
            // their text lengths; padding is zeroed first so the margins alone set the gap around
            // each tab.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = DisplayUtils.dip2px(this,left);
            params.rightMargin = DisplayUtils.dip2px(this,right);
            child.setLayoutParams(params);
            child.invalidate();
        }

    }


    static class MyCourseFragmentAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Index-aligned with mFragments: 收藏 is page 0 and 已购 is page 1.
         */
        private String[] titles = {"收藏", "已购"};
        private Fragment[] mFragments ;

        public MyCourseFragmentAdapter(FragmentManager fm) {
            super(fm);
            // Both fragments are created up front, so getCount is fixed at 2 and getItem only
            // picks from the array.
            mFragments = new Fragment[]{CourseListFragment.newInstance(2), CourseListFragment.newInstance(1)};
        }

        @Override
        public int getCount() {
            return mFragments.length;
        }

        @Override
        public Fragment getItem(int i) {
            if(PatchProxy.isSupport(new Object[]{new Integer(i)},this,changeQuickRedirect,false,5732, new Class[]{int.class}, Fragment.class)){
                return (Fragment)PatchProxy.accessDispatch(new Object[]{new Integer(i)},this,changeQuickRedirect,false,5732, new Class[]{int.class}, Fragment.class);
            }

            // FragmentPagerAdapter calls getItem only when its FragmentManager has no fragment for
            // that page yet, so this event is sent when a page's fragment is first attached, not
            // on every swipe.
            if (i == 0) {
                UMEventUtils.umEvent("我的课程","收藏","收藏");
            } else {
                UMEventUtils.umEvent("我的课程","已购","已购");
            }
            return mFragments[i];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // position indexes titles directly, matching the two pages that getCount reports.
            return titles[position];
        }
    }
}

/*
 * Shows a horizontally scrollable row of tabs, one per ViewPager page, and keeps it in step with
 * the pager. setViewPager clears the strip, installs InternalViewPagerListener on the pager and
 * calls populateTabStrip. populateTabStrip adds one tab view per adapter page to mTabStrip and
 * records each title TextView in tabTitleViewList by position. From then on, pager events drive
 * mTabStrip.onViewPagerPageChanged, scrollToTab and the selected or unselected title colors, and
 * are passed on to any listener given to setOnPageChangeListener. TabClickListener turns a tab tap
 * back into setCurrentItem. setCustomTabView and setIsDoubleTab are read only while populating, so
 * they must be called before setViewPager to have any effect.
 */
package com.welreno.ydlcommon.view;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.common.tools.RxDeviceTool;

import java.util.ArrayList;
import java.util.List;

/**
 * To be used with ViewPager to provide a tab indicator component which give constant feedback as to
 * the user's scroll progress.
 * <p>
 * To use the component, simply add it to your view hierarchy. Then in your
 * {@link android.app.Activity} or {@link android.support.v4.app.Fragment} call
 * {@link #setViewPager(ViewPager)} providing it the ViewPager this layout is being used for.
 * <p>
 * The colors can be customized in two ways. The first and simplest is to provide an array of colors
 * via {@link #setSelectedIndicatorColors(int...)}. The
 * alternative is via the {@link TabColorizer} interface which provides you complete control over
 * which color is used for any individual position.
 * <p>
 * The views used as tabs can be customized by calling {@link #setCustomTabView(int layoutResId, int textViewId)},
 * providing the layout ID of your custom layout.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * When a patch object is set here, each guarded method forwards its boxed arguments through
     * PatchProxy and returns without running its own body; the two inner classes have their own
     * field of the same kind.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Allows complete control over the colors drawn in the tab layout. Set with
     * {@link #setCustomTabColorizer(TabColorizer)}.
     */
    public interface TabColorizer {
        /**
         * @return return the color of the indicator used when {@code position} is selected.
         */
        int getIndicatorColor(int position);

        /**
         * Divider color for the tab at position; the colorizer reaches the strip through
         * setCustomTabColorizer.
         */
        int getDividerColor(int position);

    }

    /**
     * Sizes are in dp and are scaled by display density where used. scrollToTab stops
     * TITLE_OFFSET_DIPS left of a tab's left edge, leaving that much of the preceding content in
     * view.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    private static final int TAB_VIEW_PADDING_DIPS = 16;
    private int mTitleOffset;

    /**
     * 0 means no custom layout is set, and populateTabStrip then falls back to
     * createDefaultTabView.
     */
    private int mTabViewLayoutId;
    private int mTabViewTextViewId;

    // 是否两个标题
    private boolean isDoubleTab = false;
    /**
     * Read only by populateTabStrip. When true, each title is forced to half the screen width and
     * the strip's indicator thickness zoom is set to 0.4.
     */
    public void setIsDoubleTab(boolean isDoubleTab){
        this.isDoubleTab = isDoubleTab;
    }

    private ViewPager mViewPager;
    /**
     * Kept so that pager events can be forwarded, because setViewPager replaces any listener
     * already on the pager with the internal one.
     */
    private ViewPager.OnPageChangeListener mViewPagerPageChangeListener;

    /**
     * The only child of this scroll view. Its children are the tab views in page order, and their
     * indices are the page positions used by every method below.
     */
    private final SlidingTabStrip mTabStrip;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // Truncated to int after scaling; e.g. 24 dp at density 1.5 gives 36 px.
        mTitleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

        mTabStrip = new SlidingTabStrip(context);
        // The strip matches this view's width, stretching when the tabs are narrower thanks to
        // fillViewport above, and wraps its height.
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

    }

    /**
     * Set the custom {@link TabColorizer} to be used.
     * <p>
     * If you only require simple custmisation then you can use
     * {@link #setSelectedIndicatorColors(int...)} to achieve
     * similar effects.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        if (PatchProxy.isSupport(new Object[]{tabColorizer}, this, changeQuickRedirect, false, 13746, new Class[]{TabColorizer.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{tabColorizer}, this, changeQuickRedirect, false, 13746, new Class[]{TabColorizer.class}, Void.TYPE);
            return;
        }
        // Passed straight to the strip; no colors are stored in this class.
        mTabStrip.setCustomTabColorizer(tabColorizer);
    }


    public void setSelectedIndicatorColors(int... colors) {
        if (PatchProxy.isSupport(new Object[]{colors}, this, changeQuickRedirect, false, 13747, new Class[]{int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{colors}, this, changeQuickRedirect, false, 13747, new Class[]{int[].class}, Void.TYPE);
            return;
        }
        mTabStrip.setSelectedIndicatorColors(colors);
    }


    public void setDividerColors(int... colors) {
        if (PatchProxy.isSupport(new Object[]{colors}, this, changeQuickRedirect, false, 13748, new Class[]{int[].class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{colors}, this, changeQuickRedirect, false, 13748, new Class[]{int[].class}, Void.TYPE);
            return;
        }
        mTabStrip.setDividerColors(colors);
    }

    /**
     * Read at the time of each pager event, so it can be set before or after setViewPager.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.mViewPagerPageChangeListener = listener;
    }

    /**
     * textViewId must name a TextView inside the layout, unless the layout root is itself a
     * TextView; populateTabStrip writes the page title into it.
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        mTabViewLayoutId = layoutResId;
        mTabViewTextViewId = textViewId;
    }

    public void setViewPager(ViewPager viewPager) {
        if (PatchProxy.isSupport(new Object[]{viewPager}, this, changeQuickRedirect, false, 13749, new Class[]{ViewPager.class}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{viewPager}, this, changeQuickRedirect, false, 13749, new Class[]{ViewPager.class}, Void.TYPE);
            return;
        }
        // Clearing first means a repeated call rebuilds the tabs instead of appending to them.
        // With a null pager the strip is left empty.
        mTabStrip.removeAllViews();

        mViewPager = viewPager;
        if (viewPager != null) {
            // This replaces the pager's previous listener, which is why outside listeners are
            // registered on this layout instead.
            viewPager.setOnPageChangeListener(new InternalViewPagerListener());
            populateTabStrip();
        }
    }

    /**
     * Create a default view to be used for tabs. This is called if a custom tab view is not set via
     * {@link #setCustomTabView(int, int)}.
     */
    public TextView createDefaultTabView(Context context, int color) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(color)}, this, changeQuickRedirect, false, 13750, new Class[]{Context.class, Integer.TYPE}, TextView.class)) {
            return (TextView) PatchProxy.accessDispatch(new Object[]{context, new Integer(color)}, this, changeQuickRedirect, false, 13750, new Class[]{Context.class, Integer.TYPE}, TextView.class);
        }
        TextView textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAB_VIEW_TEXT_SIZE_SP);
        textView.setTextColor(color);

        if (Build.VERSION.SDK_INT >= 11) {
            // If we're running on Honeycomb or newer, then we can use the Theme's
            // selectableItemBackground to ensure that the View has a pressed state
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                    outValue, true);
            textView.setBackgroundResource(outValue.resourceId);
        }

        if (Build.VERSION.SDK_INT >= 14) {
            // If we're running on ICS or newer, enable all-caps to match the Action Bar tab style
            textView.setAllCaps(true);
        }

        // Example at density 3: 48 px left and right, 24 px top and bottom.
        int padding = (int) (TAB_VIEW_PADDING_DIPS * getResources().getDisplayMetrics().density);
        int paddingBottomTop = (int) (PADDING_BOTTOM_TOP_DIPS * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, paddingBottomTop, padding, paddingBottomTop);

        return textView;
    }

    /**
     * Title views indexed by page position and rebuilt by populateTabStrip. The listeners recolor
     * entries of this list, not the strip children; the two differ when a custom layout wraps the
     * title.
     */
    private List<TextView> tabTitleViewList;
    private static final int TAB_VIEW_TEXT_SIZE_SP = 14;
    /**
     * Opaque ARGB text colors: the first is for the current page's title, the second for all the
     * others.
     */
    private static final int SELECT_TEXT_COLOR = 0xFF1DA1F2;
    private static final int UNSELECT_TEXT_COLOR = 0xFF7D7D7D;
    private static final int PADDING_BOTTOM_TOP_DIPS = 8;

    private void populateTabStrip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13751, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13751, new Class[0], Void.TYPE);
            return;
        }
        tabTitleViewList = new ArrayList<>();
        // The pager must already have its adapter. The page count and titles are read only here,
        // so later adapter changes need another setViewPager call.
        final PagerAdapter adapter = mViewPager.getAdapter();
        final View.OnClickListener tabClickListener = new TabClickListener();

        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;
            if (mTabViewLayoutId != 0) {
                // If there is a custom tab view layout id set, try and inflate it
                tabView = LayoutInflater.from(getContext()).inflate(mTabViewLayoutId, mTabStrip,
                        false);
                tabTitleView = (TextView) tabView.findViewById(mTabViewTextViewId);
            }
            // Reached when no custom layout is set. The starting color comes from the pager's
            // current item, whereas a custom tab keeps the color its layout declares until the
            // first scroll state change.
            if (tabView == null) {
                int selectedPosition = -1;
                if (mViewPager != null) {
                    selectedPosition = mViewPager.getCurrentItem();
                }
                if (i == selectedPosition) {
                    tabView = createDefaultTabView(getContext(), SELECT_TEXT_COLOR);
                } else {
                    tabView = createDefaultTabView(getContext(), UNSELECT_TEXT_COLOR);
                }
            }
            // Covers every default tab, and a custom layout whose root is the TextView itself.
            if (tabTitleView == null && TextView.class.isInstance(tabView)) {
                tabTitleView = (TextView) tabView;
            }
            tabTitleView.setText(adapter.getPageTitle(i));
            if (isDoubleTab){
                mTabStrip.setSelectedIndicatorThicknessZoom(0.4f);
                // Applied to the title view, which is the tab itself for default tabs, so two
                // default tabs together span the screen width.
                tabTitleView.setLayoutParams(new ViewGroup.LayoutParams(RxDeviceTool.getScreenWidth(getContext())/2, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // The click listener sits on the tab root, which TabClickListener matches by identity
            // against the strip's children.
            tabView.setOnClickListener(tabClickListener);


            // Added in the same order as the strip, which keeps each list index equal to its page
            // position.
            tabTitleViewList.add(tabTitleView);

            mTabStrip.addView(tabView);
        }
    }

    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 13752, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[0], this, changeQuickRedirect, false, 13752, new Class[0], Void.TYPE);
            return;
        }
        super.onAttachedToWindow();

        if (mViewPager != null) {
            // Restores the scroll position for the current page once the view is attached.
            scrollToTab(mViewPager.getCurrentItem(), 0);
        }
    }

    private void scrollToTab(int tabIndex, int positionOffset) {
        if (PatchProxy.isSupport(new Object[]{new Integer(tabIndex), new Integer(positionOffset)}, this, changeQuickRedirect, false, 13753, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatchVoid(new Object[]{new Integer(tabIndex), new Integer(positionOffset)}, this, changeQuickRedirect, false, 13753, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        final int tabStripChildCount = mTabStrip.getChildCount();
        // Indices outside the strip are ignored, and so is any call made before tabs exist.
        if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
            return;
        }

        View selectedChild = mTabStrip.getChildAt(tabIndex);
        if (selectedChild != null) {
            // Example: a tab with left edge 400, a mid-scroll offset of 100 and a title offset of
            // 48 scrolls to 452.
            int targetScrollX = selectedChild.getLeft() + positionOffset;

            // Only the first tab at rest scrolls to its exact left edge. Every other case is
            // shifted left by mTitleOffset.
            if (tabIndex > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= mTitleOffset;
            }

            scrollTo(targetScrollX, 0);
        }


    }

    private class InternalViewPagerListener implements ViewPager.OnPageChangeListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The last state passed to onPageScrollStateChanged; onPageSelected repositions the strip
         * only when it is idle.
         */
        private int mScrollState;
        private int mPrePosition;


        /**
         * Title of the page most recently reported by a scroll or a selection; it decides which
         * title gets the selected color.
         */
        private TextView mCurrentTextView;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 13754, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 13754, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE);
                return;
            }
            int tabStripChildCount = mTabStrip.getChildCount();
            if ((tabStripChildCount == 0) || (position < 0) || (position >= tabStripChildCount)) {
                return;
            }

            mPrePosition=position;
            mTabStrip.onViewPagerPageChanged(position, positionOffset);

            // position is the page on the left of the visible pair, so it changes to a new page
            // only once that page reaches the left edge.
            mCurrentTextView=tabTitleViewList.get(position);

            View selectedTitle = mTabStrip.getChildAt(position);
            // The scroll follows the drag by the same fraction of the tab width; an offset of 0.5
            // on a 200 px tab adds 100 px.
            int extraOffset = (selectedTitle != null)
                    ? (int) (positionOffset * selectedTitle.getWidth())
                    : 0;
            scrollToTab(position, extraOffset);


            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (PatchProxy.isSupport(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 13755, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 13755, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            mScrollState = state;

            // On every state change all titles are reset, then the one recorded by the latest
            // onPageScrolled or onPageSelected is highlighted. If none was recorded yet, the
            // pager's current item is used when it falls within the list.
            for(TextView textView:tabTitleViewList){
                textView.setTextColor(UNSELECT_TEXT_COLOR);
            }
            if (mCurrentTextView == null && mViewPager != null
                    && mViewPager.getCurrentItem() < tabTitleViewList.size()) {
                mCurrentTextView = tabTitleViewList.get(mViewPager.getCurrentItem());
            }
            if (mCurrentTextView != null) {
                mCurrentTextView.setTextColor(SELECT_TEXT_COLOR);
            }

            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13756, new Class[]{Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 13756, new Class[]{Integer.TYPE}, Void.TYPE);
                return;
            }
            // While scrolling, onPageScrolled is what moves the strip, so only a selection
            // reported in the idle state is applied here, snapping the indicator and the scroll to
            // the page and recoloring the titles at once.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.onViewPagerPageChanged(position, 0f);
                scrollToTab(position, 0);

                mCurrentTextView=tabTitleViewList.get(position);

                for(TextView textView:tabTitleViewList){
                    textView.setTextColor(UNSELECT_TEXT_COLOR);
                }
                mCurrentTextView.setTextColor(SELECT_TEXT_COLOR);

            }
            if (mViewPagerPageChangeListener != null) {
                mViewPagerPageChangeListener.onPageSelected(position);
            }
        }
    }

    private class TabClickListener implements OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 13757, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatchVoid(new Object[]{v}, this, changeQuickRedirect, false, 13757, new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Linear search by identity over the strip's children. The matching index is the page
            // position, and the pager's own events then update the tabs through the internal
            // listener.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                if (v == mTabStrip.getChildAt(i)) {
                    mViewPager.setCurrentItem(i);
                    return;
                }
            }
        }
    }

}

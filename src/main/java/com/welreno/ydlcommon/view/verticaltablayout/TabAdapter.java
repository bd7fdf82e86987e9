package com.welreno.ydlcommon.view.verticaltablayout;

/**
 * Implemented by a pager adapter to style VerticalTabLayout's tabs.
 */
public interface TabAdapter {
    TabView.TabIcon getIcon(int position);

    TabView.TabTitle getTitle(int position);

    /** A drawable resource for the tab's background, or 0 for none. */
    int getBackground(int position);
}

package com.welreno.dynamic.trendsHome;

import android.support.v4.app.Fragment;

import com.welreno.dynamic.trendsHome.content.TrendsContentListFragment;

/**
 * Builds the pages of the trends tab: recommended (list type 2), newest (1) and followed (3).
 */
public class TrendsHomePresenter {
    public ITrendHomeView callBack;

    public void fetchDats() {
        Fragment[] fragments = new Fragment[]{
                TrendsContentListFragment.newInstance(2, 0, TrendsContentListFragment.TREND_TYPE_DEFAULT, ""),
                TrendsContentListFragment.newInstance(1, 0, TrendsContentListFragment.TREND_TYPE_DEFAULT, ""),
                TrendsContentListFragment.newInstance(3, 0, TrendsContentListFragment.TREND_TYPE_DEFAULT, "")};
        if (callBack != null) {
            callBack.onFetchedDatas(fragments);
        }
    }
}

package com.welreno.dynamic.trendsHome;

import android.support.v4.app.Fragment;

/**
 * The trends tab, as its presenter sees it.
 */
public interface ITrendHomeView {
    void onFetchedDatas(Fragment[] fragments);

    void onFetchedDataFailed();
}

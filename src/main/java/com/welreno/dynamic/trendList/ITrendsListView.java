/*
 * Implemented by each trend list screen and driven by its presenter. Every data call is paired
 * with an error call, except for the banner and the pinned posts.
 */
package com.welreno.dynamic.trendList;

import android.view.View;

import com.welreno.dynamic.model.TopicListDataBean;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.model.ZanResult;

import java.util.List;

/**
 * What a trend list screen shows for its presenter.
 */
public interface ITrendsListView {
    void showLoadingDialog(boolean show);

    void hideLoadingView();

    void hideRefreshProgress();

    void showBanner(List<TrendsListBean.Banner> banners);

    void showTrendsListView(List<TrendsListBean.Trend> trends);

    void showTrendsErrorView(Throwable e);

    void showRecommendTopicView(TopicListDataBean bean);

    void showRecommendTopicErrorView(Throwable e);

    void showLikedView(View view, int position, ZanResult result, List<TrendsListBean.Trend> trends);

    /**
     * Takes the same arguments as showLikedView, so either way the screen can update the tapped
     * row in place.
     */
    void showDisLikeView(View view, int position, ZanResult result, List<TrendsListBean.Trend> trends);

    void showTopTrendsView(List<TrendsListBean.ExtData> extData);

    void showToast(String msg);

    /**
     * Carries no Throwable, unlike the other error calls.
     */
    void showLikeActionFailed();
}

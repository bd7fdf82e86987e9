/*
 * Implemented by the topic screen. After a detail load succeeds or fails, the presenter hides both
 * the progress and the loading view before showing the head or a toast.
 */
package com.welreno.dynamic.topic.topicDetail;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.welreno.dynamic.model.Focus;
import com.welreno.dynamic.model.TopicDetailBean;

/**
 * The topic detail screen, as its presenter sees it.
 */
public interface TopicDetailView extends MvpView {
    void showToast(String msg);

    void showTopicHeadDetail(TopicDetailBean bean);

    void showLoadingView(String msg);

    void hideLoadingView();

    void hideProgressView();

    void showFocusResult(Focus focus);

    void showFocusError(Throwable e);
}

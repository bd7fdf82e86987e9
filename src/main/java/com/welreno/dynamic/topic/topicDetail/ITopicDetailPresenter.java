package com.welreno.dynamic.topic.topicDetail;

import com.welreno.dynamic.model.Focus;
import com.welreno.dynamic.model.TopicDetailBean;

/**
 * The topic detail presenter, and the interactor's call back to it.
 */
public interface ITopicDetailPresenter {
    void getTopicDetail(String topicId);

    void focusTopic(String topicId);

    interface ITopicDetailInteracor {
        void onTopicDetailDataFetched(TopicDetailBean bean);

        void onTopicDetailDataFetchFailed(Throwable e);

        void onFocusResultFetched(Focus focus);

        void onFocusFailed(Throwable e);
    }
}

/*
 * Acts both as the screen's presenter and as the interactor's callback. Each request method passes
 * the returned Disposable into one CompositeDisposable, and results reach the screen through
 * getView(). As a null-object presenter, getView() returns a view that ignores calls while
 * detached, so late results do nothing.
 */
package com.welreno.dynamic.topic.topicDetail;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.welreno.dynamic.model.Focus;
import com.welreno.dynamic.model.TopicDetailBean;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Loads a topic's head and follows the topic through TopicDetailInteractor.
 */
public class TopicDetailPresenterImpl extends MvpNullObjectBasePresenter<TopicDetailView>
        implements ITopicDetailPresenter, ITopicDetailPresenter.ITopicDetailInteracor {
    /**
     * Built with this as its callback, so the four on... methods are called from the interactor.
     */
    private final TopicDetailInteractor interactor = new TopicDetailInteractor(this);
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void getTopicDetail(String topicId) {
        disposables.add(interactor.getTopicDetail(topicId));
    }

    @Override
    public void focusTopic(String topicId) {
        disposables.add(interactor.focusTopic(topicId));
    }

    @Override
    public void onTopicDetailDataFetched(TopicDetailBean bean) {
        getView().hideProgressView();
        getView().hideLoadingView();
        getView().showTopicHeadDetail(bean);
    }

    @Override
    public void onTopicDetailDataFetchFailed(Throwable e) {
        getView().hideProgressView();
        getView().hideLoadingView();
        getView().showToast(e.getMessage());
    }

    @Override
    public void onFocusResultFetched(Focus focus) {
        getView().showFocusResult(focus);
    }

    @Override
    public void onFocusFailed(Throwable e) {
        getView().showFocusError(e);
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        if (!retainInstance) {
            // clear disposes pending requests but keeps the container usable if a view attaches
            // again; a retained detach lets them keep running.
            disposables.clear();
        }
    }
}

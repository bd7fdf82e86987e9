/*
 * Starts the two network calls behind the topic detail screen, loading a topic's details and
 * following a topic, and reports each outcome to a callback on the Android main thread. Both
 * methods return the Disposable, so the caller can cancel a pending request, after which neither
 * callback runs.
 */
package com.welreno.dynamic.topic.topicDetail;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.topic.http.TopicDataManager;
import com.welreno.ydlcommon.http.RxUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class TopicDetailInteractor{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Receives every success and failure from both requests; set once in the constructor.
     */
    private ITopicDetailPresenter.ITopicDetailInteracor callBack;

    public TopicDetailInteractor(ITopicDetailPresenter.ITopicDetailInteracor callBack) {
        this.callBack = callBack;
    }

    public Disposable getTopicDetail(String topicId) {
        // When the PatchProxy hook reports it handled the call, its result is returned and no
        // request is made.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{topicId}, this, changeQuickRedirect, false, 6777, new Class[]{String.class}, Disposable.class);
        if (result.isSupported) {
            return (Disposable) result.result;
        }

        // Builds the request argument "topicId=" followed by the id; a null id becomes the text
        // "topicId=null".
        StringBuffer sb = new StringBuffer();
        sb.append("topicId=").append(topicId);
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callback may touch views.
        return TopicDataManager.INSTANCE.getHttp()
                .getTopicDetail(sb.toString())
                .compose(RxUtils.resultJavaData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(topicDetail -> {
                    callBack.onTopicDetailDataFetched(topicDetail);
                }, throwable -> {
                    // Any error, from the network or from the compose step, goes here instead of
                    // the success callback.
                    callBack.onTopicDetailDataFetchFailed(throwable);
                });
    }

    public Disposable focusTopic(String topicId) {

        PatchProxyResult result = PatchProxy.proxy(new Object[]{topicId}, this, changeQuickRedirect, false, 6778, new Class[]{String.class}, Disposable.class);
        if (result.isSupported) {
            return (Disposable) result.result;
        }

        // Command carrying the topic id and a fixed second argument, passed to
        // RetrofitUtils.focus.
        Command.FocusCmd cmd = new Command.FocusCmd(topicId, "2");
        return RetrofitUtils
                .focus(cmd)
                .subscribeOn(Schedulers.io()).compose(RxUtils.resultData()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // Runs on the main thread because of observeOn; errors from the request or
                    // from resultData go to onFocusFailed instead.
                    callBack.onFocusResultFetched(resp);
                }, throwable -> {
                    callBack.onFocusFailed(throwable);
                });
    }
}

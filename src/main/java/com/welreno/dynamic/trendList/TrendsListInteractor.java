/*
 * Fetches trend lists, the topic list, a user's trends and like actions through RetrofitUtils.
 * Each request runs on the RxJava io scheduler and hands its result or error to one callback on
 * the Android main thread. Every request's Disposable goes into a shared CompositeDisposable, so
 * onDestroy cancels all unfinished requests at once. A caller sets the callback with setCallBack
 * before fetching; results that arrive while it is null are dropped. Each method and lambda opens
 * with a PatchProxy check under its own numeric id, and when that check reports support the rest
 * of the body is skipped.
 */
package com.welreno.dynamic.trendList;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.common.tools.LogUtil;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.utils.YDLCacheUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class TrendsListInteractor {


     /**
      * Shared by every PatchProxy.proxy guard in this class; each guard passes it with a different
      * id, and a supported result means the guarded body must not run.
      */
     public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds every request started here, so disposing it in onDestroy cancels them all; once it is
     * disposed, anything added later is disposed immediately.
     */
    private CompositeDisposable compositeSubscription = new CompositeDisposable();

    /**
     * The single listener for all results and errors; each handler reads it at delivery time, so
     * it can be set or cleared while requests are running.
     */
    private ITrendsListPresenter.onDataLoadCallBackListener callBack;

    public void setCallBack(ITrendsListPresenter.onDataLoadCallBackListener callBack) {
        this.callBack = callBack;
    }

    /**
     * This guard is written as a negation, unlike the others, but follows the same rule: the body
     * runs only when the proxy is not supported.
     */
    private void addSubscription(Disposable subscription) {
        if (!PatchProxy.proxy(new Object[]{subscription}, this, changeQuickRedirect, false, 6881, new Class[]{Disposable.class}, Void.TYPE).isSupported) {
            compositeSubscription.add(subscription);
        }
    }

    public void localData(int topicId){

    }

    /**
     * Serializes the response with Gson and stores it in a cache slot chosen by topicIdToFetch. An
     * id of 1 goes to saveAskListNewstData and 2 goes to saveAskListPopularData; any other id,
     * such as 5, stores nothing. Only fetchTrendsInfo calls this method.
     */
    private void updateCache(int topicIdToFetch, TrendsListBean response){
         if (PatchProxy.proxy(new Object[]{topicIdToFetch,response}, this, changeQuickRedirect, false, 6882, new Class[]{int.class,  TrendsListBean.class}, Void.TYPE).isSupported) {
             return;
         }
        Gson gson = new Gson();
        String content = gson.toJson(response);
        // An empty JSON string is not saved, so any earlier cache entry stays in place.
        if(!TextUtils.isEmpty(content)){
            switch (topicIdToFetch){
                case 1:{
                    YDLCacheUtils.Companion.saveAskListNewstData(content);
                    break;
                }
                case 2:{
                    YDLCacheUtils.Companion.saveAskListPopularData(content);
                    break;
                }
            }
        }

    }

    /**
     * Sends the same command as fetchTrendsInfo but through fetchPhpTrendList. It skips the
     * resultJavaData transform and the cache update; the raw response is logged and then passed
     * on.
     */
    public void fetchPhpTrendsInfo(int topicIdToFetch, int userId, int topicId, int pageIndex) {
        if (PatchProxy.proxy(new Object[]{topicIdToFetch,userId,topicId,pageIndex}, this, changeQuickRedirect, false, 6883, new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The command carries topicIdToFetch, topicId and pageIndex as decimal strings, so page 3
        // is sent as "3", while userId stays an int.
        Command.TrendListCmd trendList = new Command.TrendListCmd(String.valueOf(topicIdToFetch), userId, String.valueOf(topicId), String.valueOf(pageIndex));
        addSubscription(
                RetrofitUtils.fetchPhpTrendList(trendList)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ret -> {
                            // The success lambda has its own patch id, separate from that of the
                            // method that encloses it.
                            if (PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 6889, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            LogUtil.i("get Response: " + ret.toString());
                            if (callBack != null) {
                                callBack.onTrendsListFetched(ret);
                            }
                        }, throwable -> {
                            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6890, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            LogUtil.i("error: " + throwable.toString());
                            if (callBack != null) {
                                callBack.onTrendsListFetchFialed(throwable);
                            }
                        }));
    }

    public void fetchTrendsInfo(int topicIdToFetch, int userId, int topicId, int pageIndex) {
        if (PatchProxy.proxy(new Object[]{topicIdToFetch,userId,topicId,pageIndex}, this, changeQuickRedirect, false, 6884, new Class[]{int.class, int.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        Command.TrendListCmd trendList = new Command.TrendListCmd(String.valueOf(topicIdToFetch), userId, String.valueOf(topicId), String.valueOf(pageIndex));
        addSubscription(
                RetrofitUtils.fetchTrendList(trendList)
                        .compose(RxUtils.resultJavaData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ret -> {
                            if (PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 6891, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            if (callBack != null) {
                                // The cache is written before the listener sees the data, and only
                                // when a listener is set, so a response that arrives with no
                                // callback is neither delivered nor cached.
                                updateCache(topicIdToFetch,ret);
                                callBack.onTrendsListFetched(ret);
                            }
                        }, throwable -> {
                            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6892, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            LogUtil.i("error: " + throwable.toString());
                            if (callBack != null) {
                                callBack.onTrendsListFetchFialed(throwable);
                            }
                        }));
    }

    /**
     * Reports through onRecommendTopicFetched or onRecommendTopicFetchFailed rather than through
     * the trend-list callbacks.
     */
    public void fetchTopicListInfo(int userId, int topicId) {
        if (PatchProxy.proxy(new Object[]{userId,topicId}, this, changeQuickRedirect, false, 6885, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both ids are sent as strings here, unlike the trend commands, where userId stays an int.
        Command.AllTopicCmd topicListCmd = new Command.AllTopicCmd(String.valueOf(userId), String.valueOf(topicId));
        addSubscription(
                RetrofitUtils.fetchTopicList(topicListCmd)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(ret -> {
                            if (PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 6893, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            LogUtil.i("get Response: " + ret.toString());
                            if (callBack != null) {
                                callBack.onRecommendTopicFetched(ret);
                            }
                        }, throwable -> {
                            if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6894, new Class[]{Object.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            LogUtil.i("error: " + throwable.toString());
                            if (callBack != null) {
                                callBack.onRecommendTopicFetchFailed(throwable);
                            }
                        }));
    }

    public void doLikeAction(View view, int position, int dynamicId, List<TrendsListBean.Trend> data) {
        if (PatchProxy.proxy(new Object[]{view,position,dynamicId,data}, this, changeQuickRedirect, false, 6886, new Class[]{View.class, int.class, int.class, List.class}, Void.TYPE).isSupported) {
            return;
        }
        // The first argument is always the fixed "2"; only dynamicId changes from call to call.
        Command.ZanAction zanAction = new Command.ZanAction("2", String.valueOf(dynamicId));
        addSubscription(RetrofitUtils.zanAction(zanAction)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ret -> {
                    if (PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 6895, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (callBack != null) {
                        // view, position and data are captured from the call and handed back
                        // unchanged with the server result, so the listener knows which row to
                        // update without keeping its own state.
                        callBack.onLikeActionFetchedResult(view, position, ret,data);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6896, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (callBack != null) {
                        callBack.onLikeActionFailed(throwable);
                    }
                }));
    }

    public void fetchUserTrendsList(String yid, int page, int pageSize) {
        if (PatchProxy.proxy(new Object[]{yid,page,pageSize}, this, changeQuickRedirect, false, 6887, new Class[]{String.class, int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // The constructor takes yid, pageSize, page, which reverses the order of this method's
        // last two parameters.
        Command.UserTrendCmd userTrendCmd = new Command.UserTrendCmd(yid, pageSize, page);
        // observeOn comes before subscribeOn here, yet the effect matches the other requests:
        // subscribeOn moves the subscription to io wherever it appears, and observeOn still
        // delivers on the main thread.
        addSubscription(RetrofitUtils.getUserTrend(userTrendCmd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(ret -> {
                    if (PatchProxy.proxy(new Object[]{ret}, this, changeQuickRedirect, false, 6897, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (callBack != null) {
                        callBack.onUserTrendFetched(ret);
                    }
                }, throwable -> {
                    if (PatchProxy.proxy(new Object[]{throwable}, this, changeQuickRedirect, false, 6898, new Class[]{Object.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    if (callBack != null) {
                        callBack.onUserTrendFetchFailed(throwable);
                    }
                }));
    }

    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6888, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Cancels every request still running, so no callback fires after teardown. The interactor
        // cannot be reused afterwards, because the disposed container disposes each new
        // subscription as soon as it is added.
        compositeSubscription.dispose();
    }

}

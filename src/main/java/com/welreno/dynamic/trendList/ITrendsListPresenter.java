/*
 * Screens call the fetch and like methods here. The interactor reports each outcome through
 * onDataLoadCallBackListener, with one success and one failure method for each kind of request.
 * doLikeAction's view, position and list travel unchanged to onLikeActionFetchedResult, so the
 * result can be applied to the tapped row.
 */
package com.welreno.dynamic.trendList;

import android.view.View;

import com.welreno.dynamic.model.TopicListDataBean;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.model.ZanResult;
import com.welreno.ydlcommon.http.BaseResponse;

import java.util.List;

/**
 * The trend list presenter, and the interactor's call back to it.
 */
public interface ITrendsListPresenter {
    void localData(int type);

    void fetchPhpTrendsInfo(int page, int pageSize, int trendsId, int sub_type);

    void fetchTrendsInfo(int page, int page_size, int topic_id, int sub_type);

    void fetchTopicListInfo(int status, int limit);

    void doLikeAction(View view, int postion, int zan_type, List<TrendsListBean.Trend> trends);

    void fetchUserTrendsList(String uuid, int page, int pageSize);

    void onDestroy();

    interface onDataLoadCallBackListener {
        void onTrendsListFetched(TrendsListBean trendsInfo);

        void onTrendsListFetchFialed(Throwable e);

        void onRecommendTopicFetched(BaseResponse<TopicListDataBean> response);

        void onRecommendTopicFetchFailed(Throwable e);

        /**
         * Receives the whole BaseResponse, so unwrapping the ZanResult and telling a like from an
         * unlike is left to the receiver.
         */
        void onLikeActionFetchedResult(View view, int postion, BaseResponse<ZanResult> response, List<TrendsListBean.Trend> trends);

        void onLikeActionFailed(Throwable e);

        void onUserTrendFetched(BaseResponse<List<TrendsListBean.Trend>> response);

        void onUserTrendFetchFailed(Throwable e);
    }
}

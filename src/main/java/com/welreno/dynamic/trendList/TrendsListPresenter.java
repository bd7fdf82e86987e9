/*
 * Presenter that passes every fetch, like and teardown request from the list view on to a
 * TrendsListInteractor. It gets the interactor's results back through its own callback methods and
 * turns them into view calls. The constructor registers the presenter as the interactor's
 * callback, which is how results reach the onXxx methods. Each callback checks the view for null
 * before using it. Most callbacks hide the refresh and loading indicators before showing data,
 * errors or toasts. A BaseResponse with a non-zero code counts as a failure and shows its msg in a
 * toast.
 */
package com.welreno.dynamic.trendList;

import android.view.View;

import com.welreno.common.tools.LogUtil;
import com.welreno.dynamic.model.TopicListDataBean;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.model.ZanResult;
import com.welreno.ydlcommon.http.BaseResponse;

import java.util.List;

public class TrendsListPresenter implements ITrendsListPresenter ,ITrendsListPresenter.onDataLoadCallBackListener{
    private ITrendsListView mTrendsListView;
    private TrendsListInteractor mInteractor;

    public TrendsListPresenter(ITrendsListView trendsListView) {
        mTrendsListView = trendsListView;
        mInteractor = new TrendsListInteractor();
        // Without this registration the interactor has nowhere to deliver results, so none of the
        // callbacks below would ever run.
        mInteractor.setCallBack(this);
    }

    @Override
    public void localData(int type) {
        mInteractor.localData(type);
    }

    @Override
    public void fetchPhpTrendsInfo(final int page, final int pageSize, int trendsId,int sub_type) {
        mInteractor.fetchPhpTrendsInfo(page,pageSize,trendsId,sub_type);
    }

    @Override
    public void fetchTrendsInfo(int page, int page_size, int topic_id,int sub_type) {
        mInteractor.fetchTrendsInfo(page,page_size,topic_id,sub_type);
    }

    @Override
    public void fetchTopicListInfo(int status, int limit) {
        // This is the only request method that checks the interactor for null before delegating.
        if (mInteractor != null){
            mInteractor.fetchTopicListInfo(status,limit);
        }
    }

    @Override
    public void doLikeAction(View view,int postion,int zan_type, List<TrendsListBean.Trend> trends) {
        mInteractor.doLikeAction(view,postion,zan_type,trends);
    }

    @Override
    public void fetchUserTrendsList(String uuid, int page, int pageSize) {
        mInteractor.fetchUserTrendsList(uuid,page,pageSize);
    }

    @Override
    public void onTrendsListFetched(TrendsListBean trendsInfo) {

        LogUtil.d("onTrendsListFetched");
        if (mTrendsListView != null){
            mTrendsListView.hideRefreshProgress();
            mTrendsListView.hideLoadingView();
            // A null bean still ends the request: the indicators are already hidden above, and
            // only a failure toast is shown. A non-null bean fills the top trends, the list and
            // the banner from its ext_data, data and bannerResps fields.
            if(trendsInfo != null){
                mTrendsListView.showTopTrendsView(trendsInfo.ext_data);
                mTrendsListView.showTrendsListView(trendsInfo.data);
                mTrendsListView.showBanner(trendsInfo.bannerResps);
            }else{
                mTrendsListView.showToast("加载失败：");
            }
        }
    }

    @Override
    public void onTrendsListFetchFialed(Throwable e) {
        if (mTrendsListView != null){
            LogUtil.i("onTrendsListFetchFialed: " + e);
            mTrendsListView.hideRefreshProgress();
            mTrendsListView.hideLoadingView();
            mTrendsListView.showTrendsErrorView(e);
            mTrendsListView.showToast("获取动态信息失败!");
        }
    }

    @Override
    public void onRecommendTopicFetched(BaseResponse<TopicListDataBean> response) {
        if (mTrendsListView != null){
            mTrendsListView.hideLoadingView();
            // A code of 0 means success, and any other code shows the server msg. The refresh
            // indicator is hidden after either branch.
            if (response.code == 0){
                //正常获取话题数据
                mTrendsListView.showRecommendTopicView(response.data);
            }else{
                //获取数据异常
                mTrendsListView.showToast("话题信息获取失败： "+response.msg);
            }
            mTrendsListView.hideRefreshProgress();

        }

    }

    @Override
    public void onRecommendTopicFetchFailed(Throwable e) {
        if (mTrendsListView != null){
            LogUtil.i("onRecommendTopicFetchFailed: " + e);
            mTrendsListView.hideLoadingView();
            mTrendsListView.showRecommendTopicErrorView(e);
            mTrendsListView.hideRefreshProgress();
            mTrendsListView.showToast("话题信息获取失败!");
        }
    }

    @Override
    public void onLikeActionFetchedResult(View view, int postion, BaseResponse<ZanResult> response, List<TrendsListBean.Trend> trends) {
        if (mTrendsListView != null){
            if (response.code == 0){
                // Any status other than 1 or 2 matches neither case, so the view gets no update
                // for it.
                switch (response.data.status){
                    case 1:
                        //赞
                        mTrendsListView.showLikedView(view,postion,response.data,trends);
                        break;
                    case 2:
                        //取消赞
                        mTrendsListView.showDisLikeView(view,postion,response.data,trends);
                        break;
                }
            }else{
                // A non-zero code toasts the server message and then calls showLikeActionFailed,
                // the same view call that onLikeActionFailed makes.
                mTrendsListView.showToast("点赞失败： "+response.msg);
                mTrendsListView.showLikeActionFailed();
            }
        }
    }

    @Override
    public void onLikeActionFailed(Throwable e) {
        // 点赞失败
        LogUtil.d("like error: "+e.toString());
        if (mTrendsListView != null){
            mTrendsListView.showLikeActionFailed();
        }
    }

    @Override
    public void onUserTrendFetched(BaseResponse<List<TrendsListBean.Trend>> response) {
        if (mTrendsListView != null){
            mTrendsListView.hideRefreshProgress();
            mTrendsListView.hideLoadingView();
            // Only the list is filled here, with no top trends or banner. A non-zero code does not
            // call showTrendsListView, so this method leaves the list as it was.
            if (response.code == 0){
                mTrendsListView.showTrendsListView(response.data);
            }else{
                //获取数据异常
                mTrendsListView.showToast("获取列表信息失败： "+response.msg);
            }

        }
    }

    @Override
    public void onUserTrendFetchFailed(Throwable e) {
        if (mTrendsListView != null){
            LogUtil.i("onUserTrendFetchFailed: " + e);
            mTrendsListView.hideRefreshProgress();
            mTrendsListView.hideLoadingView();
            mTrendsListView.showTrendsErrorView(e);
            mTrendsListView.showToast("获取列表信息失败!");
        }
    }

    @Override
    public void onDestroy() {
        // Teardown goes to the interactor only; the view reference held here is never cleared.
        mInteractor.onDestroy();
    }
}

/*
 * Connects the trends detail screen to a TrendsDetailInteractor, which does the network work, and
 * turns each reply into view updates. Most user actions follow one path: the public method shows a
 * loading view, then hands its arguments to the interactor. The interactor reports back through
 * the listener callbacks below, which hide progress and check the response code before updating
 * the view. The detail fetch is judged by a string code ("200" or "-300011"), while every other
 * callback treats an int code of 0 as success.
 */
package com.welreno.dynamic.trendsDetail;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;

import com.hannesdorfmann.mosby3.mvp.MvpNullObjectBasePresenter;
import com.welreno.common.tools.LogUtil;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.model.CommentBean;
import com.welreno.dynamic.model.ExpertBuild;
import com.welreno.dynamic.model.Focus;
import com.welreno.dynamic.model.Reply;
import com.welreno.dynamic.model.TrendsDetailInfoBean;
import com.welreno.dynamic.model.ZanResult;
import com.welreno.dynamic.router.DynamicIn;
import com.welreno.ydlcommon.UserInfoCache;
import com.welreno.ydlcommon.constant.YdlConstants;
import com.welreno.ydlcommon.http.BaseAPIResponse;
import com.welreno.ydlcommon.http.BaseResponse;

import java.util.List;

/**
 * Is both the presenter the view talks to and the listener that receives the interactor's results,
 * so requests and their replies pass through the same object.
 */
public class ITrendsDetailPresenterImpl extends MvpNullObjectBasePresenter<ITrendsDetailView>
                                        implements ITrendsDetailPresenter ,ITrendsDetailPresenter.OnTrendsDetailDataLoadFinishedListenner{

    /**
     * Created once per presenter, and owns the requests that are currently running.
     */
    private TrendsDetailInteractor mTrendsDetailInteractor ;

    public ITrendsDetailPresenterImpl() {
        mTrendsDetailInteractor = new TrendsDetailInteractor();
        // Must be registered before any fetch is started, or the interactor would have nowhere to
        // send its results.
        mTrendsDetailInteractor.setCallBack(this);
    }

    /**
     * 获取信息流的详情
     * @param trendsId
     */
    public void fetchTrendsDetails(int trendsId) {
        if (getView() != null){
            getView().showLoadingView("");
        }
        mTrendsDetailInteractor.fetchTrendsDetails(trendsId);
    }

    /**
     * 请求评论数据
     * @param trendsId
     * @param page
     * @param pageSize
     */
    public void fetchCommentsDatas(int trendsId, int page, int pageSize,int order) {
        // No loading view is shown here; a failure is reported through
        // onCommentsListFetchedFailed, which hides only the refresh progress.
        mTrendsDetailInteractor.fetchCommentsDatas(trendsId,page,pageSize,order);
    }

    /**
     * 信息流点赞相关操作
     * @param id
     */
    public void doLikeAction(int type,int id) {
        //type 1表示资讯/轻问，2表示帖子，3表示评论
        mTrendsDetailInteractor.doLikeAction(type,id);
    }
    //关注
    public void focus(String userId){
        if (getView() != null){
            getView().showLoadingView("");
        }
        mTrendsDetailInteractor.focus(userId);
    }
    //举报
    public void fetchReportReasonContent(int reportType, String reason) {
        if (getView() != null){
            getView().showLoadingView("");
        }
        mTrendsDetailInteractor.fetchReportReasonContent(reportType,reason);
    }

    public void report(int reportType, int targetType, int targetId, int reasonId,String remark) {
        if (getView() != null){
            getView().showLoadingView("");
        }
        mTrendsDetailInteractor.report(reportType,targetType,targetId,reasonId,remark);
    }
    //删除回复
    public void delTrendsReply(int type,int trendsId, int replyId) {
        if (getView() != null){
            getView().showLoadingView("");
        }
        mTrendsDetailInteractor.delTrendsReply(type,trendsId,replyId);
    }
    //去咨询这个人
    public void getExpert(String uid) {
        // No loading view is shown, so the success callback does not hide one; a failure goes to
        // showDataLoadErrorView.
        mTrendsDetailInteractor.getExpert(uid);
    }

    //评论
    public void commitOrReply(int type,String trendsId, String userName, String replyName, String content) {
        if (getView() != null){
            getView().showLoadingView("");
        }
        mTrendsDetailInteractor.commitOrReply(type,trendsId,userName,replyName,content);
    }

    @Override
    public void attachView(@NonNull ITrendsDetailView view) {
        super.attachView(view);
        LogUtil.d("attach view");
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        LogUtil.d("detach view");
        // Passes the detach on to the interactor so it can let go of the requests it still has
        // running, after the base class has dropped its view reference.
        mTrendsDetailInteractor.detachView();
    }

    @Override
    public void onTrendsDetailFetched(BaseAPIResponse<TrendsDetailInfoBean> trendBean) {
        getView().hideRefreshProgress();
        getView().hideLoadingView();
        // A code of "200" fills the body, like list, ads and comments from one response, in that
        // order; "-300011" means the trend was deleted; any other code only shows the server
        // message.
        if ("200".equals(trendBean.code)) {
            getView().showTrendsBodyContent(trendBean.data.active);
            getView().showZanList(trendBean.data.members);
            getView().showAds(trendBean.data.adsData);
            getView().showCommentsList(trendBean.data.comments);
        } else if ("-300011".equals(trendBean.code)){
            //显示动态被删
            getView().showTrendsNotExsitView();
        } else {
            getView().showToast(trendBean.msg);
        }
    }

    @Override
    public void onTrendsDetailFetchFailed(Throwable e) {
        LogUtil.i("onTrendsDetailFetchFailed: " + e);
        getView().hideRefreshProgress();
        getView().hideLoadingView();
        getView().showTrendsLoadErrorView();
        // The cast requires the attached view to be a TrendsDetailActivity.
        RetrofitUtils.handleError((TrendsDetailActivity) getView(),e);
    }

    @Override
    public void onCommentsListFetched(BaseResponse<List<CommentBean>> commentsBean) {
    }

    @Override
    public void onCommentsListFetchedFailed(Throwable e) {
        LogUtil.i("onCommentsListFetchedFailed: " + e);
        getView().hideRefreshProgress();
        getView().showCommentsLoadError();
        RetrofitUtils.handleError((TrendsDetailActivity)getView(),e);
    }

    @Override
    public void ondoLikeActionFetchedResult(BaseResponse<ZanResult> resultBean, int type) {
        getView().hideLoadingView();
        // For type 2, status 1 shows the liked state and status 2 the unliked state, and any other
        // status changes nothing; for type 3 the raw status goes to the comment item; type 1 gets
        // no view update on success.
        if (resultBean.code == 0){
            if (type == 2) {
                switch (resultBean.data.status){
                    case 1:
                        LogUtil.d("like state 2");
                        getView().showLikedView();
                        break;
                    case 2:
                        LogUtil.d("like state 2");
                        getView().showUnLikeView();
                        break;
                }
            } else if (type == 3){
                // For example, a comment like that returns status 1 passes 1 straight to the view,
                // which decides how to draw it.
                getView().showCommentsItemLikeStatus(resultBean.data.status);
            }
         } else {
            getView().showToast(resultBean.msg);
        }
    }

    @Override
    public void onFoucusActionSuccessed(BaseResponse<Focus> focus) {
        if (focus.code == 0) {
            getView().hideLoadingView();
            getView().showFousChangeView();
        } else {
            getView().hideLoadingView();
            getView().showToast(focus.msg);
        }
    }

    @Override
    public void onReportContentFetched(BaseResponse baseResponse,int reportType, String name) {
        if (baseResponse.code == 0) {
            getView().hideLoadingView();
            getView().showReportContentView(baseResponse,reportType,name);
        } else {
            getView().hideLoadingView();
            getView().showToast(baseResponse.msg);
        }
    }

    @Override
    public void onReportSuccessed(BaseResponse<Object> response) {
        getView().hideLoadingView();
        if (response.code == 0) {
            // The success text is built in here rather than taken from the response message.
            getView().showToast("举报信息已提交 谢谢");
        } else {
            getView().showToast(response.msg);
        }
    }

    @Override
    public void onGetExpertSuccesssed(BaseResponse<ExpertBuild> response) {
        if (response.code == 0){
            ExpertBuild expert = response.data;
            // Opens the chat with the expert's toUid first, then caches that uid with its name and
            // cover, and then starts the peer session with the whole expert object.
            DynamicIn.INSTANCE.startChat((AppCompatActivity) getView(),expert.shareData.toUid);
            UserInfoCache.getInstance().saveYDLUser(expert.shareData.toUid,expert.shareData.name,expert.shareData.cover);
            DynamicIn.INSTANCE.startP2PSession((Activity) getView(),expert);
        } else {
            getView().showToast(response.msg);
        }
    }

    @Override
    public void onCommentOrReplySuccessed(BaseResponse<Reply> response,int type,String trendsId, String userName, String replyName) {
        getView().hideLoadingView();
        if (response.code == 0) {
            // The view gets back the type, trendsId and names that were sent with the request, so
            // it can place the new comment or reply.
            getView().refreshCommentListAfterComment(response,type,trendsId,userName,replyName);
        } else if (response.code == YdlConstants.SILENCED_CODE) {//被禁言
            // A silenced user gets a dialog built from the reply's tips and url instead of a
            // toast.
            getView().showSilencedDialog(response.data.tips,response.data.url);
        } else {
            getView().showToast(response.msg);
        }
    }

    @Override
    public void onDeleteSuccessed(BaseResponse<Object> response, int position, int type) {
        getView().hideLoadingView();
        if (response.code == 0) {
            getView().showDeleteReplyOrTrendView(response,position,type);
        } else {
            getView().showToast(response.msg);
        }
    }

    @Override
    public void showDataLoadErrorView(Throwable e) {
        LogUtil.d("showDataLoadErrorView: " + e);
        getView().hideLoadingView();
        getView().hideRefreshProgress();
        RetrofitUtils.handleError((TrendsDetailActivity)getView(),e);
    }
}

/*
 * Declares the presenter for a trend detail screen. It covers loading the trend, liking,
 * following, fetching experts, comments and replies, deleting and reporting, mostly keyed by trend
 * ID. Results come back through the nested listener, whose success callbacks carry the server
 * response plus extra arguments for updating the view.
 */
package com.welreno.dynamic.trendsDetail;

import com.welreno.dynamic.model.CommentBean;
import com.welreno.dynamic.model.ExpertBuild;
import com.welreno.dynamic.model.Focus;
import com.welreno.dynamic.model.Reply;
import com.welreno.dynamic.model.TrendsDetailInfoBean;
import com.welreno.dynamic.model.ZanResult;
import com.welreno.ydlcommon.http.BaseAPIResponse;
import com.welreno.ydlcommon.http.BaseResponse;

import java.util.List;

public interface ITrendsDetailPresenter {
    void fetchTrendsDetails(int trendsId);
    void doLikeAction(int trendsId, int type);
    void focus(String user_id);
    void getExpert(String userid);
    /**
     * page and limit select one slice of the comments, and is_top is passed through as an int
     * flag.
     */
    void fetchCommentsDatas(int trendsId, int page, int limit, int is_top);
    void commitOrReply(int trendsId,String reply_id,String userid, String content, String actionType);
    void delTrendsReply(int trendsId, int replyId, int type);
    void report(int trendsId, int replyId, int type, int user_id,String content);
    /**
     * 动态评论、回复、点赞、关注更新数据加载结果的回调
     */
    interface OnTrendsDetailDataLoadFinishedListenner {
        void onTrendsDetailFetched(BaseAPIResponse<TrendsDetailInfoBean> result);

        void onTrendsDetailFetchFailed(Throwable e);

        void ondoLikeActionFetchedResult(BaseResponse<ZanResult> result, int type);

        void onFoucusActionSuccessed(BaseResponse<Focus> result);

        void onCommentsListFetched(BaseResponse<List<CommentBean>> response);

        void onCommentsListFetchedFailed(Throwable e);

        void onCommentOrReplySuccessed(BaseResponse<Reply> response, int type, String info, String reply_id, String userid);

        void onDeleteSuccessed(BaseResponse<Object> response, int id, int type);

        void onReportContentFetched(BaseResponse response, int type, String label);

        void showDataLoadErrorView(Throwable e);

        void onGetExpertSuccesssed(BaseResponse<ExpertBuild> result);

        void onReportSuccessed(BaseResponse<Object> response);
    }

    /**
     * 获取举报标签和内容
     */
    void fetchReportReasonContent(int type,String label_id);
}

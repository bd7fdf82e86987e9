/*
 * Lists what the trends detail screen must be able to do, so the presenter can drive it from
 * network results. Some methods draw the parts of a trend (body, like avatars, ads, comments),
 * some switch loading or error states, and some react to results for likes, follows, reports,
 * deletes and new comments.
 */
package com.welreno.dynamic.trendsDetail;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.welreno.dynamic.model.CommentBean;
import com.welreno.dynamic.model.Reply;
import com.welreno.dynamic.model.TrendsDetailInfoBean;
import com.welreno.ydlcommon.http.BaseResponse;

import java.util.List;

public interface ITrendsDetailView extends MvpView {
    void showTrendsBodyContent(TrendsDetailInfoBean.TrendBody body);

    void showZanList(List<TrendsDetailInfoBean.ZanImg> imgs);

    void showCommentsList(List<CommentBean> commentBeans);

    /**
     * Gets the server's status for a like on a comment, which the presenter passes on without
     * checking it.
     */
    void showCommentsItemLikeStatus(int status);

    void hideRefreshProgress();

    void showTrendsLoadErrorView();

    void showCommentsLoadError();

    void showLikedView();

    void showUnLikeView();

    void showFousChangeView();

    void showReportContentView(BaseResponse baseResponse,int reportType, String name);

    void showToast(String text);

    /**
     * Every call in the presenter passes an empty label.
     */
    void showLoadingView(String label);

    void showTrendsNotExsitView();

    //刷新广告栏
    void showAds(List<TrendsDetailInfoBean.Ad> ads);

    //删除帖子或者回复
    void showDeleteReplyOrTrendView(BaseResponse<Object> result, int position, int type);

    //评论或回复成功后刷新操作
    void refreshCommentListAfterComment(BaseResponse<Reply> replyBean, int type, String trendsId, String content, String notice);

    void hideLoadingView();

    /**
     * Gets the tips text and rule url from a reply that was refused because the user is silenced.
     */
    void showSilencedDialog(String title, String ruleurl);

}

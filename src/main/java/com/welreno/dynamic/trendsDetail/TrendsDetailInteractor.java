/*
 * Runs the network requests of a trend detail screen and hands each result to one listener. The
 * requests cover the detail itself, a comment page, like, follow, report reasons, report, delete,
 * role lookup and comment or reply. Each request is built as a command object and sent as an
 * RxJava chain that runs on the io scheduler and delivers on the Android main thread. Every
 * subscription goes into a shared CompositeDisposable so that detachView can cancel them all at
 * once. Most result handlers do nothing when no listener has been set, so setCallBack should come
 * before the first request.
 */
package com.welreno.dynamic.trendsDetail;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.common.tools.LogUtil;
import com.welreno.dynamic.common.net.RetrofitUtils;
import com.welreno.dynamic.model.Command;
import com.welreno.ydlcommon.http.BaseAPIResponse;
import com.welreno.ydlcommon.http.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class TrendsDetailInteractor {

    /**
     * Holds every request subscription, including the nested ones started inside getExpert. Once
     * it is disposed, RxJava disposes anything added later right away, so this interactor cannot
     * send requests after detachView.
     */
    private CompositeDisposable mCompositeSubscription = new CompositeDisposable();
    /**
     * One listener serves every request; calling setCallBack again replaces it for results still
     * pending.
     */
    private ITrendsDetailPresenter.OnTrendsDetailDataLoadFinishedListenner callBack;

    public TrendsDetailInteractor() {
    }

    public void setCallBack(ITrendsDetailPresenter.OnTrendsDetailDataLoadFinishedListenner callBack) {
        this.callBack = callBack;
    }

    /**
     * 拉取动态详情
     */
    public void fetchTrendsDetails(final int topicId) {
        // Only the topic id is sent; the success and failure handlers forward to separate listener
        // methods.
        Command.TrendsInfo request = new Command.TrendsInfo(topicId);
        mCompositeSubscription.add(RetrofitUtils.fetchTrendsDetailInfo(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handFetchTrendsDetails, this::handFetchTrendsDetailsError));
    }

    /**
     * 拉取评论列表
     */
    public void fetchCommentsDatas(final int topicId, final int page, final int pageSize, final int type) {
        // All four paging values go out as strings, so page 2 with pageSize 20 is sent as "2" and
        // "20".
        Command.TrendsComments request = new Command.TrendsComments(String.valueOf(topicId), String.valueOf(page),
                String.valueOf(pageSize), String.valueOf(type));
        mCompositeSubscription.add(RetrofitUtils.fetchTrendsComments(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handFetchCommentsList, this::handFetchCommentsListError));
    }

    /**
     * 进行赞或取消赞操作
     */
    public void doLikeAction(final int type, final int target_id) {
        Command.ZanAction request = new Command.ZanAction(String.valueOf(type), String.valueOf(target_id));
        mCompositeSubscription.add(RetrofitUtils.zanAction(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(zanResultBaseResponse -> handlefetchDoLikeActionResult(zanResultBaseResponse, type), this::handlefetchDoLikeActionError));
    }

    /**
     * 进行关注操作
     */
    public void focus(final String target_id) {

        // The command always pairs the target id with the fixed value "1".
        Command.FocusCmd request = new Command.FocusCmd(target_id, "1");
        mCompositeSubscription.add(RetrofitUtils.focus(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fetchFocusResult, this::handlefocusError));
    }

    /**
     * 拉取举报内容
     */
    public void fetchReportReasonContent(final int user_id, final String nickname) {
        // The request has no parameters; user_id and nickname are not sent but are captured here
        // and handed back with the fetched reasons.
        Command.GetReportReason request = new Command.GetReportReason();
        mCompositeSubscription.add(RetrofitUtils.getReportReason(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reportContentListBaseResponse -> handlefetchReportContent(reportContentListBaseResponse, user_id, nickname), this::handlefetchReportContentError));
    }

    /**
     * 进行举报操作
     */
    public void report(final int user_id, final int topic_id, final int reason, final int target_type, final String nickname) {
        // Arguments go to the command in a different order from the parameters: user_id, reason,
        // target_type, nickname, then topic_id.
        Command.ReportWorry request = new Command.ReportWorry(user_id, reason, target_type, nickname, topic_id);
        mCompositeSubscription.add(RetrofitUtils.reportWorry(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlefetchReportResult, this::handlePresentError));
    }

    /**
     * 删除动态or评论or回复
     */
    public void delTrendsReply(int type, int id, int postion) {
        Command.TrendsReplyDel command = new Command.TrendsReplyDel(type, id);

        // Only type and id reach the server; postion is kept in the lambda and returned with the
        // result so the caller knows which list item the delete applies to.
        mCompositeSubscription.add(RetrofitUtils.removeTrendsReply(command)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(voidBaseResponse -> handleFetchDelTrendsDetailsItempostion(voidBaseResponse, type, postion), this::handlePresentError));
    }

    /**
     * 获取角色
     */
    public void getExpert(String to_user) {
        // This command is built up front but is only used by the second-stage call in the else
        // branch.
        Command.GetExpert command = new Command.GetExpert(to_user, 0);
        // The first call sends the raw user id to learn the role, and its response decides which
        // second request follows.
        mCompositeSubscription.add(RetrofitUtils.getExpert(to_user)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(expertBuildBaseResponse -> {
                    // Only code 200 moves on to a second request; any other code ends in the error
                    // view.
                    if (expertBuildBaseResponse.code == 200) {
                        // A data value of "2" selects the personal chat request. Any other value,
                        // null included since TextUtils.equals treats null as unequal, selects the
                        // expert request with the command.
                        if (TextUtils.equals(expertBuildBaseResponse.data, "2")) {
                            mCompositeSubscription.add(RetrofitUtils.getPersonalChat(to_user)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::handleGetExpert, this::handlePresentError));
                        } else {
                            mCompositeSubscription.add(RetrofitUtils.getExpert(command)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(this::handleGetExpert, this::handlePresentError));
                        }
                    } else {
                        // The server message is wrapped in a Throwable so it can reach the same
                        // error view as network failures.
                        callBack.showDataLoadErrorView(new Throwable(expertBuildBaseResponse.msg));
                    }
                }, this::handlePresentError));

    }

    /**
     * 回调专家信息
     */
    private void handleGetExpert(BaseResponse expertBaseResponse) {
        // Both second-stage requests of getExpert land here, so the listener gets one callback
        // whichever branch ran.
        if (callBack != null)
            callBack.onGetExpertSuccesssed(expertBaseResponse);
    }

    //区分 评论 和 回复
    public void commitOrReply(int trendId, String str_content, String content, String replyContent, String user_name) {
        // Only the trend id and the two content strings are sent; replyContent and user_name are
        // only handed back to the listener on success.
        Command.CommentOrReply command = new Command.CommentOrReply(String.valueOf(trendId), str_content, content);
        mCompositeSubscription.add(RetrofitUtils.commitOrReply(command)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(messageBaseResponse -> handlefetchCommentOrReply(messageBaseResponse, trendId, content, replyContent, user_name), this::handlePresentError));
    }

    /**
     * The detail result comes as a BaseAPIResponse, while every other handler here takes a
     * BaseResponse.
     */
    private void handFetchTrendsDetails(BaseAPIResponse serviceResponse) {
        if (callBack != null)
            callBack.onTrendsDetailFetched(serviceResponse);
    }

    private void handFetchTrendsDetailsError(Throwable throwable) {
        if (callBack != null)
            callBack.onTrendsDetailFetchFailed(throwable);
    }

    private void handFetchCommentsList(BaseResponse serviceResponse) {
        if (callBack != null)
            callBack.onCommentsListFetched(serviceResponse);
    }

    private void handFetchCommentsListError(Throwable throwable) {
        if (callBack != null)
            callBack.onCommentsListFetchedFailed(throwable);
    }

    /**
     * type is the value captured when the like request was sent, so it matches its own request.
     */
    private void handlefetchDoLikeActionResult(BaseResponse serviceResponse, int type) {
        if (callBack != null)
            callBack.ondoLikeActionFetchedResult(serviceResponse, type);
    }

    private void handlefetchDoLikeActionError(Throwable throwable) {
        if (callBack != null) {
            // The failure is logged only when a listener is present, then shown through the shared
            // error view.
            LogUtil.d("do like action error: " + throwable.toString());
            callBack.showDataLoadErrorView(throwable);
        }
    }

    /**
     * A follow result goes to its own listener method, but a follow failure goes to the shared
     * error view.
     */
    private void fetchFocusResult(BaseResponse serviceResponse) {
        if (callBack != null)
            callBack.onFoucusActionSuccessed(serviceResponse);
    }

    private void handlefocusError(Throwable throwable) {
        if (callBack != null)
            callBack.showDataLoadErrorView(throwable);
    }

    private void handlefetchReportContent(BaseResponse serviceResponse, int user_id, String nickname) {
        if (callBack != null)
            callBack.onReportContentFetched(serviceResponse, user_id, nickname);
    }

    private void handlefetchReportContentError(Throwable throwable) {
        callBack.showDataLoadErrorView(throwable);
    }

    private void handlefetchReportResult(BaseResponse serviceResponse) {
        if (callBack != null)
            callBack.onReportSuccessed(serviceResponse);
    }

    /**
     * This is the common failure path for the report, delete, role lookup and comment requests,
     * and for both stages of getExpert.
     */
    private void handlePresentError(Throwable throwable) {
        callBack.showDataLoadErrorView(throwable);
    }

    private void handleFetchDelTrendsDetailsItempostion(BaseResponse baseResponse, int type, int position) {
        // type and position are passed back unchanged from delTrendsReply.
        if (callBack != null)
            callBack.onDeleteSuccessed(baseResponse, type, position);
    }

    /**
     * 回复 评论 or 回复
     */
    private void handlefetchCommentOrReply(BaseResponse baseResponse, int trendId, String content, String replyContent, String user_name) {
        // The extra arguments passed back here are exactly the values captured in commitOrReply.
        if (callBack != null)
            callBack.onCommentOrReplySuccessed(baseResponse, trendId, content, replyContent, user_name);
    }

    public void detachView() {
        // Disposing stops delivery of pending results, so no listener method runs after this for
        // requests already in flight.
        mCompositeSubscription.dispose();
    }
}

/*
 * A static facade that turns typed request commands into RxJava Observables by calling the
 * Retrofit interface NetApiStore. Most calls flatten the command with getPostList, turn that list
 * into a String map with getMaps, and pass the map to the matching NetApiStore method. Some calls
 * rebuild the client against YdlRetrofitUtils.SERVER_API_JAVA_URL instead of its default base URL.
 * Every method first asks the Robust PatchProxy whether a hot patch held in the shared
 * changeQuickRedirect field should answer; only when it should not does the method run its own
 * body.
 */
package com.welreno.dynamic.common.net;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.dynamic.model.Command;
import com.welreno.dynamic.model.CommentBean;
import com.welreno.dynamic.model.ExpertBuild;
import com.welreno.dynamic.model.Focus;
import com.welreno.dynamic.model.MemberInfoBean;
import com.welreno.dynamic.model.PublishTrendResult;
import com.welreno.dynamic.model.Reply;
import com.welreno.dynamic.model.TestDetail;
import com.welreno.dynamic.model.TopicListDataBean;
import com.welreno.dynamic.model.TrendsDetailInfoBean;
import com.welreno.dynamic.model.TrendsListBean;
import com.welreno.dynamic.model.TrendsReplyBean;
import com.welreno.dynamic.model.ZanResult;
import com.welreno.dynamic.thank.data.SendThxWithMoney;
import com.welreno.dynamic.thank.data.ThxData;
import com.welreno.dynamic.thank.data.ThxListDate;
import com.welreno.dynamic.thank.data.ZJservice;
import com.welreno.ydlcommon.http.BaseAPIResponse;
import com.welreno.ydlcommon.http.BaseCommand;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.http.FormatText;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * 所以请求接口的方法
 * */
public class RetrofitUtils {
    /**
     * Shared Robust redirect slot read by every method below; whatever is stored here decides, per
     * call, whether PatchProxy diverts a method to patched code, so all methods switch together
     * when it changes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Forwards a request failure to YdlRetrofitUtils.handleError, which does the actual error
     * reporting for the given Context.
     */
    public static void handleError(Context context, Throwable e) {
        // The id passed to isSupport must match the one passed to accessDispatch on the next line,
        // and each method here uses its own id, so copying a method means giving it a fresh id in
        // both places.
        if (PatchProxy.isSupport(new Object[]{context, e}, null, changeQuickRedirect, true, 6359, new Class[]{Context.class, Throwable.class}, Void.TYPE)) {
            // Void methods use accessDispatchVoid because there is no result to cast back.
            PatchProxy.accessDispatchVoid(new Object[]{context, e}, null, changeQuickRedirect, true, 6359, new Class[]{Context.class, Throwable.class}, Void.TYPE);
        } else {
            YdlRetrofitUtils.handleError(context, e);
        }
    }

    /**
     * Converts the FormatText list produced by getPostList into the String-to-String map that the
     * NetApiStore methods take as their request parameters.
     */
    public static Map<String, String> getMaps(List<FormatText> args) {
        // The ternary chooses between the patched result and YdlRetrofitUtils.getMaps; the raw Map
        // cast is needed because accessDispatch returns Object.
        return (Map) (PatchProxy.isSupport(new Object[]{args}, null, changeQuickRedirect, true, 6360, new Class[]{List.class}, Map.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{args}, null, changeQuickRedirect, true, 6360, new Class[]{List.class}, Map.class) : YdlRetrofitUtils.getMaps(args));
    }

    /**
     * First step of every map-based request: YdlRetrofitUtils.getPostList reads the command object
     * and yields its fields as FormatText entries, which getMaps then flattens.
     */
    public static List<FormatText> getPostList(BaseCommand testCmd) {
        // The declared parameter class is BaseCommand, not the concrete subclass, so the patch
        // signature stays the same whatever command type callers pass.
        return (List) (PatchProxy.isSupport(new Object[]{testCmd}, null, changeQuickRedirect, true, 6361, new Class[]{BaseCommand.class}, List.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{testCmd}, null, changeQuickRedirect, true, 6361, new Class[]{BaseCommand.class}, List.class) : YdlRetrofitUtils.getPostList(testCmd));
    }

    /**
     * Typical request path: head goes through getPostList, then getMaps, and the map is handed to
     * NetApiStore.getThxHeadData; the Observable is returned unsubscribed, so no network work
     * happens until a caller subscribes.
     */
    public static Observable<BaseResponse<ThxData>> getThxHeadData(Command.GetThxHeadDate head) {
        // create(NetApiStore.class) builds a fresh Retrofit proxy on each call rather than caching
        // one in a field.
        return (Observable) (PatchProxy.isSupport(new Object[]{head}, null, changeQuickRedirect, true, 6362, new Class[]{Command.GetThxHeadDate.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{head}, null, changeQuickRedirect, true, 6362,  new Class[]{Command.GetThxHeadDate.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).getThxHeadData(getMaps(getPostList(head))));
    }

    /**
     * Same command, list, map, NetApiStore flow as getThxHeadData, using getZanList on the default
     * client.
     */
    public static Observable<BaseResponse<ThxListDate>> getZanList(Command.GetZanList list) {
        return (Observable) (PatchProxy.isSupport(new Object[]{list}, null, changeQuickRedirect, true, 6363, new Class[]{Command.GetZanList.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{list}, null, changeQuickRedirect, true, 6363,  new Class[]{Command.GetZanList.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).getZanList(getMaps(getPostList(list))));
    }

    /**
     * Sends the ZanAction command through the shared map path; the server reply is parsed as
     * ZanResult.
     */
    public static Observable<BaseResponse<ZanResult>> zanAction(Command.ZanAction action) {
        return (Observable) (PatchProxy.isSupport(new Object[]{action}, null, changeQuickRedirect, true, 6364, new Class[]{Command.ZanAction.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{action}, null, changeQuickRedirect, true, 6364,  new Class[]{Command.ZanAction.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).zanAction(getMaps(getPostList(action))));
    }

    /*
     * 动态详情  评论列表
     * */
    public static Observable<BaseResponse<TrendsReplyBean>> trendsReplyInfo(Command.TrendsReplyInfo info) {
        // Uses the default client's base URL, unlike fetchTrendsDetailInfo further down, which
        // reads a single item from the Java server.
        return (Observable) (PatchProxy.isSupport(new Object[]{info}, null, changeQuickRedirect, true, 6365, new Class[]{Command.TrendsReplyInfo.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{info}, null, changeQuickRedirect, true, 6365,  new Class[]{Command.TrendsReplyInfo.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).trendsReplyInfo(getMaps(getPostList(info))));
    }

    /*
     * 统计数量的
     * */
    public static Observable<BaseResponse<Object>> visitCounter(Command.UserAndTrendVisitCmd request) {
        // The payload type is Object, so callers only learn success or failure from the
        // BaseResponse wrapper.
        return (Observable) (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, 6366, new Class[]{Command.UserAndTrendVisitCmd.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{request}, null, changeQuickRedirect, true, 6366,  new Class[]{Command.UserAndTrendVisitCmd.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).visitCounter(getMaps(getPostList(request))));
    }

    /*********************************************************************************************
     * 动态 列表
     *
     * @see Command
     */
    public static Observable<TrendsListBean> fetchPhpTrendList(Command.TrendListCmd request) {
        // Unlike fetchTrendList, this variant declares a bare TrendsListBean with no BaseResponse
        // or BaseAPIResponse envelope, so NetApiStore must be declared to parse the body directly
        // into that type.
        return (Observable) (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, 6367, new Class[]{Command.TrendListCmd.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{request}, null, changeQuickRedirect, true, 6367,  new Class[]{Command.TrendListCmd.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).fetchPhpTrendList(getMaps(getPostList(request))));
    }

    public static Observable<BaseAPIResponse<TrendsListBean>> fetchTrendList(Command.TrendListCmd request) {
        // Same TrendListCmd as fetchPhpTrendList, but sent to SERVER_API_JAVA_URL and parsed as
        // BaseAPIResponse. newBuilder() derives a new Retrofit from the shared one and overrides
        // only the base URL, so the shared instance keeps its own URL for the other calls.
        return (Observable) (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, 6368, new Class[]{Command.TrendListCmd.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{request}, null, changeQuickRedirect, true, 6368, new Class[]{Command.TrendListCmd.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(NetApiStore.class).fetchTrendList(getMaps(getPostList(request))));
    }

    /**
     * 获取用户详细信息
     */
    public static Observable<BaseResponse<MemberInfoBean>> getMemberInfo(Command.MemberInfoCmd request) {
        // Fetches MemberInfoBean for the user described by the command, through the default
        // client.
        return (Observable) (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, 6369, new Class[]{Command.MemberInfoCmd.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{request}, null, changeQuickRedirect, true, 6369, new Class[]{Command.MemberInfoCmd.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).getMemberInfo(getMaps(getPostList(request))));
    }

    /**
     * 关注用户
     */
    public static Observable<BaseResponse<Focus>> focus(Command.FocusCmd request) {
        // Follow requests come back as a Focus payload inside BaseResponse.
        return (Observable) (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, 6370, new Class[]{Command.FocusCmd.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{request}, null, changeQuickRedirect, true, 6370, new Class[]{Command.FocusCmd.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).focus(getMaps(getPostList(request))));
    }

    public static Observable<BaseResponse<Object>> setBlackCall(Command.SetBlackCall call) {
        // Blacklist add; the Object payload means only the response envelope matters to callers.
        return (Observable) (PatchProxy.isSupport(new Object[]{call}, null, changeQuickRedirect, true, 6371, new Class[]{Command.SetBlackCall.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{call}, null, changeQuickRedirect, true, 6371,  new Class[]{Command.SetBlackCall.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).setBlackCall(getMaps(getPostList(call))));
    }

    public static Observable<BaseResponse<Object>> rmBlack(Command.RmBlack black) {
        // Counterpart of setBlackCall, sent through the same map path with its own NetApiStore
        // method.
        return (Observable) (PatchProxy.isSupport(new Object[]{black}, null, changeQuickRedirect, true, 6372, new Class[]{Command.RmBlack.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{black}, null, changeQuickRedirect, true, 6372, new Class[]{Command.RmBlack.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).rmBlack(getMaps(getPostList(black))));
    }

    public static Observable<BaseResponse<ZJservice>> getService(Command.Service service) {
        // Returns the ZJservice payload from the thank-you data package.
        return (Observable) (PatchProxy.isSupport(new Object[]{service}, null, changeQuickRedirect, true, 6373, new Class[]{Command.Service.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{service}, null, changeQuickRedirect, true, 6373,  new Class[]{Command.Service.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).getService(getMaps(getPostList(service))));
    }

    public static Observable<BaseResponse> getReportReason(Command.GetReportReason getReportReason) {
        // Declares a raw BaseResponse with no type argument, so callers receive an unchecked
        // payload and must cast it themselves.
        return (Observable) (PatchProxy.isSupport(new Object[]{getReportReason}, null, changeQuickRedirect, true, 6374, new Class[]{Command.GetReportReason.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{getReportReason}, null, changeQuickRedirect, true, 6374,  new Class[]{Command.GetReportReason.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).getReportReason(getMaps(getPostList(getReportReason))));
    }

    public static Observable<BaseResponse<Object>> reportWorry(Command.ReportWorry worry) {
        // Submits a report built from the ReportWorry command; the reply payload is ignored as
        // Object.
        return (Observable) (PatchProxy.isSupport(new Object[]{worry}, null, changeQuickRedirect, true, 6375, new Class[]{Command.ReportWorry.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{worry}, null, changeQuickRedirect, true, 6375, new Class[]{Command.ReportWorry.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).reportWorry(getMaps(getPostList(worry))));
    }

    /**
     * 发送动态
     */
    public static Observable<BaseResponse<PublishTrendResult>> publishTrend(Command.PublishTrend requestCmd, File... files) {
        // Multipart upload: instead of getPostList/getMaps, YdlRetrofitUtils.getFileMaps combines
        // the command fields with the files under the key "FILE". The varargs array travels to the
        // patch as one element typed File[].class, and calling with no files passes an empty
        // array.
        return (Observable) (PatchProxy.isSupport(new Object[]{requestCmd, files}, null, changeQuickRedirect, true, 6376, new Class[]{Command.PublishTrend.class,File[].class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{requestCmd ,files}, null, changeQuickRedirect, true, 6376,  new Class[]{Command.PublishTrend.class, File[].class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).publishTrend(YdlRetrofitUtils.getFileMaps(requestCmd, "FILE", files)));
    }

    /**
     * 话题列表
     */
    public static Observable<BaseResponse<TopicListDataBean>> fetchTopicList(Command.AllTopicCmd request) {
        // Topic list query through the default client, parsed as TopicListDataBean.
        return (Observable) (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, 6377, new Class[]{Command.AllTopicCmd.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{request}, null, changeQuickRedirect, true, 6377, new Class[]{Command.AllTopicCmd.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).fetchTopicList(getMaps(getPostList(request))));
    }


    /**
     * 点击广告数+1
     */
    public static Observable<BaseResponse<Object>> adClickCount(Command.AdClickCount command) {
        // Fire-and-report counter call; the Observable must still be subscribed or the request is
        // never sent.
        return (Observable) (PatchProxy.isSupport(new Object[]{command}, null, changeQuickRedirect, true, 6378, new Class[]{Command.AdClickCount.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{command}, null, changeQuickRedirect, true, 6378, new Class[]{Command.AdClickCount.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).adClickCount(getMaps(getPostList(command))));
    }

    /**
     * 获取用户发布的动态列表
     */
    public static Observable<BaseResponse<List<TrendsListBean.Trend>>> getUserTrend(Command.UserTrendCmd request) {
        // The payload is a plain List of TrendsListBean.Trend rather than a TrendsListBean
        // wrapper, so paging fields are not available here.
        return (Observable) (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, 6379, new Class[]{Command.UserTrendCmd.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{request}, null, changeQuickRedirect, true, 6379, new Class[]{Command.UserTrendCmd.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).getUserTrend(getMaps(getPostList(request))));
    }

    /**
     * 获取测试详情
     */
    public static Observable<BaseResponse<TestDetail>> fetchTestDetail(Command.FetchTestDetailCommand command) {
        // Loads TestDetail for the test named in the command through the shared map path.
        return (Observable) (PatchProxy.isSupport(new Object[]{command}, null, changeQuickRedirect, true, 6380, new Class[]{Command.FetchTestDetailCommand.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{command}, null, changeQuickRedirect, true, 6380,  new Class[]{Command.FetchTestDetailCommand.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).fetchTestDetail(getMaps(getPostList(command))));
    }

    /**
     * 获取评论列表
     */
    public static Observable<BaseResponse<List<CommentBean>>> fetchTrendsComments(Command.TrendsComments comment) {
        // Returns the comments as a List of CommentBean in the payload, while trendsReplyInfo
        // returns a TrendsReplyBean.
        return (Observable) (PatchProxy.isSupport(new Object[]{comment}, null, changeQuickRedirect, true, 6381, new Class[]{Command.TrendsComments.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{comment}, null, changeQuickRedirect, true, 6381,  new Class[]{Command.TrendsComments.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).fetchTrendsComments(getMaps(getPostList(comment))));
    }

    /**
     * 删除评论
     */
    public static Observable<BaseResponse<Object>> removeTrendsReply(Command.TrendsReplyDel del) {
        // Deletion reply carries no data, hence the Object payload.
        return (Observable) (PatchProxy.isSupport(new Object[]{del}, null, changeQuickRedirect, true, 6382, new Class[]{Command.TrendsReplyDel.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{del}, null, changeQuickRedirect, true, 6382,  new Class[]{Command.TrendsReplyDel.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).removeTrendsReply(getMaps(getPostList(del))));
    }

    /**
     * 连麦数据  主页
     */
    public static Observable<BaseResponse<ExpertBuild>> getExpert(Command.GetExpert expert) {
        // This overload sends a GetExpert command to the default client and receives ExpertBuild.
        return (Observable) (PatchProxy.isSupport(new Object[]{expert}, null, changeQuickRedirect, true, 6383, new Class[]{Command.GetExpert.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{expert}, null, changeQuickRedirect, true, 6383, new Class[]{Command.GetExpert.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).getExpert(getMaps(getPostList(expert))));
    }

    /**
     * 连麦数据 聊天页面
     */
    public static Observable<BaseResponse<String>> getExpert(String str) {
        // The String overload skips getPostList and getMaps, passes str straight to
        // NetApiStore.getUserType on the Java server, and yields a String payload rather than
        // ExpertBuild.
        return (Observable) (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, 6384, new Class[]{String.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{str}, null, changeQuickRedirect, true, 6384,  new Class[]{String.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(NetApiStore.class).getUserType(str));
    }

    /**
     * Sends json_data unchanged to NetApiStore.getPersonalChat on the Java server, parsing the
     * reply as ExpertBuild.
     */
    public static Observable<BaseResponse<ExpertBuild>> getPersonalChat(String json_data) {
        // The if-return form behaves exactly like the ternary used elsewhere: a patched result
        // wins, otherwise the original body below runs.
        if (PatchProxy.isSupport(new Object[]{json_data}, null, changeQuickRedirect, true, 6385, new Class[]{String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch( new java.lang.Object[]{json_data}, null, changeQuickRedirect, true, 6385, new Class[]{String.class}, Observable.class);
        }
        // The derived client is built on every call, so a change to SERVER_API_JAVA_URL is picked
        // up the next time this runs.
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(NetApiStore.class).getPersonalChat(json_data);
    }

    /**
     * 提交评论回复
     */
    public static Observable<BaseResponse<Reply>> commitOrReply(Command.CommentOrReply commentOrReply) {
        // Dispatch id for commitOrReply; it must stay paired with the accessDispatch call just
        // below.
        if (PatchProxy.isSupport(new Object[]{commentOrReply}, null, changeQuickRedirect, true, 6386, new Class[]{Command.CommentOrReply.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{commentOrReply}, null, changeQuickRedirect, true, 6386, new Class[]{Command.CommentOrReply.class}, Observable.class);
        }
        // Posts the comment or reply via the default client and yields the created Reply.
        return YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).commitOrReply(getMaps(getPostList(commentOrReply)));
    }

    /**
     * 单个动态详情
     */
    public static Observable<BaseAPIResponse<TrendsDetailInfoBean>> fetchTrendsDetailInfo(Command.TrendsInfo request) {
        // Patch check for the single-detail request, same id pairing as above.
        if (PatchProxy.isSupport(new Object[]{request}, null, changeQuickRedirect, true, 6387, new Class[]{Command.TrendsInfo.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{request}, null, changeQuickRedirect, true, 6387, new Class[]{Command.TrendsInfo.class}, Observable.class);
        }
        // Uses the Java server and a BaseAPIResponse envelope, matching fetchTrendList rather than
        // the BaseResponse calls on the default client.
        return YdlRetrofitUtils.getRxRetrofit().newBuilder().baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL).build().create(NetApiStore.class).fetchTrendsDetailInfo(getMaps(getPostList(request)));
    }


    /**
     * 送表态 （红包）
     */
    public static Observable<BaseResponse<SendThxWithMoney>> submitZan(Command.SubmitZan command) {
        // Sends the SubmitZan command through the default client and parses the reply as
        // SendThxWithMoney.
        return (Observable) (PatchProxy.isSupport(new Object[]{command}, null, changeQuickRedirect, true, 6388, new Class[]{Command.SubmitZan.class}, Observable.class) ? PatchProxy.accessDispatch( new java.lang.Object[]{command}, null, changeQuickRedirect, true, 6388,  new Class[]{Command.SubmitZan.class}, Observable.class) : YdlRetrofitUtils.getRxRetrofit().create(NetApiStore.class).submitZan(getMaps(getPostList(command))));
    }

}

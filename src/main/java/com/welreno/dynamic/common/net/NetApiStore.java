/*
 * Declares the HTTP endpoints for the feed, its comments, topics, follows, likes, member info,
 * publishing, reports, block lists, thanks and expert lookups as Retrofit methods that each return
 * an RxJava Observable. Most are form POSTs that take a caller-filled string map sent as
 * url-encoded fields, so the keys each endpoint expects live with the callers. Paths are resolved
 * against the Retrofit base URL, except getTopicDetail, which takes a whole @Url. Responses are
 * parsed into BaseResponse or BaseAPIResponse wrappers, while fetchPhpTrendList is parsed straight
 * into TrendsListBean.
 */
package com.welreno.dynamic.common.net;

import com.welreno.dynamic.model.CommentBean;
import com.welreno.dynamic.model.ExpertBuild;
import com.welreno.dynamic.model.Focus;
import com.welreno.dynamic.model.MemberInfoBean;
import com.welreno.dynamic.model.PublishTrendResult;
import com.welreno.dynamic.model.Reply;
import com.welreno.dynamic.model.TestDetail;
import com.welreno.dynamic.model.TopicDetailBean;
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
import com.welreno.ydlcommon.http.BaseResponse;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation from these annotations, so adding an endpoint means only
 * declaring a method here with its verb, path and parameter annotations.
 */
public interface NetApiStore {


    /**
     * 动态列表
     * @param map
     * @return
     */
    @GET("ask/list-old")
    Observable<BaseAPIResponse<TrendsListBean>> fetchTrendList(@QueryMap Map<String,String> map);


    /**
     * 图文详情
     * @param map
     * @return
     */
    @GET("ask/detail-old")
    Observable<BaseAPIResponse<TrendsDetailInfoBean>> fetchTrendsDetailInfo(@QueryMap Map<String,String> map);


    /**
     * 评论评论列表
     * @param map
     * @return
     */
    @POST("sq-active/active-comments")
    @FormUrlEncoded
    Observable<BaseResponse<List<CommentBean>>> fetchTrendsComments(@FieldMap Map<String, String> map);


    /**
     * 用户动态列表
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("sq-active/active-list")
    Observable<TrendsListBean> fetchPhpTrendList(@FieldMap Map<String, String> map);

    /**
     * 话题列表
     * @param map
     * @return
     */
    @POST("sq-active/topic-list")
    @FormUrlEncoded
    Observable<BaseResponse<TopicListDataBean>> fetchTopicList(@FieldMap Map<String, String> map);


    /**
     * 关注
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("sq-active/focus")
    Observable<BaseResponse<Focus>> focus(@FieldMap Map<String, String> map);

    /**
     * 点赞
     * @param map
     * @return
     */
    @POST("sq-active/zan")
    @FormUrlEncoded
    Observable<BaseResponse<ZanResult>> zanAction(@FieldMap Map<String, String> map);



    /**
     * The payload is typed Object, so callers can read only the wrapper's outcome and not
     * structured data.
     */
    @POST("sq-active/visit-counter")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> visitCounter(@FieldMap Map<String, String> map);

    /**
     *评论回复
     * @param map
     * @return
     */
    @POST("sq-active/reply")
    @FormUrlEncoded
    Observable<BaseResponse<Reply>> commitOrReply(@FieldMap Map<String, String> map);


    /**
     * 删除评论
     * @param map
     * @return
     */
    @POST("sq-active/remove")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> removeTrendsReply(@FieldMap Map<String, String> map);



    /**
     * 用户信息
     * @param map
     * @return
     */
    @POST("sq-active/person")
    @FormUrlEncoded
    Observable<BaseResponse<MemberInfoBean>> getMemberInfo(@FieldMap Map<String, String> map);


    /**
     * 弹窗
     * @param map
     * @return
     */
    @POST("site/focus-click-counter")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> adClickCount(@FieldMap Map<String, String> map);

    /**
     *  获取话题详情
     */
    @GET
    @Headers("Content-Type:application/json")
    Observable<BaseAPIResponse<TopicDetailBean>> getTopicDetail(@Url String path);

    /**
     * 发表动态
     * @return
     */
    @Multipart
    @POST("sq-active/publish")
    Observable<BaseResponse<PublishTrendResult>> publishTrend(@PartMap Map<String, RequestBody> params);


    /**
     * 测试详情
     * @param map
     * @return
     */
    @POST("ceshi/detail")
    @FormUrlEncoded
    Observable<BaseResponse<TestDetail>> fetchTestDetail(@FieldMap Map<String, String> map);



    /**
     * 用户个人主页分享的动态
     * @param map
     * @return
     */
    @FormUrlEncoded
    @POST("sq-active/person-active")
    Observable<BaseResponse<List<TrendsListBean.Trend>>> getUserTrend(@FieldMap Map<String, String> map);
    /**
     * Posts a report as form fields. Its payload is also Object, so only the wrapper's status
     * carries meaning.
     */
    @FormUrlEncoded
    @POST("ask/report")
    Observable<BaseResponse<Object>> reportWorry(@FieldMap Map<String, String> map);

    /**
     * Adds an entry to the block list through the consult endpoints, using the same form-map shape
     * as rmBlack.
     */
    @POST("consult/set-black")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> setBlackCall(@FieldMap Map<String, String> map);

    /**
     * Counterpart of setBlackCall. Which map keys identify the entry is left to the caller.
     */
    @POST("consult/rm-black")
    @FormUrlEncoded
    Observable<BaseResponse<Object>> rmBlack(@FieldMap Map<String, String> map);

    /**
     * Returns a ZJservice payload built from the posted form fields.
     */
    @FormUrlEncoded
    @POST("doctor/get-service")
    Observable<BaseResponse<ZJservice>> getService(@FieldMap Map<String,String> params);

    /**
     * Unlike the map-based calls, this one takes a single named query, so uid is sent as ?uid=… on
     * the GET request.
     */
    @GET("user/userType")
    Observable<BaseResponse<String>> getUserType(@Query("uid")String uid);

    /**
     * Yields the same ExpertBuild type as getPersonalChat, but it comes from a form POST rather
     * than a GET with doctorUid.
     */
    @FormUrlEncoded
    @POST("consult/get-expert")
    Observable<BaseResponse<ExpertBuild>> getExpert(@FieldMap Map<String,String> map);

    /**
     * Posts a thank-you action and gets back SendThxWithMoney, which belongs to the same thank
     * data package as getZanList and getThxHeadData.
     */
    @FormUrlEncoded
    @POST("ask/zan-act")
    Observable<BaseResponse<SendThxWithMoney>> submitZan(@FieldMap Map<String, String> params);

    /**
     * Fetches the thanks list as ThxListDate. Any paging values go in the caller's map.
     */
    @FormUrlEncoded
    @POST("ask/zan-list")
    Observable<BaseResponse<ThxListDate>> getZanList(@FieldMap Map<String, String> params);

    /**
     * Despite the name, this is a POST to ask/zan that returns ThxData.
     */
    @FormUrlEncoded
    @POST("ask/zan")
    Observable<BaseResponse<ThxData>> getThxHeadData(@FieldMap Map<String, String> params);

    /**
     * 获取举报理由
     * @return
     */
    @FormUrlEncoded
    @POST("ask/report-reason")
    Observable<BaseResponse> getReportReason(@FieldMap Map<String, String> map);


    /**
     * Fetches the detail of a single reply as TrendsReplyBean, with the identifying fields taken
     * from the caller's map.
     */
    @FormUrlEncoded
    @POST("sq-active/reply-detail")
    Observable<BaseResponse<TrendsReplyBean>> trendsReplyInfo(@FieldMap Map<String, String> params);

    /**
     * 获取私信页详情
     * @param uid 医生id
     * @return
     */
    @GET("doctor/personalChat")
    Observable<BaseResponse<ExpertBuild>> getPersonalChat(@Query("doctorUid") String uid);
}

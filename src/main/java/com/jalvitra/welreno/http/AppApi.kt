/*
 * Declares the app's HTTP endpoints as a Retrofit interface, each method mapping one relative
 * server path to an RxJava Observable of the decoded reply. Most calls are form-encoded POSTs that
 * take either a free-form FieldMap or a single holder_param field. A few calls are GETs with query
 * values, one is a multipart upload, and one posts a raw body. Replies arrive wrapped in
 * BaseResponse or, for the article, register red packet and user info calls, in BaseAPIResponse.
 * The two wrapper types are not interchangeable, so a caller must unwrap each one by its own
 * rules.
 */
package com.jalvitra.welreno.http

import com.jalvitra.welreno.bean.ArticlesData
import com.jalvitra.welreno.bean.CouponNumBean
import com.jalvitra.welreno.bean.FeedBackDetailBean
import com.jalvitra.welreno.bean.RedPackDataForRegister
import com.jalvitra.welreno.bean.RedPacketId
import com.jalvitra.welreno.bean.UnreadNum
import com.jalvitra.welreno.home.HomepageData
import com.jalvitra.welreno.mine.FundData
import com.jalvitra.welreno.mine.Recharge
import com.jalvitra.welreno.mine.bean.AccountBean
import com.jalvitra.welreno.mine.bean.BalanceBean
import com.jalvitra.welreno.redpacket.CouponCode
import com.welreno.im.bean.MsgHome
import com.welreno.im.message.bean.MsgData
import com.welreno.im.message.bean.MsgDetail
import com.welreno.im.message.bean.MsgReadAll
import com.welreno.im.message.bean.SystemMsgBean
import com.welreno.im.message.bean.UpdateStatusBean
import com.welreno.router.user.UserResponse
import com.welreno.ydlcommon.GlobalInfo
import com.welreno.ydlcommon.data.MustUP
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PartMap
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface AppApi {
    @FormUrlEncoded
    @POST("site/global-info")
    fun getGlobalInfo(@Field("holder_param") params: String): Observable<BaseResponse<GlobalInfo>>


    @FormUrlEncoded
    @POST("site/index")
    fun getHomePageData(@FieldMap params: Map<String, String>): Observable<BaseResponse<HomepageData>>


    /**
     * Unlike the other message calls, this one sends only the holder_param field and expects a
     * list of MsgHome entries.
     */
    @FormUrlEncoded
    @POST("sms/home-new")
    fun msgHome(@Field("holder_param") params: String): Observable<BaseResponse<List<MsgHome>>>

    /**
     * This call and getMsgList both post to sms/list with caller-built fields and differ only in
     * the element type the reply list is parsed into. The caller must pick the method whose type
     * matches the list its fields ask for.
     */
    @FormUrlEncoded
    @POST("sms/list")
    fun getSysMsgList(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<SystemMsgBean>>>


    @FormUrlEncoded
    @POST("sms/list")
    fun getMsgList(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<MsgData>>>

    @FormUrlEncoded
    @POST("sms/detail")
    fun getMsgDetail(@FieldMap params: Map<String, String>): Observable<BaseResponse<MsgDetail>>

    @FormUrlEncoded
    @POST("sms/rm-talk")
    fun rmTalk(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("consult/rm-history")
    fun rmHistory(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("sms/oper-talk")
    fun topMessage(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * This call and updateRead both post to sms/update-read and differ only in the result type,
     * MsgReadAll here and UpdateStatusBean there. The fields decide which shape the server
     * returns.
     */
    @FormUrlEncoded
    @POST("sms/update-read")
    fun readMsgAll(@FieldMap params: Map<String, String>): Observable<BaseResponse<MsgReadAll>>


    @FormUrlEncoded
    @POST("sms/update-read")
    fun updateRead(@FieldMap params: Map<String, String>): Observable<BaseResponse<UpdateStatusBean>>


    @FormUrlEncoded
    @POST("site/cmd")
    fun appWillUp(@FieldMap params: Map<String, String>): Observable<BaseResponse<MustUP>>

    @FormUrlEncoded
    @POST("withdraw-account/list")
    fun getAccountList(@Field("holder_param") params: String): Observable<BaseResponse<List<AccountBean>>>

    @FormUrlEncoded
    @POST("withdraw-account/add")
    fun addAccount(@FieldMap params: Map<String, String>): Observable<BaseResponse<AccountBean>>

    @FormUrlEncoded
    @POST("withdraw-account/edit")
    fun editAccount(@FieldMap params: Map<String, String>): Observable<BaseResponse<AccountBean>>

    @FormUrlEncoded
    @POST("withdraw-account/delete")
    fun deleteAccount(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("withdraw-account/set-default")
    fun setDefaultAccount(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("withdraw/apply")
    fun applyAccount(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * Each map entry becomes a URL query parameter rather than a form field. The reply uses the
     * BaseAPIResponse envelope, not BaseResponse.
     */
    @GET("article/list/all")
    fun getArticleList(@QueryMap params: Map<String, String>): Observable<BaseAPIResponse<ArticlesData>>

    @FormUrlEncoded
    @POST("sms/is-coupon-un-read")
    fun getNewCoupon(@FieldMap params: Map<String, String>): Observable<BaseResponse<CouponNumBean>>


    @Multipart
    @POST("uc/feedback")
    fun feedBack(@PartMap params: Map<String, @JvmSuppressWildcards RequestBody>): Observable<BaseResponse<Any>>

    @FormUrlEncoded
    @POST("site/focus-click-counter")
    fun focusClickCounter(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any>>

    /**
     * The id is sent as the query parameter "id" on a GET, so no form body is built.
     */
    @GET("feedback/getDetail")
    fun getFeedBackDetail(@Query("id") id: String): Observable<BaseResponse<FeedBackDetailBean>>

    @FormUrlEncoded
    @POST("sms/unread-num")
    fun unReadNum(@Field("holder_param") params: String): Observable<BaseResponse<UnreadNum>>

    @FormUrlEncoded
    @POST("course/coupon")
    fun fetchCouponCode(@Field("holder_param") param: String): Observable<BaseResponse<CouponCode>>

    /**
     * This GET sends no parameters of its own, so any account context must travel outside the
     * method's arguments.
     */
    @GET("auth/uc/myBalance")
    fun getMyBalance(): Observable<BaseResponse<BalanceBean>>

    @FormUrlEncoded
    @POST("uc/mybalance")
    fun getMyFundList(@FieldMap params: Map<String, String>): Observable<BaseResponse<FundData>>

    @FormUrlEncoded
    @POST("uc/ready-bonus")
    fun getRedPacketId(@FieldMap params: Map<String, String>): Observable<BaseResponse<RedPacketId>>


    @FormUrlEncoded
    @POST("pay/recharge")
    fun getRechargeId(@FieldMap params: Map<String, String>): Observable<BaseResponse<Recharge>>

    /**
     * 获取注册设置的红包
     */
    @GET("listen/activity/component/show")
    fun getFirstRegRedpack(): Observable<BaseAPIResponse<RedPackDataForRegister>>

    /**
     * The RequestBody is posted as given, with no form encoding. Its content type comes from the
     * body itself.
     */
    @POST("user/user_info")
    fun getUserInfo(@Body body: RequestBody): Observable<BaseAPIResponse<UserResponse>>

}

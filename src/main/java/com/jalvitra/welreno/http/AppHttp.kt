/*
 * Declares the app's network calls in terms of typed parameter objects instead of the raw maps,
 * fields and request bodies used by AppApi. Every AppApi method except msgHome has a method here
 * with the same name and the same Observable result type. Methods with no arguments correspond to
 * AppApi calls that take a holder_param field, a RequestBody, or nothing at all. Whatever
 * implements this must supply those values itself.
 */
package com.jalvitra.welreno.http

import com.jalvitra.welreno.bean.AddAccountCmd
import com.jalvitra.welreno.bean.ArticleParam
import com.jalvitra.welreno.bean.ArticlesData
import com.jalvitra.welreno.bean.CouponNumBean
import com.jalvitra.welreno.bean.DefaultAccountCmd
import com.jalvitra.welreno.bean.EditAccountCmd
import com.jalvitra.welreno.bean.FeedBackDetailBean
import com.jalvitra.welreno.bean.RedPackDataForRegister
import com.jalvitra.welreno.bean.RedPacketId
import com.jalvitra.welreno.bean.RedPacketIdCmd
import com.jalvitra.welreno.bean.UnreadNum
import com.jalvitra.welreno.bean.WithDrawCmd
import com.jalvitra.welreno.home.FocusClickCounterParam
import com.jalvitra.welreno.home.HomePageParam
import com.jalvitra.welreno.home.HomepageData
import com.jalvitra.welreno.mine.APPWillUpParam
import com.jalvitra.welreno.mine.FeedBackParam
import com.jalvitra.welreno.mine.FundData
import com.jalvitra.welreno.mine.FundListParam
import com.jalvitra.welreno.mine.Recharge
import com.jalvitra.welreno.mine.RechargeParam
import com.jalvitra.welreno.mine.bean.AccountBean
import com.jalvitra.welreno.mine.bean.BalanceBean
import com.jalvitra.welreno.redpacket.CouponCode
import com.welreno.im.message.bean.MsgData
import com.welreno.im.message.bean.MsgDetail
import com.welreno.im.message.bean.MsgReadAll
import com.welreno.im.message.bean.SystemMsgBean
import com.welreno.im.message.bean.UpdateStatusBean
import com.welreno.im.message.param.MsgDetailParam
import com.welreno.im.message.param.MsgListParam
import com.welreno.im.message.param.ReadMsgAllParam
import com.welreno.im.message.param.ReadParam
import com.welreno.im.message.param.RmHistoryParam
import com.welreno.im.message.param.RmTalkParam
import com.welreno.im.message.param.TopMessageParam
import com.welreno.router.user.UserResponse
import com.welreno.ydlcommon.GlobalInfo
import com.welreno.ydlcommon.data.MustUP
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseCommand
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable
import java.io.File

interface AppHttp {
    /**
     * AppApi's getGlobalInfo needs a holder_param field, but this method takes no argument, so the
     * implementation provides the field.
     */
    fun getGlobalInfo(): Observable<BaseResponse<GlobalInfo>>
    fun getHomePageData(param: HomePageParam): Observable<BaseResponse<HomepageData>>
    /**
     * 获取系统消息列表
     * */
    fun getSysMsgList(param: MsgListParam): Observable<BaseResponse<List<SystemMsgBean>>>
    /**
     * This shares MsgListParam with getSysMsgList, so the same parameter object can feed either
     * call. The two differ only in how the reply list is typed.
     */
    fun getMsgList(param: MsgListParam): Observable<BaseResponse<List<MsgData>>>
    fun getMsgDetail(param: MsgDetailParam): Observable<BaseResponse<MsgDetail>>
    /**
     * 删除消息
     * */
    fun rmTalk(param: RmTalkParam): Observable<BaseResponse<Any>>

    /**
     * 删除历史消息
     * */
    fun rmHistory(param: RmHistoryParam): Observable<BaseResponse<Any>>

    /**
     * 置顶消息
     * */
    fun topMessage(param: TopMessageParam):Observable<BaseResponse<Any>>

    /**
     * 置全部已读
     * */
    fun readMsgAll(param: ReadMsgAllParam):Observable<BaseResponse<MsgReadAll>>


    /**
     * 置某个为已读
     * */
    fun updateRead(param: ReadParam):Observable<BaseResponse<UpdateStatusBean>>
    /**
     * Android 检查版本更新
     */
    fun appWillUp(param: APPWillUpParam): Observable<BaseResponse<MustUP>>

    /**
     * 获取账户列表
     */
    fun getAccountList(): Observable<BaseResponse<List<AccountBean>>>

    /**
     * 添加账户
     */
    fun addAccount(param: AddAccountCmd): Observable<BaseResponse<AccountBean>>

    /**
     * 编辑账户
     */
    fun editAccount(param: EditAccountCmd): Observable<BaseResponse<AccountBean>>

    /**
     * 删除账户
     */
    fun deleteAccount(param: DefaultAccountCmd): Observable<BaseResponse<Any>>

    /**
     * 设置默认账户
     */
    fun setDefaultAccount(param: DefaultAccountCmd): Observable<BaseResponse<Any>>

    /**
     * 申请提现
     */
    fun applyAccount(param: WithDrawCmd): Observable<BaseResponse<Any>>

    /**
     * The result keeps the BaseAPIResponse envelope of the matching GET call, not the BaseResponse
     * used by most of this interface.
     */
    fun getArticleList(param: ArticleParam): Observable<BaseAPIResponse<ArticlesData>>

    /**
     * The parameter is the general BaseCommand type, so any command subtype can be passed.
     */
    fun getNewCoupon(param: BaseCommand): Observable<BaseResponse<CouponNumBean>>

    /**
     * 意见反馈
     */
    fun feedBack(param: FeedBackParam, files: Array<File>?): Observable<BaseResponse<Any>>

    /**
     * Any result data is dropped as BaseResponse<Any>, so only the envelope's outcome can be
     * inspected.
     */
    fun focusClickCounter(param: FocusClickCounterParam): Observable<BaseResponse<Any>>

    /**
     * A bare String id is taken instead of a parameter object, matching the single "id" query
     * value of the GET endpoint.
     */
    fun getFeedBackDetail(id: String): Observable<BaseResponse<FeedBackDetailBean>>

    /**
     * No arguments are taken, although AppApi's unReadNum sends a holder_param field.
     */
    fun unReadNum(): Observable<BaseResponse<UnreadNum>>

    /**
     * Like unReadNum, this maps to an AppApi call that posts only a holder_param field.
     */
    fun fetchCouponCode(): Observable<BaseResponse<CouponCode>>

    /**
     * This matches a parameterless GET in AppApi, so nothing from the caller reaches the request.
     */
    fun getMyBalance(): Observable<BaseResponse<BalanceBean>>

    fun getMyFundList(param: FundListParam): Observable<BaseResponse<FundData>>

    fun getRedPacketId(param: RedPacketIdCmd): Observable<BaseResponse<RedPacketId>>

    fun getRechargeId(param: RechargeParam): Observable<BaseResponse<Recharge>>

    /**
     * The BaseAPIResponse envelope is returned, as with getArticleList and getUserInfo.
     */
    fun getFirstRegRedpack(): Observable<BaseAPIResponse<RedPackDataForRegister>>

    /**
     * AppApi's getUserInfo posts a RequestBody, but this method takes none, so the implementation
     * must build that body.
     */
    fun getUserInfo(): Observable<BaseAPIResponse<UserResponse>>

}

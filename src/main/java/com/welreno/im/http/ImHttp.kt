/*
 * Declares the IM module's HTTP calls. Each call returns an RxJava Observable that wraps its
 * payload in BaseResponse, so callers unwrap it themselves; SystemMsgDetailActivity, for example,
 * does this with RxUtils.resultData(). Calls that only change server state (pin, remove history,
 * remove chat) return Any? because their payload is not read.
 */
package com.welreno.im.http

import com.welreno.im.bean.MsgHome
import com.welreno.im.http.param.ExpertParam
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
import com.welreno.router.im.IMExpertBuild
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable

/**
 * im模块的http接口
 */
interface ImHttp {
    fun getSysMsgList(param: MsgListParam): Observable<BaseResponse<List<SystemMsgBean>>>
    /**
     * The detail payload may be null, so a caller has to handle an empty result besides errors.
     */
    fun getMsgDetail(param: MsgDetailParam): Observable<BaseResponse<MsgDetail?>>
    fun updateRead(param: ReadParam): Observable<BaseResponse<UpdateStatusBean>>
    /**
     * Takes the same MsgListParam as getSysMsgList, but returns plain notice rows (MsgData)
     * instead of grouped system messages.
     */
    fun getMsgList(param: MsgListParam): Observable<BaseResponse<List<MsgData>>>
    fun topMessage(param: TopMessageParam): Observable<BaseResponse<Any?>>
    /**
     * Takes no parameter. The server returns one MsgHome per row of the message home list.
     */
    fun msgHome(): Observable<BaseResponse<List<MsgHome>>>
    fun rmHistory(param: RmHistoryParam): Observable<BaseResponse<Any?>>
    fun rmTalk(param: RmTalkParam): Observable<BaseResponse<Any?>>
    fun readMsgAll(param: ReadMsgAllParam): Observable<BaseResponse<MsgReadAll>>
    /**
     * The expert payload is nullable. MyP2PMoreListener's expert constructor handles a null expert
     * or null shareData by keeping only the uid.
     */
    fun getExpert(param: ExpertParam): Observable<BaseResponse<IMExpertBuild?>>
}

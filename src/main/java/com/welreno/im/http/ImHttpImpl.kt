/*
 * Routes the im module's message requests to the ImApi Retrofit service through one shared
 * instance. Each call that takes a param first passes it through RxUtils.mapObservable. Inside
 * flatMap, the emitted value goes to the matching ImApi method. The service is created on first
 * use and stays cached until clearImApi drops it.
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
import com.welreno.ydlcommon.http.RetrofitProvider
import com.welreno.ydlcommon.http.RxUtils
import io.reactivex.Observable

/**
 * im模块的http实现
 */
class ImHttpImpl private constructor() : ImHttp {

    /**
     * Cached service. When this is null, the next getImApi call builds a new one.
     */
    private var imApi: ImApi? = null

    /**
     * Returns the cached service, or creates one from RetrofitProvider.getRetrofit() and stores
     * it. After clearImApi, this picks up whatever Retrofit the provider holds at that time.
     */
    private fun getImApi() = imApi
            ?: RetrofitProvider.getRetrofit().create(ImApi::class.java).also { imApi = it }

    /**
     * The private constructor makes this the only way to get an instance.
     */
    object Holder {
        val INSTANCE = ImHttpImpl()
    }

    companion object {
        val instance: ImHttpImpl
            get() = ImHttpImpl.Holder.INSTANCE

        /**
         * Only clears the cache, so calls that already obtained the service keep using it.
         */
        fun clearImApi() {
            Holder.INSTANCE.imApi = null
        }
    }

    override fun getSysMsgList(param: MsgListParam): Observable<BaseResponse<List<SystemMsgBean>>> =
            RxUtils.mapObservable(param).flatMap {
                // Runs only when mapObservable emits, so getImApi is looked up at subscription
                // time; the same holds for every flatMap-based method here.
                getImApi().getSysMsgList(it)
            }

    override fun getMsgDetail(param: MsgDetailParam): Observable<BaseResponse<MsgDetail?>> =
            RxUtils.mapObservable(param).flatMap {
                getImApi().getMsgDetail(it)
            }

    override fun updateRead(param: ReadParam): Observable<BaseResponse<UpdateStatusBean>> =
            RxUtils.mapObservable(param).flatMap {
                getImApi().updateRead(it)
            }

    override fun getMsgList(param: MsgListParam): Observable<BaseResponse<List<MsgData>>> =
            RxUtils.mapObservable(param).flatMap {
                getImApi().getMsgList(it)
            }

    override fun topMessage(param: TopMessageParam): Observable<BaseResponse<Any?>> =
            RxUtils.mapObservable(param).flatMap { getImApi().topMessage(it) }

    /**
     * Takes no param: it calls ImApi right away with a fixed empty string and applies
     * RxUtils.netCheck() to the result.
     */
    override fun msgHome(): Observable<BaseResponse<List<MsgHome>>> =
            getImApi().msgHome("").compose(RxUtils.netCheck())

    override fun rmHistory(param: RmHistoryParam): Observable<BaseResponse<Any?>> =
            RxUtils.mapObservable(param).flatMap {
                getImApi().rmHistory(it)
            }

    override fun rmTalk(param: RmTalkParam): Observable<BaseResponse<Any?>> =
            RxUtils.mapObservable(param).flatMap {
                getImApi().rmTalk(it)
            }

    override fun readMsgAll(param: ReadMsgAllParam): Observable<BaseResponse<MsgReadAll>> =
            RxUtils.mapObservable(param).flatMap {
                getImApi().readMsgAll(it)
            }

    override fun getExpert(param: ExpertParam): Observable<BaseResponse<IMExpertBuild?>> =
            RxUtils.mapObservable(param).flatMap {
                getImApi().getExpert(it)
            }

}

package com.welreno.im.http

import com.welreno.im.bean.MsgHome
import com.welreno.im.message.bean.MsgData
import com.welreno.im.message.bean.MsgDetail
import com.welreno.im.message.bean.MsgReadAll
import com.welreno.im.message.bean.SystemMsgBean
import com.welreno.im.message.bean.UpdateStatusBean
import com.welreno.router.im.IMExpertBuild
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * im模块的接口（消息中心）
 */
interface ImApi {
    @FormUrlEncoded
    @POST("message/sys-list")
    fun getSysMsgList(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<SystemMsgBean>>>

    @FormUrlEncoded
    @POST("message/detail")
    fun getMsgDetail(@FieldMap params: Map<String, String>): Observable<BaseResponse<MsgDetail?>>

    @FormUrlEncoded
    @POST("message/update-read")
    fun updateRead(@FieldMap params: Map<String, String>): Observable<BaseResponse<UpdateStatusBean>>

    @FormUrlEncoded
    @POST("message/list")
    fun getMsgList(@FieldMap params: Map<String, String>): Observable<BaseResponse<List<MsgData>>>

    @FormUrlEncoded
    @POST("message/top")
    fun topMessage(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any?>>

    @FormUrlEncoded
    @POST("message/home")
    fun msgHome(@Field("holder") holder: String): Observable<BaseResponse<List<MsgHome>>>

    @FormUrlEncoded
    @POST("consult/rm-history")
    fun rmHistory(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any?>>

    @FormUrlEncoded
    @POST("message/rm-talk")
    fun rmTalk(@FieldMap params: Map<String, String>): Observable<BaseResponse<Any?>>

    @FormUrlEncoded
    @POST("message/read-all")
    fun readMsgAll(@FieldMap params: Map<String, String>): Observable<BaseResponse<MsgReadAll>>

    @FormUrlEncoded
    @POST("consult/get-expert")
    fun getExpert(@FieldMap params: Map<String, String>): Observable<BaseResponse<IMExpertBuild?>>
}

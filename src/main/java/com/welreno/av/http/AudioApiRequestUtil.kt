/*
 * Builds the Retrofit calls behind the audio contract's Model. Each companion function creates an
 * AudioNetAPi proxy and returns its Observable without subscribing. connectListen and
 * noticeServerPush copy the shared Retrofit with a different base URL, while updateExpertStatus
 * keeps the shared instance's own base URL. Commands become query parameters, form fields or a
 * JSON body, depending on the endpoint.
 */
package com.welreno.av.http

import com.google.gson.Gson
import com.welreno.av.bean.ConnectBean
import com.welreno.av.http.command.ConnectCommand
import com.welreno.av.http.command.NoticePushCommand
import com.welreno.av.http.command.UpdateStatueCommand
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.http.RxUtils
import com.welreno.ydlcommon.http.YdlRetrofitUtils

import io.reactivex.Observable

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * desc : api请求工具
 */
class AudioApiRequestUtil {
    companion object {
        //预约通话
        fun connectListen(cmd: ConnectCommand): Observable<BaseAPIResponse<ConnectBean>> =
                RxUtils.mapObservable(cmd)
                        .flatMap {
                            // Here it is the parameter map that RxUtils.mapObservable emits for
                            // cmd, and it is sent as the GET query string. A fresh Retrofit copy
                            // is built each time a map is emitted.
                            YdlRetrofitUtils.getRxRetrofit()
                                    .newBuilder()
                                    .baseUrl(YdlRetrofitUtils.SERVER_API_JAVA_URL)
                                    .build()
                                    .create(AudioNetAPi::class.java)
                                    .connectListen(it)
                        }

        //专家接听/拒绝/挂断
        fun updateExpertStatus(param: UpdateStatueCommand): Observable<BaseResponse<Any>> = YdlRetrofitUtils.getRxRetrofit().create(AudioNetAPi::class.java)
                .updateExpertStatus(YdlRetrofitUtils.getMaps(param))

        //后台接口主动推送
        fun noticeServerPush(param: NoticePushCommand): Observable<BaseResponse<Any>> {
            // Gson writes every non-transient field of the command, including any it inherits from
            // BaseCommand.
            val json = Gson().toJson(param)
            // A @Body RequestBody is sent exactly as built, with no Retrofit converter, so the
            // JSON media type and UTF-8 charset must be set here.
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json)
            return YdlRetrofitUtils.getRxRetrofit()
                    .newBuilder()
                    .baseUrl(YdlRetrofitUtils.SERVER_COUPON_URL)
                    .build()
                    .create(AudioNetAPi::class.java)
                    .noticeServerPush(body)
        }
    }
}

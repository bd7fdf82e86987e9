/*
 * Sets out the MVP contract for the audio home screen. The View shows and hides progress, finishes
 * the activity, dials, and receives an AXB phone number. The Model exposes expert status updates,
 * AXB phone lookup and server push notices as RxJava Observables. The Presenter, typed on both,
 * issues those requests and logs in to the signaling server with a token.
 */
package com.welreno.av.contract

import com.welreno.av.bean.ConnectBean
import com.welreno.av.http.command.ConnectCommand
import com.welreno.av.http.command.NoticePushCommand
import com.welreno.av.http.command.UpdateStatueCommand
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import com.welreno.ydlcommon.mvp.MVPModel
import com.welreno.ydlcommon.mvp.MVPPresenter
import com.welreno.ydlcommon.mvp.MVPView

import io.reactivex.Observable

/**
 * Contract
 */
interface IAudioHomeActivityContract {

    interface View : MVPView {

        fun showProgressView()
        fun dismissProgressView()
        fun finishActivity()

        //预约咨询
        fun switchAXBResponse(axbPhone: String)
        fun dialPhone()

    }

    interface Model : MVPModel {
        fun updateExpertStatus(param: UpdateStatueCommand): Observable<BaseResponse<Any>>
        /**
         * Unlike the other two calls, this wraps its ConnectBean in BaseAPIResponse, the same type
         * that AudioApiRequestUtil.connectListen returns.
         */
        fun getAXBPhone(cmd: ConnectCommand): Observable<BaseAPIResponse<ConnectBean>>
        fun noticeServerPush(param: NoticePushCommand): Observable<BaseResponse<Any>>
    }

    interface Presenter : MVPPresenter<View, Model> {
        fun updateExpertStatus(param: UpdateStatueCommand, isSwitchAxb: Boolean)
        fun noticeServerPush(cmd: NoticePushCommand)
        //预约咨询
        fun getAXBPhone(cmd: ConnectCommand)

        /**
         * 信令服务器登录
         */
        fun loginChatNet(signalingToken: String)

    }
}

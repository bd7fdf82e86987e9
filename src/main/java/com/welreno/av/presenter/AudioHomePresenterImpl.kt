/*
 * Drives the audio home screen: it logs into the chat signaling service and sends three server
 * requests through the model, then reports results to the view. Each request is subscribed on the
 * IO scheduler and observed on the main thread. getAXBPhone shows a progress view for the
 * request's lifetime and passes a phone number to the view only when the code is "200", dialStatus
 * is 0 and callConnectType is 1; every other outcome shows a toast. updateExpertStatus can start
 * dialling, and when finishStatus is non-zero it closes the screen whether the request succeeds or
 * fails.
 */
package com.welreno.av.presenter

import android.app.Activity
import com.obtenia.ydl_av.chat.config.YDLChatParam
import com.obtenia.ydl_av.chat.manager.YDLChartManager
import com.welreno.av.R
import com.welreno.av.contract.IAudioHomeActivityContract
import com.welreno.av.http.command.ConnectCommand
import com.welreno.av.http.command.NoticePushCommand
import com.welreno.av.http.command.UpdateStatueCommand
import com.welreno.av.model.AudioHomeModelImpl
import com.welreno.common.tools.LogUtil
import com.welreno.ydlcommon.mvp.RxPresenter
import com.welreno.ydlcommon.remind.ToastHelper
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AudioHomePresenterImpl(view: IAudioHomeActivityContract.View): RxPresenter<IAudioHomeActivityContract.View,IAudioHomeActivityContract.Model>(view),IAudioHomeActivityContract.Presenter {


    override fun loginChatNet(signalingToken:String) {
        view.showProgressView()
        val ydlChtat = YDLChatParam()
        // The cast needs the view to be an Activity; any other view implementation throws
        // ClassCastException here.
        ydlChtat.appId = (view as Activity).getString(R.string.AGORA_APPID)
        ydlChtat.account = YdlCommonRouterManager.getYdlCommonRoute().getUid().toString()
        ydlChtat.token = signalingToken
        ydlChtat.uid = 0
        ydlChtat.deviceID = ""
        ydlChtat.retry_time_in_s = 30
        ydlChtat.retry_count = 3
        // login is called without a callback, so this method does not dismiss the progress view
        // shown above.
        YDLChartManager.instance!!.getChatApi().login(ydlChtat)
    }


    override fun getAXBPhone(cmd:ConnectCommand ) {
        model.getAXBPhone(cmd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe{view.showProgressView()}
                .doAfterTerminate {view.dismissProgressView()}
                .subscribe({
                    if ("200" == it.code) {
                        // A missing field falls back to -1, so a null dialStatus counts as
                        // failure; only 0 goes on.
                        val dialStatus =  it?.data?.dialDetail?.dialStatus?:-1
                        if (0 != dialStatus){
                            val dialReason = it?.data?.dialDetail?.dialReason?:"连接失败"
                            ToastHelper.show(dialReason)
                            return@subscribe
                        }else{
                            val callConnectType =  it?.data?.dialDetail?.callConnectType?:-1
                            // Example: dialStatus 0 with callConnectType 1 passes phoneNu, or an
                            // empty string if it is null, to the view; callConnectType 2 shows
                            // dialReason or the default text.
                            if (1 == callConnectType){
                                view.switchAXBResponse(it?.data?.dialDetail?.phoneNu ?: "")
                            }else{
                                val dialReason = it?.data?.dialDetail?.dialReason?:"连接失败"
                                ToastHelper.show(dialReason)
                                return@subscribe
                            }
                        }
                    } else {
                        // A non-200 code still tries dialReason from the body before falling back
                        // to the default text.
                        val dialReason = it?.data?.dialDetail?.dialReason?:"连接失败"
                        ToastHelper.show(dialReason)
                        return@subscribe
                    }
                }
                ) { throwable ->
                    LogUtil.d(throwable.message)
                }
    }

    override fun updateExpertStatus(param: UpdateStatueCommand, isSwitchAxb: Boolean) {
        model.updateExpertStatus(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // finishStatus 0 means the status changes without leaving the screen, so no
                    // progress view is shown; doAfterTerminate still calls dismiss in both cases.
                    if (0 != param.finishStatus){
                        view.showProgressView()
                    }
                }
                .doAfterTerminate {
                    view.dismissProgressView()
                }
                .subscribe({
                    if (isSwitchAxb) {
                        // dialPhone runs before finishActivity, so with isSwitchAxb true and a
                        // non-zero finishStatus both happen in that order.
                        view.dialPhone()
                    }

                    if (0 != param.finishStatus){
                        view.finishActivity()
                    }
                },{
                    LogUtil.e(it.message)
                    // On failure the screen still closes for a non-zero finishStatus, but it never
                    // dials.
                    if (0 != param.finishStatus){
                        view.finishActivity()
                    }
                })
    }

    override fun noticeServerPush( param: NoticePushCommand) {
        model.noticeServerPush(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // code is compared as a number here, unlike the string "200" in getAXBPhone;
                    // success does nothing, and only failures are logged.
                    if (200 == it.code) {

                    } else {
                        LogUtil.e(it.msg)
                    }
                }) { exception ->
                    LogUtil.e(exception.message)

                }
    }



    override fun createModel(): IAudioHomeActivityContract.Model {
        // Returns a new AudioHomeModelImpl, which forwards each request unchanged.
        return AudioHomeModelImpl()
    }
}

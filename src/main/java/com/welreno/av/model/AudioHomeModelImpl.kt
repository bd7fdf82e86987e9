/*
 * Supplies the audio home screen's model by passing each command straight to AudioApiRequestUtil
 * and returning its Observable unchanged, with no threading or error handling, so the caller picks
 * schedulers and subscribes.
 */
package com.welreno.av.model

import com.welreno.av.bean.ConnectBean
import com.welreno.av.contract.IAudioHomeActivityContract
import com.welreno.av.http.AudioApiRequestUtil
import com.welreno.av.http.command.ConnectCommand
import com.welreno.av.http.command.NoticePushCommand
import com.welreno.av.http.command.UpdateStatueCommand
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse
import io.reactivex.Observable

class AudioHomeModelImpl: IAudioHomeActivityContract.Model {

    override fun noticeServerPush(param: NoticePushCommand): Observable<BaseResponse<Any>> = AudioApiRequestUtil.noticeServerPush(param)

    /**
     * The AXB phone lookup is served by the connectListen request, so this method and the request
     * it calls have different names.
     */
    override fun getAXBPhone(cmd: ConnectCommand): Observable<BaseAPIResponse<ConnectBean>> = AudioApiRequestUtil.connectListen(cmd)

    override fun updateExpertStatus(param: UpdateStatueCommand): Observable<BaseResponse<Any>> = AudioApiRequestUtil.updateExpertStatus(param)
}

/*
 * Defines the typed calls that callers use in place of PhoneCallApi, where each method takes a
 * param object instead of a raw string map and getCoupon takes none. PhoneCallHttpImpl implements
 * it by turning each param into the map the matching endpoint expects.
 */
package com.welreno.phonecall.http

import com.welreno.phonecall.param.CallListParam
import com.welreno.phonecall.param.CancelParam
import com.welreno.phonecall.param.ConnectParam
import com.welreno.phonecall.param.ConnectParamJava
import com.welreno.phonecall.response.CallDoctor
import com.welreno.phonecall.response.ConfideConnectResponse
import com.welreno.phonecall.response.Connect
import com.welreno.phonecall.response.Coupon
import com.welreno.ydlcommon.http.BaseAPIResponse
import com.welreno.ydlcommon.http.BaseResponse

import io.reactivex.Observable

interface PhoneCallHttp {
    //预约、即时列表
    fun callList(callListParam: CallListParam): Observable<BaseResponse<CallDoctor>>

    //获取最合适的优惠券
    fun getCoupon(): Observable<BaseResponse<Coupon>>

    //电话聆听-咨询
    fun connectListen(connectParam: ConnectParam): Observable<BaseResponse<Connect>>

    //取消聆听
    fun cancelListen(cancelParam: CancelParam): Observable<BaseResponse<Any>>

    //connect java接口
    fun connectionJava(connectParam: ConnectParamJava): Observable<BaseAPIResponse<ConfideConnectResponse>>
}

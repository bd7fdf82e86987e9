/*
 * Typed counterpart of YdlCommonApi. Each method has the same return type as the matching endpoint
 * but takes a parameter object instead of a raw map. An implementation therefore has to turn each
 * param into the fields or parts that the Retrofit call expects.
 */
package com.welreno.ydlcommon.http

import com.welreno.ydlcommon.base.BaseHttp
import com.welreno.ydlcommon.http.params.AddOrderParam
import com.welreno.ydlcommon.http.params.BalanceParam
import com.welreno.ydlcommon.http.params.BalancePayParam
import com.welreno.ydlcommon.http.params.PayParam
import com.welreno.ydlcommon.http.params.RechargeParam
import com.welreno.ydlcommon.http.params.WXRechargeIdParam
import com.welreno.ydlcommon.http.response.Balance
import com.welreno.ydlcommon.http.response.Recharge
import com.welreno.ydlcommon.http.response.TestAddOrderBean
import com.welreno.ydlcommon.http.response.WXPay
import com.welreno.ydlcommon.pay.redpacket.RedPacketBean
import com.welreno.ydlcommon.ui.confideredpacket.RedListParam

import io.reactivex.Observable

interface YdlCommonHttp : BaseHttp {
    fun uploadLog(param: LogParam): Observable<BaseResponse<Any>>

    fun pay(param: BalancePayParam): Observable<BaseResponse<Any>>
    fun wxPay(param: PayParam.WxPayParam): Observable<BaseResponse<WXPay>>
    fun aliPay(param: PayParam.AliPayParam): Observable<BaseResponse<Recharge>>
    fun getBalance(param: BalanceParam): Observable<BaseResponse<Balance>>

    fun recharge(param: RechargeParam): Observable<BaseResponse<Recharge>>
    fun wxRecharge(param: WXRechargeIdParam): Observable<BaseResponse<WXPay>>
    fun getRedList(param: RedListParam): Observable<BaseResponse<Any>>
    /**
     * This is the only method with no parameter, even though the matching YdlCommonApi method
     * takes a field map.
     */
    fun getCoupon(): Observable<BaseResponse<ArrayList<RedPacketBean>>>

    /**
     * Matches testAddOrder in YdlCommonApi, which posts to ceshi/add-order.
     */
    fun addOrder(param: AddOrderParam): Observable<BaseResponse<TestAddOrderBean>>
}

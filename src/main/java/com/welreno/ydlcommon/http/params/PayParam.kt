/*
 * Payment request bodies whose nested subclasses each carry payId and fix their own channel type
 * string.
 */
package com.welreno.ydlcommon.http.params

/**
 * 支付
 */
open class PayParam( payId:String, val type:String){
    data class WxPayParam(val payId: String):PayParam(payId,"wxapp_hz")
    data class AliPayParam(val payId: String):PayParam(payId,"aliapp")
}

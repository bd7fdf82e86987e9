/*
 * Groups the Alipay account settings that AliPayBean carries alongside the product name, price and
 * order number.
 */
package com.welreno.ydlcommon.pay

data class AliInfo(
    val alipayPartner: String,  // 阿里支付分配的PID
    val alipayKey: String,      // 阿里支付分配的密匙
    val alipaySellerEmail: String,         // 阿里用户退款接受ID
    val alipayNotifyUrl: String,    // 异步通知回调地址
    val alirsakey: String       // 阿里RSA密匙
)

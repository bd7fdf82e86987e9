package com.welreno.ydlcommon.pay

/**
 * One Alipay order: goods name and description, price as text, internal order number.
 */
data class AliPayBean(
    val name: String, // 商品名称
    val description: String, // 商品描述
    val price: String, // 商品价格
    val orderName: String, // 内部订单号
    val aliInfo: AliInfo
)

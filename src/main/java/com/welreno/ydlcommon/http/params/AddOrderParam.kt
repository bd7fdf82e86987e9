package com.welreno.ydlcommon.http.params

/**
 * 添加订单
 */
data class AddOrderParam(val test_items_id:String,val red_packet_id:String)

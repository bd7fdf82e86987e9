package com.jalvitra.welreno.home

/**
 * 类名：FocusClickCounterParam
 * 描述：首页焦点图点击统计请求参数
 *
 */
data class FocusClickCounterParam(val foc_id: Int, val os_type: Int) //焦点图id, 系统类型

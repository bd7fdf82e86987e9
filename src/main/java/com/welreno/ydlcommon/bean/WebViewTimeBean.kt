package com.welreno.ydlcommon.bean

import java.io.Serializable

/**
 * 用于统计H5和SF中WebView的PageBegin和PageEnd耗时
 */
 data class WebViewTimeBean(
        //用户判断是h5还是native合并数据
        val url: String,//作为唯一标示，防止统计错误
        val initTime: String,//首次进入页面的起始时间
        val loadTime: String,//页面加载完成的耗时
        val ffrom: String,//数据来源，（是sf/h5/mp）
        val osBuild: String,//安卓/ios
        val version: String,//系统版本 e.g:版本8.0.1
        val ts: String,//进入到WebView的时间戳
        val isFromApp: String,//是否是从SF进入(0/1)
        val uid: String,//用于区分身份用户
        val netSpeed: String,//网速
        val netStatus: String//网络状态
): Serializable

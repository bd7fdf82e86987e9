package com.welreno.ydlcommon.bean

import java.io.Serializable

/**
 * 对话页面底部数据类
 */
data class YDLFooterBean(val title: String,
                         val linkUrl: String) : Serializable

package com.welreno.ydlcommon.bean

import java.io.Serializable

/**
 * 对话页面头部数据类
 */
data class YDLHeadBean(val title: String?,
                       val subTitle: String?,
                       val subLinkUrl: String?) : Serializable

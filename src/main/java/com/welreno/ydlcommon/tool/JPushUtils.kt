package com.welreno.ydlcommon.tool

import cn.jpush.android.api.JPushInterface
import com.welreno.ydlcommon.app.YdlCommonApp

/**
 *  极光推送帮助类
 */
object JPushUtils {
    /**
     * 获取极光推送 ID
     * @return 极光推送 ID
     */
    val registrationID: String
        get() = JPushInterface.getRegistrationID(YdlCommonApp.app)
}

/*
 * Keeps a single process-wide manager holding the application context and app ID, and fetches the
 * chat API from YDLChatApiImpl when needed. addCallBack and getChatApi call init themselves, so
 * callers can skip it; removeCallBack does not, and does nothing before the API is fetched.
 */
package com.obtenia.ydl_av.chat.manager

import android.content.Context
import com.obtenia.ydl_av.chat.api.YDLChatApi
import com.obtenia.ydl_av.chat.impl.YDLChatApiImpl
import com.obtenia.ydl_av.chat.listener.YDLChatCallBacks

/**
 * 管理类
 */
class YDLChartManager(
    context: Context,
    appID: String
) {
    private val TAG = YDLChartManager::class.java.simpleName
    //单例
    companion object {
        var instance: YDLChartManager? = null

        /**
         * Only the first call's context and appID are used; later arguments are ignored once
         * instance is set.
         */
        fun getInstance(context: Context, appID: String): YDLChartManager {
            if (instance == null) {
                instance = YDLChartManager(context, appID)
            }
            return instance!!
        }
    }
    private var mContext: Context? = null
    private var appID = ""
    private var mYDLChatApi: YDLChatApi? = null
    init {
        // The application context is stored so this long-lived singleton does not hold on to the
        // caller's Activity.
        mContext = context.applicationContext
        this.appID = appID
    }

    /**
     * 初始化SDK
     */
    fun init() {
        mContext?.let {
            // Runs on every init call, so the API is fetched again each time.
            mYDLChatApi = YDLChatApiImpl.getInstance(it, appID)
        }
    }

    /**
     * 配置SDK
     */
    fun addCallBack(callBacks: YDLChatCallBacks) {
        init()
        mYDLChatApi!!.addCallBack(callBacks)
    }

    fun removeCallBack(callBacks: YDLChatCallBacks) {
        mYDLChatApi?.removeCallBack(callBacks)
    }

    /**
     * 获取Api
     */
    fun getChatApi(): YDLChatApi {
        init()
        return mYDLChatApi!!
    }

}

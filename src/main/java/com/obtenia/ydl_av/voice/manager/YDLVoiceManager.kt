/*
 * Holds a context, app id and event handler and owns one voice API instance, built from the
 * context during construction. init() passes the stored values on to that instance's create call.
 * The voiceApi getter returns the same instance, building it first only if it is still null.
 */
package com.obtenia.ydl_av.voice.manager

import android.content.Context
import com.obtenia.ydl_av.voice.api.IYDLVoiceApi
import com.obtenia.ydl_av.voice.impl.YDLVoiceApiImpl
import com.obtenia.ydl_av.voice.listener.IYDLVoiceEventHandler

class YDLVoiceManager(
    context: Context,
    appId: String,
    eventHandler: IYDLVoiceEventHandler
) {
    private val TAG = YDLVoiceManager::class.java.simpleName

    /**
     * app id
     */
    private var appId: String = ""

    /**
     * 上下文
     */
    private var mContext: Context? = null

    /**
     * 事件通知
     */
    private var eventHandler: IYDLVoiceEventHandler? = null

    /**
     * 音视频api
     */
    private var ydlVoiceApi: IYDLVoiceApi? = null

    init {
        mContext = context
        this.appId = appId
        this.eventHandler = eventHandler
        create()
    }

    /**
     * 创建
     */
    private fun create() {
        if (ydlVoiceApi == null && mContext != null) {
            ydlVoiceApi = YDLVoiceApiImpl(mContext!!)
        }
    }

    fun init() {
        // The init block has already set all three fields and built the API, so these assertions
        // hold once construction finishes.
        ydlVoiceApi!!.create(mContext!!, appId, eventHandler!!)
    }

    /**
     * 获取音视频api
     */
    val voiceApi: IYDLVoiceApi get() {
        create()
        return ydlVoiceApi!!
    }
}

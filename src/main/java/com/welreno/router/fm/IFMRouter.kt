package com.welreno.router.fm

import android.app.Activity
import android.content.Intent

import com.welreno.router.iRouter.BaseRouter

/**
 * fmDetailIntent takes the audio id as an Int, while topic and test-page ids elsewhere are
 * Strings. getFmId reports the currently playing audio.
 */
interface IFMRouter : BaseRouter{
    /**
     * 移除播放器、底部栏、清空session
     */
    fun closePlayer()
    /**
     * 判断fm是否真在播放
     * @return
     */
    fun isPlaying(): Boolean
    /**
     * 暂停
     */
    fun pause()
    /**
     * 播放
     */
    fun replay()
    /**
     * 获取正在播放的音频id
     */
    fun getFmId():Int

    /**
     * 启动fm详情
     */
    fun fmDetailIntent(activity: Activity, id:Int):Intent
    /**
     * 启动fm详情
     *
     * activity
     * id  音频id
     * isSplash  是否从闪屏来  是：true    否：false
     */
    fun fmDetailIntent(activity: Activity, id:Int, isSplash:Boolean):Intent
}

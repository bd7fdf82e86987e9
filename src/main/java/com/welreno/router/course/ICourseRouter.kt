package com.welreno.router.course

import android.app.Activity

import com.welreno.router.iRouter.BaseRouter

/**
 * The playback controls here are separate from the same-named ones in IFMRouter. Resuming is
 * play() here but replay() there.
 */
interface ICourseRouter : BaseRouter {

    /**
     * 启动围观页
     * @param activity
     * @param from
     */
    fun startCoursePlayPage(activity: Activity, from: Int)

    /**
     * 移除播放器、底部栏、清空session
     */
    fun closePlayer()

    /**
     * 判断听课是否真在播放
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
    fun play()

    /**
     * 进入课程专题页
     * @param activity
     * @param id
     */
    fun courseTopic(activity: Activity, id:String)


}

/*
 * Singleton that fronts course audio playback. It keeps the current course id, type and cover,
 * sends play and pause through MusicPlayerHelper, and reads the playing state from the service
 * controller. On first access it registers a notification listener that opens the course play
 * screen with from set to 1. onDestroy clears that state and stops the service, so
 * startCoursePlayActivity does nothing until course_id is set again.
 */
package com.welreno.ydlcommon.course

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.launcher.ARouter
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.player.MusicPlayerHelper
import com.welreno.ydlcommon.player.player.NotifyClickListener
import com.welreno.ydlcommon.player.service.HMusicPlayService

// ==========================>>>>>>>>>>>>课程播放器辅助类<<<<<<<<<<<<<=================================
@SuppressLint("StaticFieldLeak")
object CoursePlayer {

    var musicControl: HMusicPlayService.MusicController? = null

    init {
        MusicPlayerHelper.listener = (object: NotifyClickListener{
            override fun notifyDetailClick() {
                startCoursePlayActivity(mContext,1)
            }
        })
    }

    /**
     * Returns false while no controller is attached, for example after onDestroy.
     */
    fun isPlaying(): Boolean = musicControl?.isPlaying ?: false//是否播放中

    fun pause(){ MusicPlayerHelper.pause(mContext) } //暂停

    fun play(){ MusicPlayerHelper.start(mContext) } //播放

    //播放id
    var course_id: Int = 0

    //播放类型
    var playType: Int = 0

    val TAG = "CoursePlayer"

    var mContext: Application = YdlCommonApp.app//上下文对象
        get() = field
        set(value){
            field = value
        }
    var headUrl: String? = null //封面

    /**
     * 打开出声activity
     */
    fun startCoursePlayActivity(context: Context?, from:Int) {
        // A course_id of 0 or below, which is the value after onDestroy, means no course is
        // loaded, so no navigation happens.
        if (context == null || course_id <= 0)
            return
        ARouter.getInstance().build("/course/play")
                .withInt("course_id",course_id)
                .withInt("course_type",playType)
                .withInt("from", from)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).navigation()
    }

    /**
     * 退出后需处理的
     */
    fun onDestroy(context: Context) {
        course_id = 0
        headUrl = null

        // Pauses before the reference is dropped so playback stops before the service is stopped.
        musicControl?.pause()
        musicControl = null

        MusicPlayerHelper.stopService(context)
    }

}

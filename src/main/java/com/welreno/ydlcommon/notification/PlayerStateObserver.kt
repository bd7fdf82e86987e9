/*
 * The callback contract plus state codes. FM and course codes are separate numberings that
 * overlap, so 1 means FM playing in one and course preparing in the other.
 */
package com.welreno.ydlcommon.notification

abstract class PlayerStateObserver {
    abstract fun updateFMPayerState()
    abstract fun updateCoursePayerState(state: Int?)
    companion object {
        //fm播放状态改变状态
        val IS_FM_PLAYING = 1
        val IS_FM_PAUSE = 2
        val IS_FM_STOP = 3
        //私密课程播放状态改变
        val CURRENT_STATE_NORMAL = 0
        val CURRENT_STATE_PREPARING = 1
        val CURRENT_STATE_PREPARING_CHANGING_URL = 2
        val CURRENT_STATE_PLAYING = 3
        val CURRENT_STATE_PAUSE = 5
        val CURRENT_STATE_AUTO_COMPLETE = 6
        val CURRENT_STATE_ERROR = 7
    }
}

/*
 * A singleton observer that stores the latest course and FM states, both starting at 0, and
 * answers whether each one is playing.
 */
package com.welreno.ydlcommon.notification

object PlayerState:PlayerStateObserver() {
    private var coursePlayerState = 0
    private var fmPlayerState = 0
    override fun updateFMPayerState() {
    }

    /**
     * A null state leaves the stored value unchanged, so isCoursePlaying keeps its last answer.
     */
    override fun updateCoursePayerState(state: Int?) {
        if (state != null) {
            coursePlayerState = state
        } else if (coursePlayerState == -1) {

        }
    }

    fun isCoursePlaying():Boolean{
        return coursePlayerState == CURRENT_STATE_PLAYING
    }
    fun isFmPlaying():Boolean{
        return fmPlayerState == IS_FM_PLAYING
    }
}

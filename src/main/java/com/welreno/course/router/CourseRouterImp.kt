/*
 * Implements ICourseRouter by forwarding each playback call to YDLMusicHelper and opening the
 * topic page through CourseTopicActivity.start with the given id.
 */
package com.welreno.course.router

import android.app.Activity

import com.welreno.course.courseNew.CourseTopicActivity
import com.welreno.router.course.ICourseRouter
import com.welreno.ydlcommon.player.YDLMusicHelper

class CourseRouterImp : ICourseRouter {
    override fun closePlayer() {

        // Stop is skipped unless isCoursePlaying reports true, whereas isPlaying below queries the
        // player with no such check.
        if (YDLMusicHelper.isCoursePlaying()) {
            YDLMusicHelper.stop()
        }
    }

    override fun isPlaying(): Boolean {
        return YDLMusicHelper.isPlaying()
    }

    override fun play() {
        YDLMusicHelper.replay()
    }

    override fun pause() {
        YDLMusicHelper.pause()
    }

    override fun startCoursePlayPage(activity: Activity, from: Int) {

        YDLMusicHelper.startCoursePlayActivity(activity, from)
    }

    override fun courseTopic(activity: Activity, id: String) {
        CourseTopicActivity.start(activity,id)
    }
}

/*
 * Keeps app-wide state about the audio now playing and passes playback calls on to the
 * YDLMusicPlayer.instance singleton. fmPlay, confidePlay and coursePlay each record their source
 * in playingType before playing. The is*Playing checks and startPlayingActivity read that field
 * back, the latter routing through ARouter to the FM or course screen. A single
 * PlayStateChangeListener, registered lazily on the first play, copies progress into time and
 * allTime and sets currentComplete. start() uses currentComplete to choose between replaying and
 * resuming, and release() drops the listener so the next play registers it again.
 */
package com.welreno.ydlcommon.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

object YDLMusicHelper {

    /**
     * playingType holds one of these four values and is compared with equals.
     */
    val PLAY_TYPE_FM: String = "player_type_fm"
    val PLAY_TYPE_COURSE: String = "play_type_course"
    val PLAY_TYPE_CONFIDE: String = "play_type_confide"
    val PLAY_TYPE_NONE: String = "play_type_none"

    // 当前播放的类型
    var playingType:String =  PLAY_TYPE_NONE

    // 当前播放的课程ID
    var course_id = 0

    // 当前播放的课程标题
    var title: String? = null

    // 当前播放的课程封面
    var cover: String? = null

    var headUrl: String? = null
    // 当前播放的FMID
    var fmId = 0

    // 当前播放的课程的音讯类型
    var playType: Int = 0


    //当前播放时间
    var time = 0
    //当前总时间
    var allTime = 0
    //当前播放是否完成
    var currentComplete = false


    /**
     * Only FM and course have a screen here; CONFIDE and NONE open nothing.
     */
    public fun startPlayingActivity(context: Context?){
        if(playingType.equals(PLAY_TYPE_FM)){
            startFMPlayActivity(context)
        }else if(playingType.equals(PLAY_TYPE_COURSE)){
            // Passes from = 1 when the screen is opened from this generic entry point.
            startCoursePlayActivity(context, 1)
        }
    }

    fun startCoursePlayActivity(context: Context?, from:Int){
        // Sends course_id, playType as course_type, and from; FLAG_ACTIVITY_NEW_TASK lets the
        // screen start from outside an activity.
        ARouter.getInstance()
                .build("/course/play")
                .withInt("course_id",course_id)
                .withInt("course_type",playType)
                .withInt("from", from)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .navigation()
    }

    fun startFMPlayActivity(context: Context?){
        // Unlike the course route, the FM id is wrapped in a Bundle under "bundle" with the key
        // "id".
        val bundle = Bundle()
        bundle.putInt("id", fmId)
        ARouter.getInstance()
                .build("/fm/detail")
                .withBundle("bundle", bundle)
                .navigation()
    }

    fun isCoursePlaying(): Boolean {
        // Both conditions must hold: a paused FM track gives false, and so does a course playing
        // while playingType says FM.
        if (YDLMusicPlayer.instance.isPlaying && playingType.equals(PLAY_TYPE_COURSE)){
            return true
        }
        return false
    }

    fun isFMPlaying(): Boolean {
        if (YDLMusicPlayer.instance.isPlaying && playingType.equals(PLAY_TYPE_FM)){
            return true
        }
        return false
    }

    fun isConfidePlaying(): Boolean {
        if (YDLMusicPlayer.instance.isPlaying && playingType.equals(PLAY_TYPE_CONFIDE)){
            return true
        }
        return false
    }


    /**
     * Ignores playingType and reports any playback.
     */
    fun isPlaying() :Boolean{
        return YDLMusicPlayer.instance.isPlaying
    }

    fun fmPlay(url:String?){
        // The type is set before playback starts, so the is*Playing checks reflect the new source
        // as soon as the player reports that it is playing.
        playingType = PLAY_TYPE_FM
        play(url)
    }

    fun confidePlay(url:String?){
        playingType = PLAY_TYPE_CONFIDE
        play(url)
    }

    fun coursePlay(url:String){
        playingType = PLAY_TYPE_COURSE
        play(url)
    }

    fun pause(){
        YDLMusicPlayer.instance.pause()
    }

    fun seekTo(position : Int){
        YDLMusicPlayer.instance.seekTo(position)
    }

    fun play(url: String?, autoSaveProgress: Boolean = false) {
        // The listener is added before playback starts, so the first prepared and update callbacks
        // update this object.
        addHelperListener()
        YDLMusicPlayer.instance.play(url, autoSaveProgress)
    }

    /**
     * Plays by position in the player's list rather than by URL; note that the player's argument
     * order is (autoSaveProgress, index).
     */
    fun directPlay(index: Int = 0, autoSaveProgress: Boolean = false) {
        addHelperListener()
        YDLMusicPlayer.instance.play(autoSaveProgress, index)
    }
    /**
     * A null value means no listener is registered; the guard below keeps repeated plays from
     * adding duplicates.
     */
    private var playListener : YDLMusicPlayer.PlayStateChangeListener? = null
    fun addHelperListener(){
        if(playListener!=null) return
        playListener = object :YDLMusicPlayer.PlayStateChangeListener{
            override fun update(time: Int, allTime: Int) {
                YDLMusicHelper.time = time
                YDLMusicHelper.allTime = allTime
                // Any progress tick clears the completion flag.
                currentComplete = false
            }
            override fun reset() {
                currentComplete = false
            }
            override fun completion() {
                // Setting this flag makes start() call replay instead of start on a finished
                // track.
                currentComplete = true
            }
            override fun prepared() {
                currentComplete = false
            }
        }
        YDLMusicPlayer.instance.addListener(playListener!!)
    }

    fun start() {
        // For example, a track that ended sets currentComplete to true, so this call replays it; a
        // track paused midway simply resumes.
        if (currentComplete) {
            YDLMusicPlayer.instance.replay()
        } else {
            YDLMusicPlayer.instance.start()
        }
    }

    fun stop(){
        YDLMusicPlayer.instance.stop()
    }

    fun replay(){
        YDLMusicPlayer.instance.replay()
    }

    fun release(){
        YDLMusicPlayer.instance.release()
        // Clearing the field lets the next play or directPlay register a listener again.
        playListener = null
    }

    fun getCurrentData(): MusicInfoBean? {
        // Returns null when the player has no musicServiceControl.
        return YDLMusicPlayer.instance.musicServiceControl?.getCurrentData()
    }


    /**
     * Resets only the metadata fields; playingType, time, allTime and currentComplete keep their
     * values.
     */
    fun clearTempData(){
        title = null
        cover = null
        fmId =0
        course_id=0
        headUrl = null
        playType= 0
    }
}

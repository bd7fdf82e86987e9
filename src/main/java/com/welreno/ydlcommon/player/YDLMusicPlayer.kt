/*
 * Keeps one shared player that drives a bound music playback service through its MusicController
 * binder. Each play overload first checks for a controller: if one is bound, it copies the tracks
 * into musicList, hands them to the controller and plays index 0. If none is bound, the tracks and
 * flag are stashed and a bind starts, and onServiceConnected replays them. Playback events come
 * back through musicPlayListener, which passes them on to two listener sets. release stops
 * playback, clears the listener sets, unbinds, stops the service and drops the controller, so a
 * later play binds again.
 */
package com.welreno.ydlcommon.player

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.text.TextUtils
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.player.player.PlayStatusListener
import com.welreno.ydlcommon.player.service.HMusicPlayService
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 通常使用方式
 * 1. 获取实例  YDLMusicPlayer.instance
 * 2. 设置音频并播放 play(url) 或 play(musicInfoBean) 或 play(musicInfoList)
 * 3. 一些使用示例： stop() 停止， start() 开始， replay() 重新播放，play() 播放， pause() 暂停，release() 释放资源 以及添加播放状态监听
 * 4. 使用release() 来销毁player.
 */
class YDLMusicPlayer {


    /**
     * 播放状态接口
     */
    interface PlayStateChangeListener {

        /**
         * 播放到的位置
         */
        fun update(time: Int, allTime: Int)

        /**
         * 播放完成
         */
        fun completion()

        /**
         * 准备完毕
         */
        fun prepared()

        /**
         * 设置新的数据源时回调
         */
        fun reset()
    }

    /**
     * 控制器接收器
     * 当绑定成功时的回调 这个时候可以直接进行播放
     */
    interface MusicControlTaker {
        fun onReceiveControl(control: HMusicPlayService.MusicController)
    }


    //记录当前音乐对象
    var currentMusicInfoBean: MusicInfoBean? = null
    //是否自动保存进度
    var autoSaveProgress: Boolean = false


    companion object {
        /**
         * Reading instance loads Holder, which builds the one YDLMusicPlayer on first access.
         * Every later read returns that same object.
         */
        val instance: YDLMusicPlayer
            get() = Holder.INSTANCE
    }


    //单例持有者
    private object Holder {
        val INSTANCE: YDLMusicPlayer = YDLMusicPlayer()

    }


    //服务未连接时暂存的待播放数据
    var tempMusicInfoBean: MusicInfoBean? =null
    /**
     * Only one of tempMusicInfoBean and tempMusicList is set at a time, because isPrepareComplete
     * is always called with one of them null.
     */
    var tempMusicList: ArrayList<MusicInfoBean>? = null
    //播放列表
    var musicList: ArrayList<MusicInfoBean> = ArrayList()

    /**
     * Records whether bindService succeeded, so release only unbinds a connection that was
     * actually requested.
     */
    private var isConnected = false
    //控制器
    var musicServiceControl: HMusicPlayService.MusicController? = null
    //音乐控制权变更提醒器
    var controlTaker: MusicControlTaker? = null
    //播放监听器集合
    private var listeners: CopyOnWriteArraySet<YDLMusicPlayer.PlayStateChangeListener> = CopyOnWriteArraySet()
    /**
     * These PlayStatusListener objects receive every service event, while listeners only get
     * prepared, update, completion and reset.
     */
    private var originalListeners: CopyOnWriteArraySet<PlayStatusListener> = CopyOnWriteArraySet()


    fun addListener(listener: PlayStateChangeListener) {
        listeners.add(listener)
    }

    fun removeListener(listener: PlayStateChangeListener) {
        listeners.remove(listener)
    }

    fun addListener(listener: PlayStatusListener) {
        originalListeners.add(listener)
    }

    fun removeListener(listener: PlayStatusListener) {
        originalListeners.remove(listener)
    }

    /**
     * Reports false whenever no controller is bound, even if the service is running.
     */
    val isPlaying: Boolean get() = if (musicServiceControl != null) musicServiceControl!!.isPlaying else false

    fun pause() {
        if (musicServiceControl != null) {
            musicServiceControl!!.pause()
        }
    }

    /**
     * A null or empty url is ignored, and nothing is stashed or bound.
     */
    fun play(url: String?, autoSaveProgress: Boolean = false) {//仅填入url的使用方式
        if (!TextUtils.isEmpty(url)) {
            play(MusicInfoBean(url!!), autoSaveProgress)
        }
    }

    fun play(url: String, title: String, cover: String, desc: String, autoSaveProgress: Boolean = false) = play(MusicInfoBean(url, title, cover, desc), autoSaveProgress)

    fun play(musicInfoBean: MusicInfoBean?, autoSaveProgress: Boolean = false) {//使用musicInfoBean播放
        // When no controller is bound, isPrepareComplete returns false, so the list is left
        // untouched here and the track plays later from onServiceConnected.
        if (musicInfoBean != null && isPrepareComplete(musicInfoBean, null, autoSaveProgress)) {
            musicList.clear()
            musicList.add(musicInfoBean)
            currentMusicInfoBean = musicInfoBean
            setData()//设置数据源
            play(autoSaveProgress)//使用数据源中的0号Item来播放
        }
    }

    fun play(musicInfoList: ArrayList<MusicInfoBean>?, autoSaveProgress: Boolean = false) {//使用数据源播放
        // An empty list is ignored in the same way as null.
        if (musicInfoList != null && !musicInfoList.isEmpty() && isPrepareComplete(null, musicInfoList, autoSaveProgress)) {
            musicList.clear()
            musicList.addAll(musicInfoList)
            setData()//设置数据源
            play(autoSaveProgress)//使用数据源中的0号Item来播放
        }
    }

    /**
     * Must run before play, because the controller plays by index into the list given here.
     */
    fun setData() {
        if (musicServiceControl != null) {
            musicServiceControl!!.setData(musicList)//设置数据源
        }

        // reset is sent only when nothing is stashed, so a direct play on a bound controller
        // triggers it. The replay from onServiceConnected does not, since its stash is still set
        // when this runs.
        if (tempMusicInfoBean != null || tempMusicList != null) {
        } else {
            for (listener in listeners) {
                listener.reset()
            }
        }

        tempMusicInfoBean = null
        tempMusicList = null
        // The flag has already been passed to play as a parameter, so clearing it here does not
        // change the current playback.
        autoSaveProgress = false
    }

    fun play(autoSaveProgress: Boolean = false, index: Int = 0) {//使用数据源中的指定下标播放
        // Puts musicPlayListener on the controller before each play, so events always go through
        // the fan-out below.
        if (musicServiceControl?.playStatusListener != musicPlayListener) {
            musicServiceControl?.playStatusListener = musicPlayListener
        }
        musicServiceControl?.play(index, autoSaveProgress)
    }

    fun start() {
        musicServiceControl?.start()
    }

    /**
     * Returns false while no controller is bound, even when the service runs; the data and flag are then
     * stashed and a bind is started, so playback resumes from onServiceConnected instead of here.
     */
    private fun isPrepareComplete(musicInfoBean: MusicInfoBean?, musicInfoList: ArrayList<MusicInfoBean>?, autoSaveProgress: Boolean = false): Boolean {
        var result = false
        if (musicServiceControl != null) {
            result = true
        } else {//没有连接服务
            tempMusicInfoBean = musicInfoBean
            tempMusicList = musicInfoList
            this.autoSaveProgress = autoSaveProgress
            isConnected = MusicPlayerHelper.bindService(YdlCommonApp.app, musicServiceConnection)
        }
        return result
    }

    fun seekTo(position: Int) {
        if (musicServiceControl != null) {
            musicServiceControl!!.seekTo(position)
        }
    }

    fun replay() {
        if (musicServiceControl != null) {
            // Rewinds to the start and then calls the controller's own play. The list and
            // listeners stay as they are.
            musicServiceControl!!.seekTo(0)
            musicServiceControl!!.play()
        }
    }

    fun stop() {
        if (musicServiceControl != null) {
            musicServiceControl!!.stop()
        }
    }

    /**
     * 资源释放
     * 用于你不在使用播放器时，彻底清空当前已经绑定的资源
     */
    fun release() {
        if (musicServiceControl != null) {
            musicServiceControl?.stop()
        }
        listeners.clear()
        originalListeners.clear()
        if (isConnected) {
            MusicPlayerHelper.unBinderService(YdlCommonApp.app, musicServiceConnection)
            isConnected = false
        }
        MusicPlayerHelper.stopService(YdlCommonApp.app)
        // With the controller null, isPlaying turns false, controls do nothing, and the next play
        // call binds again.
        musicServiceControl = null
    }

    private val musicServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(componentName: ComponentName?, binder: IBinder?) {
            // Assumes the service's binder is a MusicController. Any other binder type throws
            // ClassCastException here.
            musicServiceControl = binder as HMusicPlayService.MusicController
            if (controlTaker != null) {
                // The pending taker gets the controller before the stashed data plays. It is then
                // cleared, so it is called only once.
                controlTaker!!.onReceiveControl(musicServiceControl!!)
            }
            // Arguments are read before the first call runs, and that call's setData clears both
            // stash fields. So the second call sees a null list and does nothing when a single
            // track was stashed.
            play(tempMusicInfoBean,autoSaveProgress)
            play(tempMusicList, autoSaveProgress)
            controlTaker = null
        }

        override fun onServiceDisconnected(componentName: ComponentName?) {}
    }

    /**
     * Forwards each controller event to originalListeners. Where a PlayStateChangeListener method
     * matches, it also calls the listeners set.
     */
    private val musicPlayListener= object :PlayStatusListener{
        override fun beforeStart(position: Int) {
           for (listener in originalListeners){
               listener.beforeStart(position)
           }
        }

        override fun onPrepared() {
            for (listener in listeners){
                listener.prepared()
            }
            for (listener in originalListeners){
                listener.onPrepared()
            }
        }

        override fun start() {
            for (listener in originalListeners){
                listener.start()
            }
        }

        override fun pause() {
            for (listener in originalListeners){
                listener.pause()
            }
        }

        override fun loading() {
            for (listener in originalListeners){
                listener.loading()
            }
        }

        override fun onProgressUpdate(progress: Int) {
            for (listener in originalListeners){
                listener.onProgressUpdate(progress)
            }
            for (listener in listeners){
                // allTime is the controller's current duration, read again on every progress tick.
                listener.update(progress, musicServiceControl?.getDuration()!!)
            }
        }

        override fun OnErrorListener(code: Int, message: String) {
            for (listener in originalListeners){
                listener.OnErrorListener(code, message)
            }
        }

        override fun OnBufferingUpdateListener(percent: Int) {
            for (listener in originalListeners){
                listener.OnBufferingUpdateListener(percent)
            }
        }

        override fun onCompletionListener() {
            // Completion goes to originalListeners first, then to the PlayStateChangeListener set.
            for (listener in originalListeners){
                listener.onCompletionListener()
            }
            for (listener in listeners){
                listener.completion()
            }
        }

    }
    /**
     * If a controller is bound, the taker is called right away. Otherwise isPrepareComplete starts
     * a bind, and the taker is kept until onServiceConnected.
     */
    fun setMusicControlTaker(taker: MusicControlTaker) {
        if (isPrepareComplete(null, null)) {
            taker.onReceiveControl(musicServiceControl!!)
        } else {
            controlTaker = taker
        }
    }
}

/*
 * Plays a list of MusicInfoBean tracks with an ExoPlayer inside an Android Service. Bound clients
 * get a MusicController binder that forwards to the service's *S methods, and started intents
 * carry an action string in a "bundle" extra. Every 600 ms a Timer task reports the buffer and
 * position to the client's PlayStatusListener and can save the position per URL through UtilH. The
 * player's event listener restores a saved position and starts playback on READY, and on ENDED it
 * moves to the next track or rewinds. When notifications are on, each start or pause rebuilds the
 * notification. onCreate must set up the binder, player, timer, listener and audio focus, in that
 * order, and onDestroy releases them.
 */
package com.welreno.ydlcommon.player.service

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.net.Uri
import android.os.Binder
import android.os.Handler
import android.os.IBinder
import android.support.v4.content.ContextCompat
import android.widget.RemoteViews

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.NotificationTarget
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.welreno.common.tools.LogUtil
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.player.MusicInfoBean
import com.welreno.ydlcommon.player.notifycation.NotificationHelper
import com.welreno.ydlcommon.player.player.PlayStatusListener
import com.welreno.ydlcommon.player.util.LogH
import com.welreno.ydlcommon.player.util.UtilH

import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask

class HMusicPlayService : Service() {
    companion object {
        val TAG = HMusicPlayService::class.java.simpleName
        /**
         * ONSTART, ONSTART_NEW, ONDESTROY and ACTION_PAUSE/ACTION_STOP are compared against the
         * ACTION value that onStartCommand reads from the "bundle" extra, and INDEX is the key for
         * the track index that goes with ONSTART_NEW.
         */
        var ONSTART: String = "harvie_ONSTART"
            private set
        var ONSTART_NEW: String = "harvie_ONSTART_NEW"
            private set
        var INDEX: String = "harvie_INDEX"
            private set
        var ONDESTROY: String = "harvie_ONDESTROY"
            private set
        var ACTION: String = "harvie_ACTION"
            private set
        /**
         * These four strings are used as intent actions for the notification's broadcast
         * PendingIntents, and the private setters keep them read-only to other classes.
         */
        var ACTION_PLAY = "harvie_play"
            private set
        var ACTION_PAUSE = "harvie_pause"
            private set
        var ACTION_STOP = "harvie_stop"
            private set
        var ACTION_DETAIL = "harvie_detail"
            private set

        /**
         * All PendingIntents share this request code, and they stay separate because their intents
         * differ in action.
         */
        var REQUEST_CODE = 104
            private set
        /**
         * The single notification id, used by notify and by every cancel in this class.
         */
        var NOTIFY_ID = 0x72
            private set
    }

    /**
     * Created in onCreate, returned to every client by onBind, and nulled in onDestroy, so every
     * binder?. call after destroy does nothing.
     */
    private var binder: MusicController? = null
    private var player: SimpleExoPlayer? = null//重要的类

    /**
     * Key under which UtilH saves and restores progress, and set by playS from the selected bean.
     */
    var currentUrl: String? = null

    private var currentIndex: Int = 0//当前播放的位置

    private var timer = Timer()

    private var musicList = ArrayList<MusicInfoBean>()

    /**
     * True while the play position has caught up with the buffered part, and when it turns false
     * again the timer calls startS.
     */
    private var loading = false //是否正在加载


    /**
     * Buffered percentage from 0 to 100, refreshed on each timer tick.
     */
    private var bufferProgress = 0

    private var autoPlayNext: Boolean = false

    /**
     * Consumed once: the next READY calls startS and clears it, and seekToS sets it from its own
     * argument.
     */
    private var autoPlay: Boolean = false

    private var autoSaveProgress: Boolean = false

    /**
     * Set by each playS so that only the first READY of the new source seeks to the saved
     * position.
     */
    private var restoreProgress: Boolean = false

    /**
     * Whether playback was requested when audio focus was lost, so that regaining focus resumes
     * only in that case.
     */
    private var isPlayWhenLoss = false

    private var isOpenNotifyCation: Boolean = false

    /**
     * Kept so onDestroy can abandon focus with the same listener it requested with.
     */
    private var focusListener: AudioManager.OnAudioFocusChangeListener? = null
    /**
     * 创建定时任务
     */
    private var timerTask: TimerTask = object : TimerTask() {
        // Runs on the Timer's own thread, first at once and then every 600 ms, and dereferences
        // player with !!, so the player must exist before scheduling and the task must be
        // cancelled before the player is nulled.
        override fun run() {
            val pro = currentProgress
            val isp = isPlayingS()
            bufferProgress = player!!.bufferedPercentage//缓冲百分比
            binder?.playStatusListener?.OnBufferingUpdateListener(bufferProgress)
            if (isp) {
                // Converts the buffered percentage to milliseconds, for example 40 * 200000 / 100
                // = 80000, so a position of 80000 or more counts as loading.
                val buff = bufferProgress * durationS / 100
                if (pro >= buff) {
                    binder?.playStatusListener?.loading()
                    loading = true
                } else {
                    // Coming out of a loading stall re-asserts playback and refreshes the
                    // notification through startS.
                    if (loading) {
                        startS()
                    }
                    loading = false
                    binder?.playStatusListener?.onProgressUpdate(pro)

                    // While playback advances, the position is saved about every 600 ms.
                    if (autoSaveProgress) {//是否需要 自动保存进度
                        UtilH.saveProgress(this@HMusicPlayService, currentUrl, pro)
                    }
                }
            }
        }
    }


    /**
     * 对外的接口，通过Binder对象可以操作服务里面的内容
     */
    inner class MusicController : Binder() {
        /**
         * Set by the client and cleared in onUnbind, and every callback in the service goes
         * through it with a null check.
         */
        var playStatusListener: PlayStatusListener? = null//播放状态回调接口

        fun setData(urlLi: ArrayList<MusicInfoBean>) {
            this@HMusicPlayService.setDataS(urlLi)
        }

        fun addData(urlLi: ArrayList<MusicInfoBean>) {
            this@HMusicPlayService.addDataS(urlLi)
        }

        /**
         * Returns the service's live list itself, so changes made through it change the playlist.
         */
        val data: ArrayList<MusicInfoBean>
            get() = musicList

        fun getCurrentData(): MusicInfoBean? = this@HMusicPlayService.currentDataS


        /**
         * The defaults also apply here: a call without arguments plays index 0 and turns
         * autoSaveProgress off.
         */
        fun play(index: Int = 0, autoSaveProgress: Boolean = false) {
            this@HMusicPlayService.playS(index, autoSaveProgress)
        }

        fun getDuration(): Int = this@HMusicPlayService.durationS


        /**
         * Returns an empty string when no track has been selected.
         */
        fun getCurrentUrl(): String = this@HMusicPlayService.currentUrl ?: ""


        fun getCurrentIndex(): Int = this@HMusicPlayService.currentIndex

        fun seekTo(time: Int) {
            this@HMusicPlayService.seekToS(time)
        }

        fun pause() {
            this@HMusicPlayService.pauseS(true)
        }

        fun stop() {
            this@HMusicPlayService.stopS()
        }

        fun start() {
            this@HMusicPlayService.startS()
        }

        fun setAutoPlayNext(next: Boolean) {
            this@HMusicPlayService.autoPlayNext = next
        }


        fun setOpenNotifyCation(isShow: Boolean) {
            this@HMusicPlayService.isOpenNotifyCation = isShow
        }

        val isPlaying: Boolean
            get() = this@HMusicPlayService.isPlayingS()


        /**
         * For example, with size 3 this is true at index 1 (3 > 2) and false at index 2.
         */
        val isHaveNext: Boolean
            get() = musicList.size > currentIndex + 1


        val isHavePre: Boolean
            get() = currentIndex > 0


        /**
         * The target track's saved progress is zeroed first so the READY restore does not seek
         * into it, and play is called with its default, so autoSaveProgress is false afterwards.
         */
        fun onPrePlaying() {
            if (isHavePre) {
                if (autoSaveProgress) {
                    UtilH.saveProgress(applicationContext, data.getOrNull(currentIndex - 1)?.url, 0)
                }
                play(currentIndex - 1)
            }
        }

        /**
         * Same steps as onPrePlaying for the following track, and it too leaves autoSaveProgress
         * false.
         */
        fun onNextPlaying() {
            if (isHaveNext) {
                if (autoSaveProgress) {
                    UtilH.saveProgress(applicationContext, data[currentIndex + 1]?.url, 0)
                }
                play(currentIndex + 1)
            }
        }

    }

    /**
     * Appends without touching currentIndex or the current source.
     */
    fun addDataS(urlLi: ArrayList<MusicInfoBean>) {
        musicList.addAll(urlLi)
    }

    /**
     * Replaces the list but keeps currentIndex, so currentDataS may now name a different bean or
     * be null.
     */
    fun setDataS(urlLi: ArrayList<MusicInfoBean>) {
        musicList.clear()
        musicList.addAll(urlLi)
    }

    /**
     * @param index            数据放下标
     * @param autoSaveProgress 是否需要 自动保存进度
     */
    fun playS(index: Int, autoSaveProgress: Boolean) {
        this.autoSaveProgress = autoSaveProgress

        playS(index)
    }

    /**
     * An index at or past the end of the list is ignored, and playback starts later in the READY
     * handler because autoPlay is set here.
     */
    fun playS(index: Int) {
        if (index < musicList.size) {
            currentIndex = index
            currentUrl = currentUrlS
            autoPlay = true
            // Lets the first READY of the new source, and no later one, restore its saved position.
            restoreProgress = true
            try {
                binder?.playStatusListener?.beforeStart(index)

                // Builds an extractor-based source for the track URL, and prepare swaps it in for
                // whatever source was loaded before.
                val userAgent = Util.getUserAgent(this, applicationContext.packageName)
                val mediaDataSourceFactory: DataSource.Factory
                mediaDataSourceFactory = DefaultDataSourceFactory(this, userAgent)
                val extractorsFactory = DefaultExtractorsFactory()
                val videoSource = ExtractorMediaSource(Uri.parse(musicList[index].url), mediaDataSourceFactory, extractorsFactory, Handler(), null)
                player!!.prepare(videoSource)
            } catch (e: Exception) {
                e.printStackTrace()
                LogH.e("设置资源，准备阶段出错：" + musicList[index])
            }

        }
    }


    /**
     * Passing false skips rebuilding the notification, which ACTION_STOP uses just before
     * cancelling it, and the listener is told pause even if the player call threw.
     */
    fun pauseS(isNotify: Boolean) {
        try {
            player?.playWhenReady = false
            if (isNotify) {
                updateNOtify()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        binder?.playStatusListener?.pause()
    }

    /**
     * Drops the loaded source and removes the notification, but does not notify the listener.
     */
    fun stopS() {
        player?.stop()
        val myNotificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
        myNotificationManager.cancel(NOTIFY_ID)
    }

    /**
     * Requests playback, rebuilds the notification, then reports start to the listener.
     */
    fun startS() {
        try {
            player?.playWhenReady = true
            updateNOtify()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binder?.playStatusListener?.start()
    }


    /**
     * @param time 跳转位置，限制在 0 到时长之间
     */
    fun seekToS(time: Int, autoPlay: Boolean = true) {
        this.autoPlay = autoPlay
        try {
            val seekPosition = Math.min(Math.max(0, time), player!!.getDuration().toInt()).toLong()
            LogUtil.e("seekPosition=" + seekPosition)

            player!!.seekTo(seekPosition)

            if (autoSaveProgress) {
                UtilH.saveProgress(this, currentUrl, seekPosition.toInt())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reports playWhenReady, meaning that playback was requested, so a player that is buffering or
     * still preparing also counts as playing. It is false when there is no player.
     */
    fun isPlayingS(): Boolean {
        var isp = false
        try {
            if (player != null) {
                isp = player!!.playWhenReady
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return isp
    }

    val currentDataS: MusicInfoBean?
        get() = if (musicList.size > currentIndex) musicList[currentIndex] else null

    /**
     * An empty list, an index out of range and a bean with a null url all give "".
     */
    private val currentUrlS: String
        get() = if (musicList.size != 0 && musicList.size > currentIndex) musicList[currentIndex].url
                ?: "" else ""

    /**
     * Player duration in milliseconds, and 0 when there is no player or the call throws.
     */
    val durationS: Int
        get() {
            var d = 0
            try {
                if (player != null) d = player!!.duration.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return d
        }

    /**
     * Player position in milliseconds, and 0 when there is no player or the call throws.
     */
    val currentProgress: Int
        get() {
            var cp = 0
            try {
                if (player != null) cp = player!!.currentPosition.toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return cp
        }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * Clearing the listener stops callbacks from reaching a client that has unbound.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        binder?.playStatusListener = null
        return super.onUnbind(intent)
    }

    /**
     * The binder must exist before callbacks fire, and the player must exist before the timer's
     * first immediate tick and before initListener attaches to it.
     */
    override fun onCreate() {
        super.onCreate()
        binder = MusicController()
        initPlayer()//新建播放器
        timer.schedule(timerTask, 0, 600)
        initListener()//监听播放状态
        requestAudioFocus()
    }

    /**
     * A missing intent or bundle gives "", which matches no action. ONSTART_NEW needs a
     * non-negative INDEX, and ACTION_STOP pauses and clears the notification without stopping the
     * service.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val bundle = intent?.getBundleExtra("bundle")
        val action = bundle?.getString(ACTION) ?: ""
        if (action == ONSTART) {
            startS()
        } else if (action == ONSTART_NEW) {
            val i = bundle?.getInt(INDEX, -1) ?: -1
            if (i > -1) playS(i)
        } else if (action == ACTION_PAUSE) {
            pauseS(true)
        } else if (action == ACTION_STOP) {
            pauseS(false)
            val myNotificationManager = getSystemService(
                    Context.NOTIFICATION_SERVICE) as NotificationManager
            myNotificationManager.cancel(NOTIFY_ID)
        } else if (action == ONDESTROY) {
            stopSelf()
        }

        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 新建播放器
     */
    private fun initPlayer() {
        // Adaptive track selection driven by a bandwidth meter, and the player starts with
        // playWhenReady true.
        val bandwidthMeter = DefaultBandwidthMeter()
        val videoTrackSelectionFactory = AdaptiveTrackSelection.Factory(bandwidthMeter)
        val trackSelector = DefaultTrackSelector(videoTrackSelectionFactory)
        player = ExoPlayerFactory.newSimpleInstance(application, trackSelector)
        player!!.setPlayWhenReady(true)
    }

    /**
     * exo相关的监听
     */
    private fun initListener() {
        player!!.addListener(object : ExoPlayer.EventListener {

            override fun onTracksChanged(trackGroups: TrackGroupArray?, trackSelections: TrackSelectionArray?) {
                LogUtil.e("onTracksChanged")
            }

            override fun onLoadingChanged(isLoading: Boolean) {
                LogUtil.e("onLoadingChanged=$isLoading")
            }

            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                run {
                    when (playbackState) {
                        Player.STATE_IDLE//初始化数据
                        -> LogUtil.e("Player.STATE_IDLE")

                        Player.STATE_BUFFERING//缓冲中
                        -> LogUtil.e("Player.STATE_BUFFERING")

                        // READY also occurs after every seek and rebuffer, so onPrepared can fire
                        // many times for one track.
                        Player.STATE_READY//准备好了 可以播放了
                        -> {
                            LogUtil.e("Player.STATE_READY")

                            // The flag is cleared before seeking because the seek produces another
                            // READY, and leaving it set would restore again.
                            if (autoSaveProgress && restoreProgress) {//保存过的 进行恢复 播放位置信息
                                restoreProgress = false
                                val time = UtilH.getProgress(this@HMusicPlayService, currentUrl)
                                if (time > 0) player?.seekTo(time.toLong())
                            }

                            binder?.playStatusListener?.onPrepared()

                            if (autoPlay) {
                                startS()
                                autoPlay = false
                            }
                        }
                        Player.STATE_ENDED//放完了
                        -> {
                            LogUtil.e("Player.STATE_ENDED")

                            if (autoSaveProgress) {//保存过的 重置为 播放位置信息到 0
                                UtilH.saveProgress(applicationContext, currentUrl, 0)
                            }

                            val duration = durationS
                            val playProgress = currentProgress
                            // Compares whole seconds, for example a duration of 185400 with a
                            // position of 185000 gives 185 >= 185 and completes, while 184900
                            // gives 184 and does nothing.
                            if (duration > 0 && playProgress / 1000 >= duration / 1000) {//小于的话可能是拖拽
                                pauseS(true)//放完了  都变成暂停状态
                                binder?.playStatusListener?.onCompletionListener()
                                // This matches isHaveNext. The next track's saved progress is
                                // zeroed and the one-argument playS is used, so autoSaveProgress
                                // stays as it is.
                                if (autoPlayNext && musicList.size - 1 > currentIndex) {//自动播放下一个资源
                                    UtilH.saveProgress(applicationContext, musicList[currentIndex + 1]?.url, 0)

                                    playS(currentIndex + 1)//防止到了 结尾，跳转了seekto（0），导致重新播放
                                } else {
                                    // Rewinds with autoPlay false so the following READY does not
                                    // restart the track that pauseS just stopped.
                                    this@HMusicPlayService.seekToS(0, false)
                                }
                            }

                        }
                    }
                }
            }

            override fun onPlayerError(error: ExoPlaybackException) {
                // Passes the error type and the cause's message, or "" when there is no cause.
                binder?.playStatusListener?.OnErrorListener(error.type, error.cause?.message ?: "")
            }

            fun onPositionDiscontinuity() {

            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
                LogUtil.e("onPlaybackParametersChanged")
            }
        })

    }


    /**
     * 持有焦点
     */
    private fun requestAudioFocus() {
        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Focus is requested once in onCreate, as a transient gain on STREAM_MUSIC, and abandoned
        // with the same listener in onDestroy.
        focusListener = object : AudioManager.OnAudioFocusChangeListener {
            override fun onAudioFocusChange(focusChange: Int) {
                // On a loss, whether playback was requested is stored before pausing, and these
                // branches set playWhenReady directly, so neither the listener nor the
                // notification is updated.
                when (focusChange) {
                    //失去焦点，暂停播放
                    AudioManager.AUDIOFOCUS_LOSS//长期失去焦点
                    , AudioManager.AUDIOFOCUS_LOSS_TRANSIENT//短期失去焦点
                    , 0

                    -> {
                        isPlayWhenLoss = player?.playWhenReady ?:false//是否播放中 1
                        if(player?.playWhenReady == true) {//2
                            player?.playWhenReady = false//3
                        }
                    }
                    // Playback resumes only if it was requested at the loss, so a user's pause
                    // made before the loss stays in place.
                    AudioManager.AUDIOFOCUS_GAIN//获取焦点
                    -> if (player?.playWhenReady != true && isPlayWhenLoss) {//获取焦点后要播放,因为在失去焦点之前可能被人为的主动暂停 了
                        player?.playWhenReady = true//获取焦点后要播放
                    }

                    else -> {
                    }
                }
            }

        }
        audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
    }
    /**
     * Replaced by a new instance on every sendNotify.
     */
    var remoteViews: RemoteViews? = null
    private fun updateNOtify() {
        sendNotify()
    }

    /**
     * Does nothing unless the client enabled notifications. Glide loads the cover into a
     * NotificationTarget, which updates iv_head and posts the notification again under NOTIFY_ID
     * once the image arrives. The button shows pause and sends ACTION_PAUSE while playback is
     * requested, and otherwise shows play and sends ACTION_PLAY.
     */
    private fun sendNotify() {
        if (isOpenNotifyCation) {
            remoteViews = createRemoteViews()
            val builder = Notification.Builder(applicationContext)
                    .setContent(remoteViews)
                    .setSmallIcon(R.mipmap.ic_music_not)
                    .setWhen(System.currentTimeMillis())
                    .setOngoing(true)
            val notification = builder.build()

            val target = NotificationTarget(applicationContext, R.id.iv_head, remoteViews, notification, NOTIFY_ID)
            Glide.with(this@HMusicPlayService).asBitmap().load(currentDataS?.pic).into(target)
            remoteViews?.setTextViewText(R.id.tv_title,currentDataS?.title)

            if (player?.playWhenReady == true) {
                val intentPause = Intent(ACTION_PAUSE)
                val pIntentPause = PendingIntent.getBroadcast(applicationContext, REQUEST_CODE, intentPause, PendingIntent.FLAG_UPDATE_CURRENT)
                remoteViews?.setOnClickPendingIntent(R.id.btn_pause_play, pIntentPause)
                remoteViews?.setImageViewResource(R.id.btn_pause_play, R.mipmap.ic_pause_24dp)
            } else {
                val intentPlay = Intent(ACTION_PLAY)
                val pIntentPlay = PendingIntent.getBroadcast(applicationContext, REQUEST_CODE, intentPlay, PendingIntent.FLAG_UPDATE_CURRENT)
                remoteViews?.setOnClickPendingIntent(R.id.btn_pause_play, pIntentPlay)
                remoteViews?.setImageViewResource(R.id.btn_pause_play, R.mipmap.ic_play_24dp)
            }
            val myNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            myNotificationManager.notify(NOTIFY_ID, notification)
        }
    }

    /**
     * The close button broadcasts ACTION_STOP, and both the cover and the title broadcast
     * ACTION_DETAIL.
     */
    private fun createRemoteViews(): RemoteViews {
        val views = RemoteViews(packageName, R.layout.ui_music_notification)

        //停止并退出
        val intentStop = Intent(ACTION_STOP)
        val pIntentStop = PendingIntent.getBroadcast(applicationContext, REQUEST_CODE, intentStop, PendingIntent.FLAG_UPDATE_CURRENT)
        views.setOnClickPendingIntent(R.id.btn_close, pIntentStop)
        //跳转到详情
        val intentDetail = Intent(ACTION_DETAIL)
        val pIntentDetail = PendingIntent.getBroadcast(applicationContext, REQUEST_CODE, intentDetail, PendingIntent.FLAG_UPDATE_CURRENT)
        views.setOnClickPendingIntent(R.id.iv_head, pIntentDetail)
        views.setOnClickPendingIntent(R.id.tv_title, pIntentDetail)

        val color = getColor()
        views.setTextColor(R.id.tv_title, color)//为了适应 不同颜色 的调整字体color

        return views
    }


    /**
     * Uses the notification text color from NotificationHelper, and falls back to
     * default_text_color when it returns INVALID_COLOR.
     */
    private fun getColor(): Int {
        val color = ContextCompat.getColor(applicationContext, R.color.default_text_color)
        val tempColor = NotificationHelper.getNotificationColor(applicationContext)
        return if (tempColor != NotificationHelper.INVALID_COLOR) tempColor else color
    }

    /**
     * The timer is cancelled before the player is released and nulled, because its task
     * dereferences player with !!, and then the notification and audio focus are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        timerTask.cancel()
        timer.purge()
        timer.cancel()
        player?.playWhenReady = false
        player?.release()
        currentUrl = null
        player = null
        //解绑资源
        binder = null
        musicList.clear()

        //关闭通知栏
        val myNotificationManager = getSystemService(
                Context.NOTIFICATION_SERVICE) as NotificationManager
        myNotificationManager.cancel(NOTIFY_ID)
        (getSystemService(Context.AUDIO_SERVICE) as AudioManager).abandonAudioFocus(focusListener)
    }


}

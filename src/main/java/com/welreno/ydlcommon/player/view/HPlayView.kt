/*
 * Shows an audio player panel and drives playback through a MusicController that YDLMusicPlayer
 * hands over. The panel inflates a layout with previous, play and next buttons, a seek bar, time
 * labels and an animated indicator. The constructor stores the Activity, creates a Handler and
 * calls init, which wires the clicks and seek-bar events to the controller. Once onReceiveControl
 * delivers a controller, one PlayStatusListener is registered; its callbacks post updates to the
 * seek bar, time labels and icons through mHandler. onDestroy clears mHandler and unregisters that
 * listener, so any later post does nothing.
 */
package com.welreno.ydlcommon.player.view

import android.app.Activity
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import com.bumptech.glide.Glide
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.player.MusicInfoBean
import com.welreno.ydlcommon.player.YDLMusicHelper
import com.welreno.ydlcommon.player.YDLMusicPlayer
import com.welreno.ydlcommon.player.player.HPlayStatusListener
import com.welreno.ydlcommon.player.player.PlayStatusListener
import com.welreno.ydlcommon.player.service.HMusicPlayService
import com.welreno.ydlcommon.player.util.LogH

/**
 * Implementing MusicControlTaker lets YDLMusicPlayer supply the controller through
 * onReceiveControl. Until then control is null and every playback call below is skipped.
 */
class HPlayView : RelativeLayout,YDLMusicPlayer.MusicControlTaker{


    /**
     * Null until onReceiveControl runs; every use is guarded by a null check.
     */
    var control: HMusicPlayService.MusicController? = null
    /**
     * Gates previous and next through isCanPlay; while it is null, those two buttons do nothing.
     */
    var listener: HPlayStatusListener? = null
    /**
     * Built once in setControl1 and kept so onDestroy can remove the same instance it added.
     */
    var playStatusListener: PlayStatusListener? = null
    /**
     * Last position in milliseconds that the user dragged to; seekTo falls back to it when the
     * SeekBar argument is null.
     */
    var progress = 0
    /**
     * True while the user holds the thumb; onProgressUpdate then skips moving the bar so it does
     * not fight the drag.
     */
    var seekBarIsDown = false

    /**
     * 准备
     */
    fun init() {
        // With a null Activity, init returns before inflating the layout or registering with the
        // player, so the view stays empty.
        if (mContext == null) return
        // Registers this view with the shared player so it can hand over its controller through
        // onReceiveControl.
        YDLMusicPlayer.instance.setMusicControlTaker(this)
        View.inflate(context, R.layout.play_music_view, this)
        //上一首
        findViewById<ImageView>(R.id.img_previous)?.setOnClickListener {
            if (listener != null) {
                var music :MusicInfoBean? = null
                if (control!=null){
                    music = control!!.getCurrentData()
                }
                // The current track, or null when there is no controller, is checked before
                // stepping back.
                if (listener!!.isCanPlay(music)){
                    if (control!=null) control!!.onPrePlaying()
                    updateButton()
                }
            }
        }
        //开始暂停
        findViewById<ImageView>(R.id.img_play)?.setOnClickListener {
            if (control != null && control!!.isPlaying) {
                if (control!=null) control!!.pause()
            } else {
                if (control!=null) control!!.start()
            }
        }
        //下一首
        findViewById<ImageView>(R.id.img_next)?.setOnClickListener {
            try {
                if (listener != null) {
                    var music :MusicInfoBean? = null
                    if (control!=null){
                        // Unlike the previous button, this reads the track from the list at the
                        // current index. The try around it means an exception from this lookup or
                        // from the calls below only prints a stack trace.
                        music = control!!.data?.get(control!!.getCurrentIndex())
                    }
                    if (listener!!.isCanPlay(music)){
                        if (control!=null)control!!.onNextPlaying()
                        updateButton()
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        //进度条
        findViewById<SeekBar>(R.id.pro_progress).setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, newProgress: Int, b: Boolean) {
                // Only user drags update the start label and progress; playback progress sets the
                // label itself in onProgressUpdate.
                if (b) {
                    findViewById<TextView>(R.id.text_start_time).text = getStringTime(newProgress)
                    progress = newProgress
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                seekBarIsDown = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                seekBarIsDown = false
                if (!seekBarIsDown) {
                    // Seeks to the current thumb position, in milliseconds, the same unit as the
                    // SeekBar max.
                    if (control!=null)control!!.seekTo(seekBar?.progress ?: progress)
                }

            }

        })
    }

    var mHandler: Handler?=null

    var mContext:Activity? = null

    /**
     * Handler() binds to the looper of the calling thread, so the view must be built on the UI
     * thread for the posted view updates to run there.
     */
    constructor(context: Activity?) : super(context) {
        mContext = context
        mHandler = Handler()
        init()
    }

    /**
     * 设置数据
     */
    fun setData(urlLi: ArrayList<MusicInfoBean>): HPlayView{
        // Returns this so calls can be chained. If no controller has arrived yet, the list is
        // dropped.
        if (control!=null)control!!.setData(urlLi)
        return this
    }

    /**
     * 更新界面
     */
    fun updateView(){
        // Acts only while audio is playing; the zero-delay post runs after the current message on
        // the handler's queue.
        if (control!=null&&control!!.isPlaying){
            mHandler?.postDelayed({
                // The max is the duration in milliseconds, the same unit as seekTo and
                // onProgressUpdate, so positions map one to one.
                findViewById<SeekBar>(R.id.pro_progress).max = if (control!=null) control!!.getDuration() else 0
                findViewById<TextView>(R.id.text_end_time).text = getStringTime(findViewById<SeekBar>(R.id.pro_progress).max)
                if (listener!=null)listener!!.onPrepared(if (control!=null) control!!.getCurrentData() else null)
            },0)
            updateButton()
        }//音频已播放
    }

    /**
     * 获取当前索引
     */
    fun getCurrentIndex():Int{
        // Falls back to 0 when no controller is present.
        return if (control!=null) control!!.getCurrentIndex() else 0
    }

    /**
     * 获取当前url
     */
    fun getCurrentUrl():String{
        // Returns an empty string when there is no controller or it has no URL.
        return if (control!=null) (if(control!!.getCurrentUrl()!=null) control!!.getCurrentUrl()!! else "")else ""
    }

    /**
     * 赞控件
     */
    fun getZanView():TextView{
        return findViewById(R.id.text_zan)
    }

    /**
     * 播放列表控件
     */
    fun getPlayListView():TextView{
        return findViewById(R.id.text_list)
    }


    /**
     * 播放
     */
    fun play(index :Int){
        updateButton()
        // Marks the playing type as course before starting the track at index.
        YDLMusicHelper.playingType = YDLMusicHelper.PLAY_TYPE_COURSE
        YDLMusicHelper.directPlay(index,true)
    }

    /**
     * 背景图片
     */
    fun setImageBackground(url:String?){
        Glide.with(context).load(url).into(findViewById<ImageView>(R.id.img_bg))
    }

    /**
     * 播放控制器
     */
    fun getPlayControl():HMusicPlayService.MusicController?{
        return control
    }

    /**
     * 自动播放下一首
     */
    fun setAutoNext(auto:Boolean){
        if (control!=null) control!!.setAutoPlayNext(auto)
    }


    override fun onReceiveControl(musicController: HMusicPlayService.MusicController) {
        this.control = musicController
        setControl1(musicController)
    }

    /**
     * The status listener is created only once, so repeated onReceiveControl calls do not add
     * duplicates. Its callbacks keep using the playService from the first call.
     */
    private fun setControl1(playService: HMusicPlayService.MusicController?) {
        if (playService != null) {
            //播放状态栏
                playService.setOpenNotifyCation(true)
        }
        if (playStatusListener == null) {
            playStatusListener = object : PlayStatusListener {
                override fun beforeStart(mediaIndex: Int) {
                    LogH.d("beforeStart:$mediaIndex")
                    // Shows the loading state at once, before any buffering callback arrives.
                    showBufferLoading(true)//给一个默认的
                }

                override fun onCompletionListener() {
                    LogH.d("onCompletionListener")
                    updateButton()
                }

                override fun loading() {
                    LogH.d("loading")
                    showBufferLoading(true)
                }

                override fun onPrepared() {
                    LogH.d("onPrepared")
                    if (mHandler != null)
                        mHandler?.postDelayed({
                            //更新进度
                            findViewById<SeekBar>(R.id.pro_progress).max = if (playService != null) playService.getDuration() else 0
                            findViewById<TextView>(R.id.text_end_time).text = getStringTime(findViewById<SeekBar>(R.id.pro_progress).max)
                            // Passes both the track and its index, unlike the single-argument
                            // onPrepared call in updateView.
                            listener?.onPrepared(if (playService != null) playService.getCurrentData() else null,if (playService != null) playService.getCurrentIndex() else 0)
                        }, 0)

                }

                override fun start() {
                    LogH.d("start")
                    setGifVisibity(true)
                }

                override fun pause() {
                    LogH.d("pause")
                    setGifVisibity(false)
                }

                override fun onProgressUpdate(progress: Int) {
                    LogH.d("onProgressUpdate:$progress")
                    if (mHandler != null)
                        mHandler?.postDelayed({

                            // Skipped while the thumb is held, so a drag is not overwritten.
                            if (!seekBarIsDown) {
                                //progress单位是毫秒
                                val seekBar = findViewById<SeekBar>(R.id.pro_progress)
                                seekBar.progress = progress
                                //更新开始时间
                                findViewById<TextView>(R.id.text_start_time).text = getStringTime(progress)
                            }
                        }, 0)
                }

                override fun OnErrorListener(code: Int, des: String) {
                    LogH.d("OnErrorListener:$code  $des")
                    setGifVisibity(false)
                }

                override fun OnBufferingUpdateListener(percent: Int) {
                    LogH.d("OnBufferingUpdateListener:$percent")
                    if (mHandler != null)
                        mHandler?.postDelayed({
                            // Scales the buffered percentage to the bar's millisecond range with
                            // integer math: 40 percent of a 200000 max gives 80000.
                            findViewById<SeekBar>(R.id.pro_progress).secondaryProgress = percent * findViewById<SeekBar>(R.id.pro_progress).max / 100
                        }, 0)
                }
            }
            // Added once, together with creating the listener above.
            YDLMusicPlayer.instance.addListener(playStatusListener!!)
        }
    }

    /**
     * 显示加载
     */
    fun showBufferLoading(showPlay:Boolean){
        // With true, shows the loading GIF and the play icon; with false, shows the playing GIF
        // and the pause icon.
        if (mHandler != null)
            mHandler?.postDelayed({
                if (showPlay){
                    Glide.with(context).asGif().load(R.mipmap.loading5).into(findViewById<ImageView>(R.id.img_gif))
                    findViewById<ImageView>(R.id.img_play)?.setImageResource(R.mipmap.course_ico_play)
                }else{
                    Glide.with(context).asGif().load(R.mipmap.audio_play).into(findViewById<ImageView>(R.id.img_gif))
                    findViewById<ImageView>(R.id.img_play)?.setImageResource(R.mipmap.course_ico_pause)
                }
            },0)
    }
    /**
     * With true, animates the GIF and shows the pause icon. With false, it loads the same resource
     * as a bitmap, a still frame, and shows the play icon.
     */
    fun setGifVisibity(showPlay: Boolean){
        if (context == null) return

        if (mHandler != null)
            mHandler?.postDelayed({
                if (showPlay){
                    Glide.with(context).asGif().load(R.mipmap.audio_play).into(findViewById<ImageView>(R.id.img_gif))
                    findViewById<ImageView>(R.id.img_play)?.setImageResource(R.mipmap.course_ico_pause)
                }else{
                    Glide.with(context).asBitmap().load(R.mipmap.audio_play).into(findViewById<ImageView>(R.id.img_gif))
                    findViewById<ImageView>(R.id.img_play)?.setImageResource(R.mipmap.course_ico_play)
                }
            },0)
    }

    /**
     * 更新按钮的状态
     */
    fun updateButton() {
        // Shows enabled or disabled previous and next icons from isHavePre and isHaveNext. It only
        // switches to the playing visuals, never back to paused.
        if (mHandler != null)
            mHandler?.postDelayed({
                //更新按钮
                if (control != null && control!!.isHavePre) findViewById<ImageView>(R.id.img_previous)?.setImageResource(R.mipmap.course_ico_previous) else findViewById<ImageView>(R.id.img_previous)?.setImageResource(R.mipmap.course_ico_previous_dis)
                if (control != null && control!!.isHaveNext) findViewById<ImageView>(R.id.img_next)?.setImageResource(R.mipmap.course_ico_next) else findViewById<ImageView>(R.id.img_next)?.setImageResource(R.mipmap.course_ico_next_dis)
                if (control != null && control!!.isPlaying) {
                    // setGifVisibity posts again, so the GIF changes one handler turn after the
                    // button icons.
                    setGifVisibity(true)
                }
            }, 0)
    }

    /**
     * 解析时间
     */
    fun getStringTime(time: Int): String {
        // Zero or negative input gives "00:00". For 125000 ms, minute is 2 and second is 5, giving
        // "02:05". A minute count of 100 or more shows three digits.
        if (time <= 0) return "00:00"
        val minute = time / (60 * 1000)
        val second = (time - minute * 60 * 1000) / 1000
        var mm = "" + minute
        var ss = "" + second
        if (minute < 10) {
            mm = "0$mm"
        }
        if (second < 10) {
            ss = "0$ss"
        }
        return "$mm:$ss"
    }

    /**
     * 转发自声明周期
     */
    fun onDestroy(){
        // Because every post uses mHandler?., nulling it turns all later UI updates into no-ops.
        // With mContext null, init would also return early.
        mContext = null
        mHandler = null
        if (playStatusListener!=null){
            YDLMusicPlayer.instance.removeListener(playStatusListener!!)
        }
    }
}

/*
 * Wraps one MediaPlayer that plays raw audio resources on the voice-call stream, plus an
 * AudioManager used for focus, volume and speaker routing. Building it creates the player, sets
 * the call stream to half its maximum volume and turns the speakerphone off. Each playback runs
 * setDataSource (reset, then the new source), then start or setTwoDataAndStart, which request
 * focus, install listeners and call the blocking prepare, whose prepared listener starts playback.
 * setTwoDataAndStart chains an intro clip into a looping clip through the completion listener.
 * clear gives up focus and releases the player, after which every player call is skipped by the
 * null-safe calls.
 */
package com.welreno.av.player

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build

/**
 *  声音播放工具
 */
class AudioPlayer(private var mContext: Context?) {

    private var mPlayer: MediaPlayer? = null
    private var audioManager: AudioManager? = null

    var afChangeListener: AudioManager.OnAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener { }

    init {
        mPlayer = MediaPlayer() // 创建音乐播放器的实例
        mPlayer?.setAudioStreamType(AudioManager.STREAM_VOICE_CALL)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val attributes = AudioAttributes.Builder().setLegacyStreamType(AudioManager.STREAM_VOICE_CALL).build()
            mPlayer?.setAudioAttributes(attributes)
        } else {
            mPlayer?.setAudioStreamType(AudioManager.STREAM_VOICE_CALL)
        }

        // A null context throws NullPointerException here, so the constructor needs a non-null
        // context.
        audioManager = mContext!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager?

        audioManager?.run {
            // Integer division rounds down: a maximum of 5 gives volume 2. Flag 0 shows no volume
            // UI.
            setStreamVolume(AudioManager.STREAM_VOICE_CALL, (getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)/2), 0)
        }

        audioManager?.isSpeakerphoneOn = false

    }

    /**
     *  设置 mp3
     */
    fun setDataSource(id:Int) {
        val file: AssetFileDescriptor? = mContext?.resources?.openRawResourceFd(id)// 得到数据资源
        if (file != null) {
            mPlayer?.run {
                // reset returns the player to idle so a new source can be set even after an
                // earlier clip played.
                reset()
                mPlayer?.setDataSource(file.fileDescriptor, file.startOffset, file.length) // 为音乐播放器设置文件路径
            }
            // The descriptor is closed once setDataSource has been given it.
            file.close()
        }
    }


    fun setTwoDataAndStart(startMusicId:Int,loopMusicId:Int){
        requestFocus()

       setDataSource(startMusicId)

        mPlayer?.setOnPreparedListener {
            it.start()
        }

        mPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener{
            override fun onCompletion(mp: MediaPlayer?) {
                // When the intro ends, this pauses it and startNext loads the loop clip with
                // looping on, so this listener does not fire again for the loop.
                mp?.pause()
                startNext(loopMusicId)
            }
        })
        mPlayer?.prepare()
    }

    private fun startNext(loopMusicId:Int){
        setDataSource(loopMusicId)
        start(true)
    }

    /**
     *  播放mp3
     */
    fun start(isLooping:Boolean,isSetOnCompletionListener:Boolean = false) {
        requestFocus()
        mPlayer?.run {
            setLooping(isLooping)
            setOnPreparedListener{
                it.start()
            }
            // A one-shot clip gets a listener that pauses on completion, unless the caller set its
            // own through setCompletionListener and passed true; a looping call leaves any
            // existing listener in place.
            if (!isLooping && !isSetOnCompletionListener){
                setOnCompletionListener { std ->
                    std?.pause()
                }
            }
            prepare() // 准备播放音乐
        }
    }

    fun setCompletionListener(listener: MediaPlayer.OnCompletionListener) {
        mPlayer?.setOnCompletionListener(listener)
    }

    /**
     *  设置播放的模式，默认是听筒
     *  @param isSpeakerphoneOn  true 扬声器  false   听筒
     */
    fun switchPlayType(isSpeakerphoneOn: Boolean) {
        audioManager?.isSpeakerphoneOn = isSpeakerphoneOn
        // MODE_IN_CALL is set on every switch, whichever route is chosen.
        audioManager?.mode = AudioManager.MODE_IN_CALL
    }

    fun pause() {
        if (null != mPlayer) {
            mPlayer?.pause()
        }
    }

    fun stop() {
        if (null != mPlayer) {
            mPlayer?.stop()
        }
    }

    fun requestFocus(){
        try{
            audioManager?.requestAudioFocus(
                    afChangeListener,
                    AudioManager.STREAM_VOICE_CALL,
                    AudioManager.AUDIOFOCUS_GAIN)
        }catch (e:Exception){

        }
    }

    fun clear() {
        if (null != audioManager) {
            audioManager?.abandonAudioFocus(afChangeListener)   //放弃焦点
        }
        if (null != mPlayer) {
            mPlayer?.stop()
            mPlayer?.release()
            mPlayer = null
        }

    }
}

/*
 * A VideoView subclass that keeps a paused flag beside the system player. start and pause update
 * the flag before delegating, and release maps to stopPlayback. The remaining setters only store
 * player options in fields, which the shown code does not read back.
 */
package com.welreno.im.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 直播拉流的播放控件：由系统 VideoView 播放流地址；后台播放开关、暂停状态在这里记录
 */
public class NEVideoView extends VideoView {
    private boolean backgroundPlayEnabled;
    /**
     * Set only by this class's start and pause. It does not change when playback ends or fails by
     * itself.
     */
    private boolean paused;
    private String mediaType;
    private int bufferStrategy;
    private boolean hardwareDecoder;
    private int logLevel;
    private long playbackTimeout;

    public NEVideoView(Context context) {
        super(context);
    }

    public NEVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBufferStrategy(int bufferStrategy) {
        this.bufferStrategy = bufferStrategy;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setHardwareDecoder(boolean hardwareDecoder) {
        this.hardwareDecoder = hardwareDecoder;
    }

    public void setEnableBackgroundPlay(boolean enable) {
        backgroundPlayEnabled = enable;
    }

    public boolean isBackgroundPlayEnabled() {
        return backgroundPlayEnabled;
    }

    public void setLogLevel(int logLevel) {
        this.logLevel = logLevel;
    }

    public void setPlaybackTimeout(long timeoutMs) {
        playbackTimeout = timeoutMs;
    }

    @Override
    public void start() {
        // The flag is cleared before the system start call, so isPaused reads false from this
        // point.
        paused = false;
        super.start();
    }

    @Override
    public void pause() {
        paused = true;
        super.pause();
    }

    public boolean isPaused() {
        return paused;
    }

    /** With background play on, the stream goes on playing while the screen is away. */
    public void enterBackground() {
    }

    /**
     * Goes through the overridden pause, so isPaused reads true afterwards.
     */
    public void stopBackgroundPlay() {
        pause();
    }

    /**
     * stopPlayback ends the stream. A new setVideoPath is needed to play again.
     */
    public void release() {
        stopPlayback();
    }
}

/*
 * Plays one audio source at a time through a single lazily created MediaPlayer that callers share
 * through a double-checked singleton. play(path) resets the player, sets the new source and
 * prepares it asynchronously; onPrepared then starts playback and tells the registered CallBack,
 * and onCompletion passes on the end of the track. play(), pause() and isPlaying() act on the
 * current player, rebuilding it first if stop() has released it. Most methods first ask
 * PatchProxy.proxy whether a redirect handles the call, and if so they return its result instead
 * of running their body.
 */
package com.welreno.phonecall.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.common.tools.LogUtil;
import com.welreno.ydlcommon.app.YdlCommonApp;

import java.io.IOException;

public class ConfidePlayer  implements
        MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener {
    /**
     * Static redirect slot read by PatchProxy.proxy at the top of most methods; when the returned
     * result reports isSupported, the method returns that result and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Shared instance; volatile so the unsynchronized first null check in getInstance sees a fully
     * built object once another thread has published it.
     */
    @SuppressLint("StaticFieldLeak")
    private static volatile ConfidePlayer instance;
    /**
     * Public and set to null by stop(), so code reading it directly must expect null; play,
     * play(path), isPlaying and pause rebuild it through initPlayer before use.
     */
    public MediaPlayer mediaPlayer;
    private CallBack mCallBack;
    /**
     * Application-level context, captured when the instance is built.
     */
    private Context context = YdlCommonApp.INSTANCE.getApp();

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check under the class lock stops two racing threads from both constructing one.
     */
    public static ConfidePlayer getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10055, new Class[0], ConfidePlayer.class);
        if (proxy.isSupported) {
            return (ConfidePlayer) proxy.result;
        }
        if (instance == null) {
            synchronized (ConfidePlayer.class) {
                if (instance == null) {
                    instance = new ConfidePlayer();
                }
            }
        }
        return instance;
    }

    public ConfidePlayer() {
        initPlayer();
    }

    /**
     * Creates and configures a player only when none exists; any exception during setup is logged
     * and swallowed.
     */
    private void initPlayer() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10056, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // Registering this object for all three callbacks is what lets prepareAsync in
                // play(path) lead to onPrepared, which starts playback.
                mediaPlayer.setOnBufferingUpdateListener(this);
                mediaPlayer.setOnCompletionListener(this);
                mediaPlayer.setOnPreparedListener(this);
            } catch (Exception e) {
                Log.e("mediaPlayer", "error", e);
            }
        }
    }

    /**
     * 继续播放
     */
    public void play() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10057, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            initPlayer();
        }

        // Resumes whatever source is loaded, so it relies on play(path) having prepared one first.
        mediaPlayer.start();
    }

    /**
     * 开始播放音频
     *
     * @param path url or path
     */
    public void play(String path) {
        if (PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 10058, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            initPlayer();
        }

        // Any IllegalArgumentException, IllegalStateException or IOException from these three
        // calls is only logged, so the caller gets no signal of the failure.
        try {
            // reset puts the player back in the idle state, which setDataSource requires even when
            // a previous track was loaded or playing.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(path);
            // Returns at once; playback begins later, when the player calls onPrepared on this
            // object.
            mediaPlayer.prepareAsync();
        } catch (IllegalArgumentException e) {
            LogUtil.e("ConfidePlayer:" + e.getMessage());
        } catch (IllegalStateException e) {
            LogUtil.e( "ConfidePlayer:" + e.getMessage());
        } catch (IOException e) {
            LogUtil.e("ConfidePlayer:" + e.getMessage());
        }

    }

    /**
     * 是否正在播放
     */
    public boolean isPlaying() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10059, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (mediaPlayer == null) {
            initPlayer();
        }

        return mediaPlayer.isPlaying();
    }

    /**
     * 暂停
     */

    public void pause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10060, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (mediaPlayer == null) {
            initPlayer();
        }
        mediaPlayer.pause();
    }

    public void stop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10061, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Stopping and then releasing frees the native player; clearing the field lets the next
        // play, pause or isPlaying build a fresh one.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public void onDestory() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10062, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        stop();
    }

    /**
     * Buffering progress is ignored.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 10064, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        if (mCallBack != null) {
            mCallBack.onCompletion();
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (PatchProxy.proxy(new Object[]{mp}, this, changeQuickRedirect, false, 10063, new Class[]{MediaPlayer.class}, Void.TYPE).isSupported) {
            return;
        }
        // Playback starts here rather than in play(path) because prepareAsync reports readiness
        // only through this callback.
        mp.start();
        if (mCallBack != null) {
            mCallBack.onPrepared();
        }
    }

    /**
     * Only one listener is kept: a new call replaces the old one, and null turns notifications
     * off.
     */
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * Told after a prepared source starts playing, and when a source plays to its end.
     */
    public interface CallBack {
        void onPrepared();

        void onCompletion();
    }

}

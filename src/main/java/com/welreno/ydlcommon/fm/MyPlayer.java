/*
 * Keeps one process-wide MediaPlayer for streaming "fm" audio by URL and reports its state to one
 * StateChangeListener. play() resets the player and requests audio focus. It then sets the data
 * source, prepares and starts on a new thread, guarded by isBusy. A daemon timer samples position
 * and duration every 100 ms and pushes them to the listener. Pause, resume and focus changes can
 * refresh a notification by starting MusicPlayerService with play_type "fm". releaseMedia() frees
 * the player and clears the singleton, so the next getInstance() builds a new player and timer.
 */
package com.welreno.ydlcommon.fm;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;

import com.welreno.common.tools.LogUtil;
import com.welreno.ydlcommon.app.YdlCommonApp;
import com.welreno.ydlcommon.course.CoursePlayer;
import com.welreno.ydlcommon.event.UpdatePlayStatusEvent;
import com.welreno.ydlcommon.notification.MusicPlayerService;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class MyPlayer {
    /**
     * Records whether playback was running when audio focus was lost, so that regaining focus
     * resumes only playback that the loss interrupted.
     */
    private boolean isPlayWhenLoss;
    private static MyPlayer instance;
    private boolean showNotification;
    public MediaPlayer m_player;
    private StateChangeListener listener;

    public interface StateChangeListener {
        void update(int progress, int max);

        void completion();

        void prepared();

        void cancel();
    }

    /**
     * Static, so it is shared by every instance and keeps its value after releaseMedia() clears
     * the singleton.
     */
    private static int fmId;

    public int getFmId() {
        return fmId;
    }

    public void setFmId(int fmId) {
        MyPlayer.fmId = fmId;
    }

    public void setListener(StateChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Reports only whether a singleton exists: it is true even when nothing is playing, and false
     * after releaseMedia().
     */
    public static boolean isStart() {
        if (instance == null) {
            return false;
        }
        return true;
    }


    Timer mTimer;
    /**
     * True while the worker thread prepares a source; during that time play(), rePlay() and
     * pause() do nothing.
     */
    private Boolean isBusy = false;
    boolean canNext = true;
    /**
     * Last position and duration in milliseconds, sampled by the timer only while playing and only
     * when a listener is set.
     */
    public int time;
    public int allTime;

    public static MyPlayer getInstance() {
        // Built with the application context from YdlCommonApp, so the singleton holds no
        // screen-level context.
        if (instance == null) instance = new MyPlayer(YdlCommonApp.INSTANCE.getApp());
        return instance;
    }

    public MediaPlayer getMediaPlayer() {
        return m_player;
    }

    private Context context;

    private MyPlayer(Context context) {
        this.context = context;
        m_player = new MediaPlayer();
        initPlayer();
    }

    private void initPlayer() {
        m_player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        m_player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.d("Error on Listener, what: " + what + "extra: " + extra);
                // Returning false makes MediaPlayer also invoke the completion listener after an
                // error, so listeners see errors as completion().
                return false;
            }
        });
        // The daemon timer starts at once and fires every 100 ms for the life of this instance.
        mTimer = new Timer(true);
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (m_player != null) {
                    // getCurrentPosition and getDuration throw IllegalStateException while the
                    // player is reset or preparing; the tick is then skipped.
                    try {
                        if (m_player.isPlaying()) {
                            if (listener != null) {
                                time = m_player.getCurrentPosition();
                                allTime = m_player.getDuration();
                                // This runs on the timer thread, so listeners must move any UI
                                // work to the main thread themselves.
                                listener.update(m_player.getCurrentPosition(), m_player.getDuration());
                            }
                        }
                    } catch (IllegalStateException e) {
                        LogUtil.d("播放器状态非法");
                    }
                }
            }
        }, 0, 100);

        m_player.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer mp, int percent) {
            }
        });
        m_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtil.i("MediaPlayer Listener Completed");
                if (listener != null) {
                    listener.completion();
                }
            }
        });
        m_player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.i("MediaPlayer Prepared Listener");
                if (listener != null) {
                    listener.prepared();
                }
                // Refreshes the notification 300 ms after preparation, only in notification mode,
                // on RxJava's default computation scheduler for timer.
                Observable.timer(300, TimeUnit.MILLISECONDS).subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (showNotification) updateNotification();
                    }
                });
            }
        });
    }

    /**
     * Unlike play() and pause(), this refreshes the notification whatever showNotification holds.
     */
    public void rePlay() {
        if (!isBusy) {
            if (m_player != null) {
                m_player.start();
            } else {
                LogUtil.i("m_player is null");
            }
            updateNotification();
        }
    }

    private String url;

    public void play(String url, final boolean showNotification) {
        this.showNotification = showNotification;
        this.url = url;
        // Stops the course player first, so the two players never sound at once.
        if (CoursePlayer.INSTANCE.isPlaying()) {
            CoursePlayer.INSTANCE.onDestroy(YdlCommonApp.INSTANCE.getApp());
        }
        // While a previous prepare is still running, the call is ignored, though url and
        // showNotification were already overwritten above.
        if (!isBusy) {
            if (m_player != null) {
                // reset() returns the player to idle, which setDataSource needs; cancel() lets the
                // listener clear the old track.
                m_player.reset();
                if (listener != null) {
                    listener.cancel();
                }
            }
            if (url != null) {
                // Set before the thread starts and cleared on both the success and failure paths.
                isBusy = true;
                Runnable r = new Runnable() {
                    public void run() {
                        try {
                            m_player.setDataSource(context, Uri.parse(url));
                            // Synchronous prepare blocks while the stream buffers, which is why
                            // this runs on its own thread.
                            m_player.prepare();
                            LogUtil.i("Duration: " + m_player.getDuration());
                            m_player.start();
                            isBusy = false;
                        } catch (Exception e) {
                            LogUtil.i(e.getMessage());
                            isBusy = false;
                            // A failed load is reported as completion(), the same as a finished
                            // track.
                            if (listener != null) {
                                listener.completion();
                            }
                        }
                    }
                };
                AudioManager mAudioManager = (AudioManager) YdlCommonApp.INSTANCE.getApp()
                        .getSystemService(Context.AUDIO_SERVICE);

                // Each play() call requests transient focus with a new listener for the music
                // stream.
                if (mAudioManager != null)
                    mAudioManager.requestAudioFocus(new AudioManager.OnAudioFocusChangeListener() {
                                                        @Override
                                                        public void onAudioFocusChange(int focusChange) {
                                                            switch (focusChange) {
                                                                case AudioManager.AUDIOFOCUS_GAIN:
                                                                    // resume if playback was interrupted by the focus loss
                                                                    if (!isPlaying() && isPlayWhenLoss) {
                                                                        // pause() toggles, so here it restarts playback that
                                                                        // the focus loss had paused.
                                                                        pause(showNotification);
                                                                        if (showNotification) {
                                                                            EventBus.getDefault().post(new UpdatePlayStatusEvent());
                                                                        }
                                                                    }
                                                                    break;
                                                                case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                                                                    break;
                                                                case AudioManager.AUDIOFOCUS_LOSS:
                                                                    // Captured before pausing. isPlaying() is false
                                                                    // outside notification mode, so focus loss pauses
                                                                    // only notification playback.
                                                                    isPlayWhenLoss = isPlaying();
                                                                    if (isPlaying()) {
                                                                        pause(showNotification);
                                                                        if (showNotification) {
                                                                            EventBus.getDefault().post(new UpdatePlayStatusEvent());
                                                                        }
                                                                    }
                                                                    break;
                                                                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                                                                    isPlayWhenLoss = isPlaying();
                                                                    if (isPlaying()) {
                                                                        pause(showNotification);
                                                                        if (showNotification) {
                                                                            EventBus.getDefault().post(new UpdatePlayStatusEvent());
                                                                        }
                                                                    }
                                                                    break;
                                                                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                                                                    break;
                                                                case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                                                                    break;
                                                            }
                                                        }
                                                    }, AudioManager.STREAM_MUSIC,
                            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                new Thread(r).start();
                // The notification appears at once, before preparation ends, and is refreshed
                // again after onPrepared.
                if (showNotification) updateNotification();
            }
        }
    }

    private void updateNotification() {
        Intent intent = new Intent(YdlCommonApp.INSTANCE.getApp(), MusicPlayerService.class);
        intent.putExtra("play_type", "fm");
        YdlCommonApp.INSTANCE.getApp().startService(intent);
    }


    /**
     * Toggles: pauses when playing, otherwise starts, e.g. resuming a track paused earlier.
     */
    public void pause(boolean showNotification) {
        if (!isBusy) {
            if (m_player.isPlaying()) m_player.pause();
            else m_player.start();
            if (showNotification) updateNotification();
        }
    }


    /**
     * After this, getInstance() creates a new MediaPlayer with fresh listeners and a second timer.
     */
    public void releaseMedia() {
        if (m_player != null) {
            m_player.reset();
            m_player.release();
            m_player = null;
            instance = null;
        }
    }

    public Boolean isPlaying() {
        // Any exception, for example from a player already released, is reported as not playing.
        try {
            //首先先判断一下是不是在播放fm,如果不是则一定不是播放状态
            if (showNotification) {
                return m_player.isPlaying();
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Position is in milliseconds, the same unit the timer reports.
     */
    public void seekTo(int i) {
        m_player.seekTo(i);
    }

    /**
     * Display data for the current track, set and read by callers; nothing in this class uses
     * them.
     */
    private String title;
    private String cover;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}

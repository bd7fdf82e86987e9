/* Stand-in for the dou361 ijkplayer's PlayerView (com.dou361.ijkplayer, not served): a video player
 * bound to an activity, over android.media.MediaPlayer. It shows itself in the activity's view
 * with id "app_video_box" when there is one (a cover image, then the picture on a SurfaceView);
 * without that view it still plays (sound only). A failed source is retried as setAutoReConnect
 * asks. Tapping the picture pauses and resumes unless forbidTouch(true). */
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dou361.ijkplayer.listener.OnShowThumbnailListener;

public class PlayerView {
    private static final long RECONNECT_DELAY_MS = 3000;

    private final Activity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ViewGroup box;
    private ImageView thumbnail;
    private SurfaceView surface;
    private SurfaceHolder holder;
    private MediaPlayer player;
    private String source;
    private boolean prepared;
    private boolean playWhenPrepared;
    private boolean pausedByLifecycle;
    private boolean forbidTouch;
    private boolean autoReconnect;
    private int reconnectsLeft;
    private int reconnectLimit;
    private int pendingSeekMs;
    private volatile int lastPositionMs;
    private int scaleType;
    private boolean hideBack;

    public PlayerView(Activity activity) {
        this.activity = activity;
        int id = activity.getResources().getIdentifier("app_video_box", "id", activity.getPackageName());
        View found = id == 0 ? null : activity.findViewById(id);
        box = found instanceof ViewGroup ? (ViewGroup) found : null;
        if (box != null) {
            surface = new SurfaceView(activity);
            surface.getHolder().addCallback(new SurfaceHolder.Callback() {
                @Override
                public void surfaceCreated(SurfaceHolder h) {
                    holder = h;
                    if (player != null) {
                        player.setDisplay(h);
                    }
                }

                @Override
                public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
                }

                @Override
                public void surfaceDestroyed(SurfaceHolder h) {
                    holder = null;
                    if (player != null) {
                        player.setDisplay(null);
                    }
                }
            });
            surface.setOnClickListener(v -> {
                if (!forbidTouch) {
                    togglePause();
                }
            });
            box.removeAllViews();
            box.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            thumbnail = new ImageView(activity);
            thumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);
            box.addView(thumbnail, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public PlayerView setScaleType(int type) {
        scaleType = type;
        return this;
    }

    /** The player's own menu, rotation, back and stream buttons: this stand-in draws none. */
    public PlayerView hideMenu(boolean hide) {
        return this;
    }

    public PlayerView hideRotation(boolean hide) {
        return this;
    }

    public PlayerView hideBack(boolean hide) {
        hideBack = hide;
        return this;
    }

    public PlayerView hideSteam(boolean hide) {
        return this;
    }

    public PlayerView setAutoReConnect(boolean reconnect, int times) {
        autoReconnect = reconnect;
        reconnectLimit = times;
        return this;
    }

    public PlayerView forbidTouch(boolean forbid) {
        forbidTouch = forbid;
        return this;
    }

    public PlayerView showThumbnail(OnShowThumbnailListener listener) {
        if (listener != null && thumbnail != null) {
            listener.onShowThumbnail(thumbnail);
        }
        return this;
    }

    public PlayerView setPlaySource(String url) {
        source = url;
        return this;
    }

    public PlayerView startPlay() {
        if (source == null || source.isEmpty()) {
            return this;
        }
        if (player != null && prepared) {
            player.seekTo(0);
            player.start();
            return this;
        }
        reconnectsLeft = reconnectLimit;
        open();
        return this;
    }

    public PlayerView seekTo(int positionMs) {
        if (player != null && prepared) {
            player.seekTo(Math.max(0, positionMs));
        } else {
            pendingSeekMs = Math.max(0, positionMs);
        }
        return this;
    }

    public int getCurrentPosition() {
        MediaPlayer p = player;
        if (p != null && prepared) {
            try {
                lastPositionMs = p.getCurrentPosition();
            } catch (IllegalStateException e) {
                return lastPositionMs;
            }
        }
        return lastPositionMs;
    }

    public void onPause() {
        if (player != null && prepared && player.isPlaying()) {
            player.pause();
            pausedByLifecycle = true;
        }
        playWhenPrepared = false;
    }

    public void onResume() {
        if (player != null && prepared && pausedByLifecycle) {
            player.start();
        }
        pausedByLifecycle = false;
    }

    public void onDestroy() {
        main.removeCallbacksAndMessages(null);
        release();
    }

    /** The player keeps no full-screen state of its own, so the back press is the activity's. */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Only asks the box to lay itself out again; unlike the library's player, it does not switch
     * into or out of full screen when the device rotates.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        if (box != null) {
            box.requestLayout();
        }
    }

    private void open() {
        release();
        prepared = false;
        playWhenPrepared = true;
        MediaPlayer p = new MediaPlayer();
        player = p;
        p.setAudioStreamType(AudioManager.STREAM_MUSIC);
        if (holder != null) {
            p.setDisplay(holder);
        }
        p.setOnPreparedListener(mp -> {
            if (mp != player) {
                return;
            }
            prepared = true;
            if (pendingSeekMs > 0) {
                mp.seekTo(pendingSeekMs);
                pendingSeekMs = 0;
            }
            if (playWhenPrepared) {
                mp.start();
                if (thumbnail != null) {
                    thumbnail.setVisibility(View.GONE);
                }
            }
        });
        p.setOnErrorListener((mp, what, extra) -> {
            if (mp == player) {
                retry();
            }
            return true;
        });
        try {
            p.setDataSource(activity, Uri.parse(source));
            p.prepareAsync();
        } catch (Exception e) {
            retry();
        }
    }

    private void retry() {
        release();
        if (autoReconnect && reconnectsLeft > 0) {
            reconnectsLeft--;
            main.postDelayed(this::open, RECONNECT_DELAY_MS);
        }
    }

    private void togglePause() {
        if (player == null || !prepared) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
        } else {
            player.start();
        }
    }

    private void release() {
        if (player != null) {
            MediaPlayer p = player;
            player = null;
            prepared = false;
            p.release();
        }
    }
}

/*
 * Shows one audio episode: it loads the episode's details from the server, fills in the cover,
 * title, host and counters, and hands the audio address to the shared YDLMusicHelper player unless
 * that player already holds the same episode. The activity then listens to the player through
 * PlayStateChangeListener. The update, prepared, completion and reset callbacks drive the seek
 * bar, the time labels, the visualizer view and the loading pulse, and completion moves on to the
 * next episode. fmIdList keeps the ids visited with the next button so the previous button can
 * walk back. canNext blocks both buttons while a detail request is in flight. EventBus events keep
 * the play icon in sync and let a share resume once login succeeds.
 */
package com.welreno.fm;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;
import com.obtenia.ydl_image.transform.GlideCircleRingTransform;
import com.welreno.common.tools.LogUtil;
import com.welreno.common.tools.RxDeviceTool;
import com.welreno.common.tools.RxImageTool;
import com.welreno.fm.oldplayer.MusicPlayerService;
import com.welreno.fm.param.DetailParam;
import com.welreno.fm.param.FavParam;
import com.welreno.fm.response.FMDetail;
import com.welreno.fm.response.FavFM;
import com.welreno.fm.router.FMIn;
import com.welreno.fm.widget.FMSurfaceView;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.dialog.YDLShareDialog;
import com.welreno.ydlcommon.event.LoginStateEvent;
import com.welreno.ydlcommon.event.UpdatePlayStatusEvent;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.player.YDLMusicHelper;
import com.welreno.ydlcommon.player.YDLMusicPlayer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.welreno.ydlcommon.view.TitleBar;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reached through the router path or through newIntent. Its id comes from a "bundle" extra or from
 * a JSON "routerParam" string extra, and the JSON id wins when both are present.
 */
@Route(path = "/fm/detail")
public class FMDetailActivity extends BaseActivity implements YDLMusicPlayer.PlayStateChangeListener, View.OnClickListener {

    /**
     * Every method below first asks PatchProxy.isSupport whether a redirect is registered on this
     * field for the method's index. If one is, the call goes to PatchProxy.accessDispatch and the
     * rest of the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    TitleBar tb_title;
    ImageView iv_play;
    TextView tv_fm_title;
    TextView tv_anchor;
    TextView tv_like;
    TextView tv_listen;
    ImageView iv_love;
    ImageView iv_next;
    ImageView iv_last;
    ImageView iv_share;
    LinearLayout ll_bottom;
    TextView tv_currentTime;
    TextView tv_allTime;
    SeekBar fm_progress;
    FMSurfaceView fmSurfaceView;
    LinearLayout ll_last_time;
    CardView fm_card;
    ImageView fm_img;
    ImageView tv_like_icon;
    ImageView tv_listen_icon;
    ImageView refresh_icon;

    private static final String ID = "id";
    private static final String IS_SPLASH = "isSplash";

    /**
     * Id of the episode this screen is about. It is replaced by the server's id after each
     * successful detail load, so collect() always favorites the episode shown.
     */
    int fmId;
    /**
     * When true, Back() opens the main screen before finishing.
     */
    boolean isSplash;

    /**
     * Stays null until the first detail response arrives. The canNext gating keeps the next button
     * from reading it before then.
     */
    private FMDetail fmDetail;
    /**
     * Ids visited through getFMDetail with isNext true, with the current episode last. The
     * previous button targets the second-to-last entry and drops the last one.
     */
    private ArrayList<Integer> fmIdList = new ArrayList<>();
    /**
     * Playback position and total length reported by the player, in milliseconds, as the Date
     * arithmetic in updateThread treats them.
     */
    private int time;
    private int allTime;
    /**
     * Renders only minutes and seconds, so lengths of an hour or more wrap around.
     */
    private SimpleDateFormat formatter = new SimpleDateFormat("mm:ss");
    /**
     * One Date reused by updateThread for every tick instead of allocating a new one.
     */
    private Date currentTime = new Date();
    /**
     * False from the moment a detail request starts until it succeeds, or until it fails after an
     * earlier detail loaded. Both next and previous check it.
     */
    private boolean canNext = true;
    /**
     * Seek bar resolution: progress runs 0..1000 and maps linearly onto 0..allTime.
     */
    private int max_progress = 1000;
    private ValueAnimator anim;
    /**
     * Set when a share-to-trend choice had to go through login first. onEvent(LoginStateEvent)
     * consumes it.
     */
    private boolean isToTrend = false;
    /**
     * Last progress reported by onProgressChanged, whether the user or setProgress caused it.
     */
    int changeProgress = 0;

    /**
     * Builds a launch intent whose id travels inside a nested Bundle under the "bundle" extra. No
     * splash flag is written, so the receiver reads isSplash as false.
     */
    public static Intent newIntent(Activity activity, int id) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(id)}, null, changeQuickRedirect, true, 7262, new Class[]{Activity.class, Integer.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{activity, new Integer(id)}, null, changeQuickRedirect, true, 7262, new Class[]{Activity.class, Integer.TYPE}, Intent.class);
        }
        Intent intent = new Intent(activity, FMDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ID, id);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    /**
     * Same as the two-argument form, but also stores the splash flag that decides where Back()
     * goes.
     */
    public static Intent newIntent(Activity activity, int id, boolean isSplash) {
        if (PatchProxy.isSupport(new Object[]{activity, new Integer(id), new Boolean(isSplash)}, null, changeQuickRedirect, true, 7263, new Class[]{Activity.class, Integer.TYPE, Boolean.TYPE}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{activity, new Integer(id), new Boolean(isSplash)}, null, changeQuickRedirect, true, 7263, new Class[]{Activity.class, Integer.TYPE, Boolean.TYPE}, Intent.class);
        }
        Intent intent = new Intent(activity, FMDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(ID, id);
        bundle.putBoolean(IS_SPLASH, isSplash);
        intent.putExtra("bundle", bundle);
        return intent;
    }


    /**
     * Runs when an existing instance is brought back with a new intent. It re-reads the id and
     * splash flag, lets a JSON routerParam override the id, wipes the back history and loads the
     * new episode. If the intent has no bundle, fmId and isSplash keep their earlier values.
     */
    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, 7264, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, 7264, new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        if (intent == null) {
            finish();
            return;
        }
        Bundle bundle = intent.getBundleExtra("bundle");
        if (bundle != null) {
            fmId = bundle.getInt(ID, 0);
            isSplash = bundle.getBoolean(IS_SPLASH, false);
        }
        if (intent.hasExtra("routerParam")) {
            String routerParam = intent.getStringExtra("routerParam");
            if (!TextUtils.isEmpty(routerParam)) {
                try {
                    JSONObject jsonObject = new JSONObject(routerParam);
                    // getInt throws JSONException when "id" is missing or not numeric. The catch
                    // below then leaves fmId at the bundle value.
                    fmId = jsonObject.getInt("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Starts the history fresh so the previous button cannot step back into episodes from the
        // earlier launch.
        fmIdList.clear();
        getFMDetail(fmId, true);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_fm_detail;
    }

    /**
     * Lets a router-supplied JSON string replace the id taken from the bundle. For example, a
     * routerParam of {"id":42} sets fmId to 42. An empty string or bad JSON leaves fmId unchanged.
     */
    private void getParam() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7265, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7265, new Class[0], Void.TYPE);
            return;
        }
        if (getIntent().hasExtra("routerParam")) {
            String routerParam = getIntent().getStringExtra("routerParam");
            if (!TextUtils.isEmpty(routerParam)) {
                try {
                    JSONObject jsonObject = new JSONObject(routerParam);
                    fmId = jsonObject.getInt("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Startup sequence. The order matters: the id must be read before init() requests details,
     * views must be bound before any listener or layout call, and anim must exist before init()
     * calls anim.cancel() or getFMDetail calls anim.start().
     */
    @Override
    public void initDataAndEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7266, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7266, new Class[0], Void.TYPE);
            return;
        }
        fmIdList.clear();
        // Registration happens before the null-intent check, so onDestroy's unregister still pairs
        // with it when the activity finishes early.
        EventBus.getDefault().register(this);
        if (getIntent() == null) {
            finish();
            return;
        }
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            fmId = bundle.getInt(ID, 0);
            isSplash = bundle.getBoolean(IS_SPLASH, false);
        }
        // Runs after the bundle read so a routerParam id takes precedence.
        getParam();
        tb_title = findViewById(R.id.tb_title);
        iv_play = findViewById(R.id.iv_play);
        tv_fm_title = findViewById(R.id.tv_fm_title);
        tv_anchor = findViewById(R.id.tv_anchor);
        tv_like = findViewById(R.id.tv_like);
        tv_listen = findViewById(R.id.tv_listen);
        iv_love = findViewById(R.id.iv_love);
        iv_next = findViewById(R.id.iv_next);
        iv_last = findViewById(R.id.iv_last);
        iv_share = findViewById(R.id.iv_share);
        ll_bottom = findViewById(R.id.ll_bottom);
        tv_currentTime = findViewById(R.id.tv_currentTime);
        tv_allTime = findViewById(R.id.tv_allTime);
        fm_progress = findViewById(R.id.fm_progress);
        fmSurfaceView = findViewById(R.id.fmSurfaceView);
        ll_last_time = findViewById(R.id.ll_last_time);
        fm_img = findViewById(R.id.fm_img);
        tv_like_icon = findViewById(R.id.tv_like_icon);
        tv_listen_icon = findViewById(R.id.tv_listen_icon);
        refresh_icon = findViewById(R.id.refresh_icon);
        fm_card = findViewById(R.id.fm_card);
        iv_play.setOnClickListener(this);
        iv_love.setOnClickListener(this);
        iv_next.setOnClickListener(this);
        iv_last.setOnClickListener(this);
        iv_share.setOnClickListener(this);
        // Must come before init(), which dereferences anim.
        initRefreshAnimate();
        init();
        initSurfaceView();
        initImg();
    }

    /**
     * Builds a looping pulse for the loading icon. Its scale goes from 1 up to 1.5 and back over
     * one second, after a one-second delay, repeating without end. getFMDetail starts it, and
     * prepared(), the error path and the already-loaded case in init() cancel it.
     */
    @SuppressLint("WrongConstant")
    private void initRefreshAnimate() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7267, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7267, new Class[0], Void.TYPE);
            return;
        }
        anim = ValueAnimator.ofFloat(1f, 1.5f, 1f);
        anim.setDuration(1000);
        anim.setStartDelay(1000);
        // A repeat count of -1 matches ValueAnimator.INFINITE, so the pulse runs until cancel() is
        // called.
        anim.setRepeatCount(-1);
        anim.setRepeatMode(-1);
        anim.setInterpolator(new AccelerateDecelerateInterpolator());
        // Base icon size in pixels. For example, if dp2px(25) gives 50 px, a frame with v = 1.2
        // sizes the icon to 60 px square.
        final int init = RxImageTool.dp2px(25);
        anim.addUpdateListener(animation -> {
            if (PatchProxy.isSupport(new Object[]{animation}, this, changeQuickRedirect, false, 7290, new Class[]{ValueAnimator.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{animation}, this, changeQuickRedirect, false, 7290, new Class[]{ValueAnimator.class}, Void.TYPE);
                return;
            }
            // The icon becomes visible only once frames start arriving, which is after the start
            // delay. A load that prepares within the first second never shows it.
            refresh_icon.setVisibility(View.VISIBLE);
            float v = (float) animation.getAnimatedValue();
            // New layout params are built on every frame so the icon stays centered while it grows
            // and shrinks.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) (init * v), (int) (init * v));
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            refresh_icon.setLayoutParams(layoutParams);
        });
    }

    /**
     * Makes the visualizer a square as wide as the screen.
     */
    private void initSurfaceView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7268, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7268, new Class[0], Void.TYPE);
            return;
        }
        int screenWidth = RxDeviceTool.getScreenWidth(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        fmSurfaceView.setLayoutParams(layoutParams);
    }

    /**
     * Sizes the cover area. The outer container is a screen-wide square, and the cover card and
     * image get 140/375 of the screen width, scaled from a 375-wide reference.
     */
    private void initImg() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7269, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7269, new Class[0], Void.TYPE);
            return;
        }
        int screenWidth = RxDeviceTool.getScreenWidth(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth);
        ll_last_time.setLayoutParams(layoutParams);

        // Multiplying before dividing keeps integer precision, because 140 / 375 alone would
        // truncate to 0. For example, a 1080 px wide screen gives 151200 / 375 = 403 px.
        int cardWidth = 140 * screenWidth / 375;
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(cardWidth, cardWidth);

        // A radius of half the width turns the square card into a circle.
        fm_card.setRadius(cardWidth / 2);
        fm_card.setLayoutParams(layoutParams1);

        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(cardWidth, cardWidth);

        fm_img.setLayoutParams(layoutParams2);
    }

    /**
     * Sets up the window, the title bar, the seek bar and the initial play state, then requests
     * the episode. It needs the views and anim to exist, so initDataAndEvent calls it after
     * binding them.
     */
    void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7270, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7270, new Class[0], Void.TYPE);
            return;
        }
        // From Lollipop on, the status bar is made transparent and content is laid out beneath it.
        // On KitKat the translucent-status flag is used instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0及以上
                window.setStatusBarColor(Color.TRANSPARENT);
                int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                int flag = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                window.clearFlags(flag);
                window.getDecorView().setSystemUiVisibility(option);
                window.addFlags(Integer.MIN_VALUE);
            } else {//4.4到5.0
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }

        fm_progress.setMax(max_progress);
        tb_title.setDivideVisible(View.GONE);
        // The back arrow goes through Back() so the splash case is handled the same way as the
        // hardware back key.
        tb_title.setLeftListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7294, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7294, new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Back();
            }
        });
        tb_title.setOnRightTextClick(new TitleBar.OnTitleBarTextClick() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onClick(View view, boolean isDrawbleRight) {
                if (PatchProxy.isSupport(new Object[]{view, new Boolean(isDrawbleRight)}, this, changeQuickRedirect, false, 7295, new Class[]{View.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Boolean(isDrawbleRight)}, this, changeQuickRedirect, false, 7295, new Class[]{View.class, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(FMDetailActivity.this, FMActivity.class);
                startActivity(intent);
            }
        });
        LogUtil.d("id " + fmId);
        // The shared player already holds this episode, so no loading pulse is needed and the play
        // icon reflects the real state. When paused, the saved position is pulled from the helper
        // and drawn once, because no update callbacks arrive while paused.
        if (YDLMusicHelper.INSTANCE.getFmId() == fmId) {
            refresh_icon.setVisibility(View.GONE);
            anim.cancel();
            if (YDLMusicHelper.INSTANCE.isFMPlaying()) {
                iv_play.setImageResource(R.drawable.fm_stop_2);
            } else {
                time = YDLMusicHelper.INSTANCE.getTime();
                allTime = YDLMusicHelper.INSTANCE.getAllTime();
                updateThread();
                iv_play.setImageResource(R.drawable.fm_play_2);
            }
            LogUtil.d("id equal " + fmId);
        }
        // Because the player's id already equals fmId in the case above, this call neither starts
        // the pulse nor adds to fmIdList. It only refreshes the details.
        getFMDetail(fmId, true);

        fm_progress.setProgress(0);
        fm_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (PatchProxy.isSupport(new Object[]{seekBar, new Integer(progress), new Boolean(fromUser)}, this, changeQuickRedirect, false, 7296, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{seekBar, new Integer(progress), new Boolean(fromUser)}, this, changeQuickRedirect, false, 7296, new Class[]{SeekBar.class, Integer.TYPE, Boolean.TYPE}, Void.TYPE);
                    return;
                }
                // Converts bar position to a time with long arithmetic so progress * allTime
                // cannot overflow int. For example, progress 250 with allTime 200000 gives 50000
                // ms.
                int progress_seek = seekBar.getProgress();
                int time = (int) ((long) progress_seek * allTime / max_progress);
                tv_currentTime.setText(formatter.format(time));
                changeProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (PatchProxy.isSupport(new Object[]{seekBar}, this, changeQuickRedirect, false, 7297, new Class[]{SeekBar.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{seekBar}, this, changeQuickRedirect, false, 7297, new Class[]{SeekBar.class}, Void.TYPE);
                    return;
                }
                // Dragging pauses playback so the label can follow the thumb. Playback is not
                // restarted when the drag ends; only the seek is sent.
                iv_play.setImageResource(R.drawable.fm_play_2);
                YDLMusicHelper.INSTANCE.pause();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (PatchProxy.isSupport(new Object[]{seekBar}, this, changeQuickRedirect, false, 7298, new Class[]{SeekBar.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{seekBar}, this, changeQuickRedirect, false, 7298, new Class[]{SeekBar.class}, Void.TYPE);
                    return;
                }
                // The final thumb position is turned into milliseconds the same way as during the
                // drag, then sent to the player as the seek target.
                int progress = seekBar.getProgress();
                int time = (int) ((long) progress * allTime / max_progress);
                tv_currentTime.setText(formatter.format(time));
                YDLMusicHelper.INSTANCE.seekTo(time);
            }
        });

    }

    /**
     * Requests details for an id. isNext says whether the id is being pushed onto the history
     * (next, completion, first load) or reached by popping it (previous). When the id differs from
     * the player's current episode, the method first shows the loading state: the pulse, the stop
     * icon, a halted visualizer and a disabled seek bar.
     */
    private void getFMDetail(int id, boolean isNext) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), new Boolean(isNext)}, this, changeQuickRedirect, false, 7271, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), new Boolean(isNext)}, this, changeQuickRedirect, false, 7271, new Class[]{Integer.TYPE, Boolean.TYPE}, Void.TYPE);
            return;
        }
        // Cleared before the request so a second tap on next or previous cannot start an
        // overlapping request.
        canNext = false;
        if (YDLMusicHelper.INSTANCE.getFmId() != id) {
            anim.start();
            iv_play.setImageResource(R.drawable.fm_stop_2);
            fmSurfaceView.stopTimer();
            fm_progress.setEnabled(false);
            if (isNext) {
                fmIdList.add(id);
            } else {
                // A pop removes the current id so the target becomes the last entry. For example,
                // [3, 7, 9] going back to 7 leaves [3, 7]. The previous button only calls this
                // when the list holds at least two ids.
                fmIdList.remove(fmIdList.size() - 1);
            }
        }
        FmDataManager.INSTANCE.getHttp()
                .fmDetail(new DetailParam(id))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 7291, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 7291, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    fmDetail = (FMDetail) o;
                    // The id from the response replaces fmId, so later favorite calls use the
                    // server's id for the episode shown.
                    fmId = fmDetail.getId();
                    setData();
                }, new ThrowableConsumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void accept(@NotNull String errorMsg) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, 7299, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, 7299, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        // Re-enables navigation only when an earlier episode is loaded, because
                        // the next button reads fmDetail.getNext_id().
                        canNext = fmDetail != null;
                        refresh_icon.setVisibility(View.GONE);
                        anim.cancel();
                        fm_progress.setEnabled(true);
                        ToastHelper.Companion.show(errorMsg);
                    }
                });
    }

    /**
     * Fills the views from fmDetail. Each text field is shown only when non-empty, so views keep
     * their previous content when a field comes back blank. If the player holds a different
     * episode, playback is switched to this one and the player's id, title and cover are updated.
     * The activity then registers as a player listener, which is what makes update, prepared and
     * completion reach this screen.
     */
    void setData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7272, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7272, new Class[0], Void.TYPE);
            return;
        }
        if (!TextUtils.isEmpty(fmDetail.getImage_url())) {
            // The current cover serves as the placeholder, so switching episodes shows the old
            // cover until the new one loads instead of a blank.
            GlideApp.with(this).load(fmDetail.getImage_url())
                    .placeholder(fm_img.getDrawable())
                    .transform(new GlideCircleRingTransform(this)).into(fm_img);
        }

        if (!TextUtils.isEmpty(fmDetail.getAuthor())) {
            tv_anchor.setText("主播：" + fmDetail.getAuthor());
            tv_anchor.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(fmDetail.getTitle())) {
            tv_fm_title.setText(fmDetail.getTitle());
            tv_fm_title.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(fmDetail.getCount_favorite())) {
            tv_like.setText(fmDetail.getCount_favorite() + "");
            tv_like_icon.setVisibility(View.VISIBLE);
            tv_like.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(String.valueOf(fmDetail.getHits()))) {
            tv_listen.setText(fmDetail.getHits() + "");
            tv_listen_icon.setVisibility(View.VISIBLE);
            tv_listen.setVisibility(View.VISIBLE);
        }
        // A value of 1 means the user has already favorited it, shown with the filled heart.
        if (fmDetail.is_favorite() == 1) {
            iv_love.setImageResource(R.drawable.fm_love_h_2);
        } else {
            iv_love.setImageResource(R.drawable.fm_love_n_2);
        }
        // Navigation reopens once the details are in, even before the audio is prepared.
        canNext = true;
        LogUtil.d("fmDetail.id " + fmDetail.getId());
        if (YDLMusicHelper.INSTANCE.getFmId() != fmDetail.getId()) {
            if (!TextUtils.isEmpty(fmDetail.getFm_url())) {
                // A blank audio address skips playback, but the player's id, title and cover are
                // still changed. A later visit to this id will then be treated as already loaded.
                YDLMusicHelper.INSTANCE.fmPlay(fmDetail.getFm_url());
            }
            LogUtil.d("fmDetail.id not equal " + fmDetail.getId());
            YDLMusicHelper.INSTANCE.setFmId(fmDetail.getId());
            YDLMusicHelper.INSTANCE.setTitle(fmDetail.getTitle());
            YDLMusicHelper.INSTANCE.setCover(fmDetail.getImage_url());
            iv_play.setImageResource(R.drawable.fm_stop_2);
            fm_progress.setProgress(0);
        }
        YDLMusicPlayer.Companion.getInstance().addListener(this);
    }

    /**
     * greenrobot EventBus delivers this on the main thread. It re-syncs the play icon after
     * playback was toggled elsewhere.
     */
    public void onEventMainThread(UpdatePlayStatusEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 7273, new Class[]{UpdatePlayStatusEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 7273, new Class[]{UpdatePlayStatusEvent.class}, Void.TYPE);
            return;
        }
        if (YDLMusicHelper.INSTANCE.isFMPlaying()) {
            iv_play.setImageResource(R.drawable.fm_stop_2);
        } else {
            iv_play.setImageResource(R.drawable.fm_play_2);
        }
    }

    /**
     * Called on the posting thread. If a share to trend was waiting on login, the flag is cleared
     * first so a second login event cannot publish twice.
     */
    public void onEvent(LoginStateEvent event) {
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, 7274, new Class[]{LoginStateEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, 7274, new Class[]{LoginStateEvent.class}, Void.TYPE);
        } else if (isToTrend) {
            isToTrend = false;
            toTrend();
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 7275, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 7275, new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Dispatches on the clicked view's id, since one listener serves all five buttons.
        int i = v.getId();
        if (i == R.id.iv_play) {
            // Toggles playback through the shared helper and keeps the icon and visualizer in
            // step. The icon shows the action that is not current: stop while playing, play while
            // paused.
            if (YDLMusicHelper.INSTANCE.isFMPlaying()) {
                UMEventUtils.umJavaEvent("FMDetailActivity|click_suspend");
                YDLMusicHelper.INSTANCE.pause();
                iv_play.setImageResource(R.drawable.fm_play_2);
                fmSurfaceView.stopTimer();
            } else {
                UMEventUtils.umJavaEvent("FMDetailActivity|click_play");
                YDLMusicHelper.INSTANCE.start();
                iv_play.setImageResource(R.drawable.fm_stop_2);
                fmSurfaceView.playTimer();
            }
        } else if (i == R.id.iv_love) {
            UMEventUtils.umJavaEvent("FMDetailActivity|click_like");
            // Favoriting needs an account. Without one, the login screen opens and the tap does
            // nothing else.
            if (!FMIn.INSTANCE.isLogin()) {
                startActivity(FMIn.INSTANCE.loginWayIntent(FMDetailActivity.this));
            } else {
                collect();
            }
        } else if (i == R.id.iv_next) {
            UMEventUtils.umJavaEvent("FMDetailActivity|click_Switch_right");
            // The canNext check also guarantees fmDetail is non-null, because it only becomes true
            // after a successful load or after a failure that follows one.
            if (canNext) {
                getFMDetail(fmDetail.getNext_id(), true);
            }
        } else if (i == R.id.iv_last) {
            UMEventUtils.umJavaEvent("FMDetailActivity|click_Switch_left");
            // Stepping back needs an earlier id. With one id or none the user gets a toast. With
            // two or more but a request still in flight, the tap is ignored.
            if (canNext && fmIdList.size() >= 2) {
                getFMDetail(fmIdList.get(fmIdList.size() - 2), false);
            } else if (fmIdList.size() <= 1) {
                ToastHelper.Companion.show("前面没有了哦");
            }
        } else if (i == R.id.iv_share) {
            UMEventUtils.umJavaEvent("FMDetailActivity|click_share");
            share();
        }
    }

    /**
     * Does nothing until details have loaded. Otherwise it opens the share dialog with the
     * episode's title, share link and cover.
     */
    private void share() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7276, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7276, new Class[0], Void.TYPE);
            return;
        }
        if (fmDetail != null) {
            YDLShareDialog dialog = YDLShareDialog.Companion.style1(this,
                    fmDetail.getTitle(),
                    fmDetail.getShare_url(),
                    null,
                    fmDetail.getImage_url());
            dialog.setCallBack((type) -> {
                if (PatchProxy.isSupport(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 7292, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(type)}, this, changeQuickRedirect, false, 7292, new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Choice 1 publishes the episode to the trend feed. Without a login, the login
                // screen opens and isToTrend makes the LoginStateEvent handler finish the job
                // afterward.
                if (1 == type) {
                    if (!FMIn.INSTANCE.isLogin()) {
                        isToTrend = true;
                        startActivity(FMIn.INSTANCE.loginWayIntent(FMDetailActivity.this));
                    } else {
                        toTrend();
                    }
                }
            });
            dialog.show(getFragmentManager(), "lose");
        }
    }

    /**
     * Builds the publish intent from the loaded episode and starts it only if FMIn returns one. It
     * reads fmDetail, so it must run after a detail load.
     */
    private void toTrend() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7277, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7277, new Class[0], Void.TYPE);
            return;
        }
        Intent fmIntent = FMIn.INSTANCE.publisFmToTrend(this, fmDetail.getShare_url(), fmDetail.getImage_url(), fmDetail.getTitle());
        if (fmIntent != null) {
            startActivity(fmIntent);
        }
    }

    /**
     * Sends a favorite request for the episode shown. The heart icon follows the status the server
     * returns, where 1 means favorited, rather than flipping locally, so the icon matches the
     * server even after repeated taps.
     */
    private void collect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7278, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7278, new Class[0], Void.TYPE);
            return;
        }
        FmDataManager.INSTANCE.getHttp()
                .favFM(new FavParam(fmId))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                    if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, 7293, new Class[]{Object.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, 7293, new Class[]{Object.class}, Void.TYPE);
                        return;
                    }
                    FavFM favFM = (FavFM) o;
                    if (favFM.getStatus() == 1) {
                        iv_love.setImageResource(R.drawable.fm_love_h_2);
                    } else {
                        iv_love.setImageResource(R.drawable.fm_love_n_2);
                    }
                }, new ThrowableConsumer() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    @Override
                    public void accept(@NotNull String errorMsg) {
                        if (PatchProxy.isSupport(new Object[]{errorMsg}, this, changeQuickRedirect, false, 7300, new Class[]{String.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{errorMsg}, this, changeQuickRedirect, false, 7300, new Class[]{String.class}, Void.TYPE);
                            return;
                        }
                        ToastHelper.Companion.show(errorMsg);
                    }
                });
    }

    /**
     * Player progress callback. It stores the position and length, then redraws the bar and labels
     * and syncs the visualizer with the playing state.
     */
    @Override
    public void update(int updateTime, int updateAllTime) {
        if (PatchProxy.isSupport(new Object[]{new Integer(updateTime), new Integer(updateAllTime)}, this, changeQuickRedirect, false, 7279, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(updateTime), new Integer(updateAllTime)}, this, changeQuickRedirect, false, 7279, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
            return;
        }
        time = updateTime;
        allTime = updateAllTime;
        updateThread();
        updateAnimateStatus();
    }

    /**
     * Runs or halts the visualizer to match whether the helper reports playback.
     */
    private void updateAnimateStatus() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7280, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7280, new Class[0], Void.TYPE);
            return;
        }
        if (YDLMusicHelper.INSTANCE.isFMPlaying()) {
            fmSurfaceView.playTimer();
        } else {
            fmSurfaceView.stopTimer();
        }
    }

    /**
     * Redraws the seek bar and both time labels from time and allTime. It posts through
     * runOnUiThread, so it is safe to call from the player's thread. The runnable reads the fields
     * when it runs, not when it is posted.
     */
    public void updateThread() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7281, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7281, new Class[0], Void.TYPE);
            return;
        }
        runOnUiThread(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public void run() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7301, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7301, new Class[0], Void.TYPE);
                    return;
                }
                // subtract an 8-hour offset so the local-time formatter shows the elapsed mm:ss
                currentTime.setTime(time - 28800 * 1000);
                // Maps the position onto 0..1000, so 50000 ms of 200000 ms gives 250. With allTime
                // 0 the double becomes Infinity, or NaN when time is also 0, and the int cast
                // turns those into Integer.MAX_VALUE or 0.
                double progress = 1000d * time / allTime;

                fm_progress.setProgress((int) progress);
                tv_currentTime.setText(formatter.format(currentTime));
                tv_allTime.setText(formatter.format(allTime));
            }
        });
    }

    /**
     * End of an episode. The bar fills, the visualizer follows the player state, and the next
     * episode is requested and pushed onto the history. fmDetail is set here, because the listener
     * is only added in setData.
     */
    @Override
    public void completion() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7282, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7282, new Class[0], Void.TYPE);
            return;
        }
        fm_progress.setProgress(max_progress);
        updateAnimateStatus();
        getFMDetail(fmDetail.getNext_id(), true);
    }

    /**
     * The player is ready. It clears the loading state, re-enables seeking, shows the stop icon,
     * runs the visualizer and starts MusicPlayerService with play_type "fm".
     */
    @Override
    @SuppressLint("WrongConstant")
    public void prepared() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7283, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7283, new Class[0], Void.TYPE);
            return;
        }
        iv_play.setVisibility(View.VISIBLE);
        refresh_icon.setVisibility(View.GONE);
        anim.cancel();
        fm_progress.setEnabled(true);
        iv_play.setImageResource(R.drawable.fm_stop_2);
        fmSurfaceView.playTimer();
        startService(new Intent(this, MusicPlayerService.class).putExtra("play_type", "fm"));
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7284, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7284, new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // On every resume, the view's surfaceCreated is called directly with a null holder.
        fmSurfaceView.surfaceCreated((android.view.SurfaceHolder) null);
        UMEventUtils.um_fmdetail(this);
    }

    @Override
    public void onPause() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7285, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7285, new Class[0], Void.TYPE);
        } else {
            super.onPause();
        }
    }

    /**
     * The back key goes through Back() and returns true, so the default handling does not also
     * finish the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (PatchProxy.isSupport(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 7286, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 7286, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE)).booleanValue();
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Back();
            return true;

        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * When launched with isSplash, the main screen opens before this one finishes, so back lands
     * there instead of leaving the app.
     */
    private void Back() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7287, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7287, new Class[0], Void.TYPE);
            return;
        }
        if (isSplash) {
            startActivity(FMIn.INSTANCE.mainIntent(FMDetailActivity.this));
            finish();
        } else {
            finish();
        }
    }

    /**
     * Releases what this screen registered: the endless pulse animator, the EventBus subscription
     * from initDataAndEvent and the player listener added in setData.
     */
    @Override
    public void onDestroy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7288, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7288, new Class[0], Void.TYPE);
            return;
        }
        super.onDestroy();
        anim.cancel();
        EventBus.getDefault().unregister(this);
        YDLMusicPlayer.Companion.getInstance().removeListener(this);
    }

    /**
     * Player reset callback. It moves the bar back to the start.
     */
    @Override
    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 7289, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 7289, new Class[0], Void.TYPE);
            return;
        }
        fm_progress.setProgress(0);
    }
}

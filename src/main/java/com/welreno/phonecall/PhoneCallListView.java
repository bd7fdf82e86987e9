/*
 * Displays one listener entry from a TellData as a list row: avatar, name, description, fee,
 * online label, comma-separated tags and a voice-sample button. setData binds the row and records
 * whether it is the selected one. Playback runs through YDLMusicHelper, and the player's prepared
 * and completion callbacks set isUpadating, which a 500 ms timer reads to cycle three voice frames
 * on the main thread. Clicking the row opens an H5 detail page, the voice icon plays or pauses the
 * sample, and the call area checks login, busy status and a bound phone before calling
 * connectListen and branching on the call type. The timer and the player listener are tied to
 * attach and detach.
 */
package com.welreno.phonecall;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.lankton.flowlayout.FlowLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.RequestOptions;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.ToastUtil;
import com.welreno.phonecall.bean.ExpertInfoBean;
import com.welreno.phonecall.param.ConnectParam;
import com.welreno.phonecall.response.Connect;
import com.welreno.phonecall.router.PhoneCallIn;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.data.ShareData;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.dialog.NormalDialog;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.h5.TellData;
import com.welreno.ydlcommon.http.BaseResponse;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.http.YdlRetrofitUtils;
import com.welreno.ydlcommon.player.YDLMusicHelper;
import com.welreno.ydlcommon.player.YDLMusicPlayer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.utils.UMEventUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.jetbrains.annotations.NotNull;

/**
 * The click and call paths cast getContext() to Activity, BaseActivity and FragmentActivity, so
 * the view must be created with an activity context that is all of these.
 */
public class PhoneCallListView extends LinearLayout implements View.OnClickListener {
    /**
     * Notified only when the user starts this row's sample, with the row's position, so the owner
     * can move the selection and rebind rows.
     */
    SelectStateListener listener ;
    public void setListener(SelectStateListener listener) {
        this.listener = listener;
    }

    public interface SelectStateListener{
        void selectNum(int position);
    }
    ImageView sdv_head;
    ProgressBar circle_progress;
    ImageView iv_voice;
    RelativeLayout rl_head;
    TextView tv_name;
    TextView iv_show_online;
    TextView tv_desc;
    ImageView iv_online;
    LinearLayout ll_call;
    LinearLayout ll_content;
    TextView show_money;
    TextView tv_listen_num;
    TextView tv_listen_connet_rate;
    LinearLayout ll_aaa;
    FlowLayout fl_tags;
    RelativeLayout rl_root;
    /**
     * Index passed to setData; it is reported back through selectNum.
     */
    int position;
    public PhoneCallListView(Context context) {
        super(context);
        // Inflating into this view attaches the layout first, so every findViewById below can
        // resolve its id.
        inflate(context, R.layout.ui_phone_call_list, this);
        sdv_head = (ImageView) findViewById(R.id.sdv_head);
        circle_progress = (ProgressBar) findViewById(R.id.circle_progress);
        iv_voice = (ImageView) findViewById(R.id.iv_voice);
        rl_head = (RelativeLayout) findViewById(R.id.rl_head);
        tv_name=findViewById(R.id.tv_name);
        iv_show_online=findViewById(R.id.iv_show_online);
        tv_desc=findViewById(R.id.tv_desc);
        iv_online = (ImageView) findViewById(R.id.iv_online);
        ll_call=findViewById(R.id.ll_call);
        ll_content=findViewById(R.id.ll_content);
        show_money=findViewById(R.id.show_money);
        tv_listen_num=findViewById(R.id.tv_listen_num);
        tv_listen_connet_rate=findViewById(R.id.tv_listen_connet_rate);
        ll_aaa=findViewById(R.id.ll_aaa);
        fl_tags=findViewById(R.id.fl_tags);
        rl_root=findViewById(R.id.rl_root);
        // The row, the call area and the voice icon all share onClick, which branches on the view
        // id.
        rl_root.setOnClickListener(this);
        ll_call.setOnClickListener(this);
        iv_voice.setOnClickListener(this);
        // The timer already starts here, so onAttachedToWindow only recreates it after
        // onDetachedFromWindow has cancelled it and set it to null.
        init();
    }

    /**
     * Daemon timer, so it never keeps the process alive. It fires immediately and then every 500
     * ms while this view is attached, whether or not anything is playing; updateUI decides whether
     * to animate.
     */
    void init() {
        timer = new Timer(true);
        timer.schedule(new UpdateUITimer(), 0, 500);
    }
    /**
     * Runs on the Timer's own background thread, which is why updateUI must move to the main
     * thread before touching views.
     */
    class UpdateUITimer extends TimerTask {
        @Override public void run() {
            updateUI();
        }
    }
    /**
     * Null until setData runs; onClick and the call paths dereference it, so setData must run
     * before any click.
     */
    TellData tellData;
    boolean selected = false;
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public void setData(TellData tellData, int position, int currentSelectedPosition) {
        // For example, position 3 with currentSelectedPosition 3 makes this row selected, and any
        // other pair does not.
        selected = position == currentSelectedPosition;
        this.position = position;
        this.tellData = tellData;
        // The concatenation makes sure setText gets a String and not an int, which setText would
        // read as a resource id.
        show_money.setText("" + tellData.getListen_fee());
        // Only URLs starting with "http" show the icon and progress bar; an empty, null or
        // relative URL hides both.
        if (!TextUtils.isEmpty(tellData.getVoice_url())&&tellData.getVoice_url().startsWith("http")) {
            iv_voice.setVisibility(VISIBLE);
            circle_progress.setVisibility(VISIBLE);
            // A row that is not selected resets to frame 0 and the resting voice_3 image, so a
            // reused row does not keep animating another row's playback.
            if (!selected) {
                isUpadating = false;
                iv_voice.setVisibility(View.VISIBLE);
                countImg = 0;
                iv_voice.setImageResource(R.drawable.voice_3);
            } else {
                // On the selected row, animation resumes only if the player is playing; otherwise
                // the icon stays INVISIBLE, keeping its layout space, until prepared() shows it.
                if (YDLMusicHelper.INSTANCE.isConfidePlaying()) {
                    isUpadating = true;
                } else {
                    iv_voice.setVisibility(INVISIBLE);
                    isUpadating = false;
                }
                // The listener is added once per row and ignores callbacks while the row is not
                // selected. completion() stops
                // the animation and restores the resting frame; prepared() shows the icon and
                // starts the animation.
                if (playStateListener == null) {
                playStateListener = new YDLMusicPlayer.PlayStateChangeListener() {
                    @Override
                    public void update(int time, int allTime) {
                    }

                    @Override
                    public void reset() {
                    }

                    @Override
                    public void completion() {
                        if (!selected) return;
                        iv_voice.setVisibility(View.VISIBLE);
                        isUpadating = false;
                        countImg = 0;
                        iv_voice.setImageResource(R.drawable.voice_3);
                    }

                    @Override
                    public void prepared() {
                        if (!selected) return;
                        iv_voice.setVisibility(VISIBLE);
                        isUpadating = true;
                    }
                };
                // Added only on first creation; later attach and detach calls add and remove this
                // same instance.
                YDLMusicPlayer.Companion.getInstance().addListener(playStateListener);
                }

            }
        } else {
            iv_voice.setVisibility(INVISIBLE);
            circle_progress.setVisibility(INVISIBLE);
        }
        // Any value other than 1 is treated as offline.
        if (tellData.getOnline() == 1) {
            iv_show_online.setText("在线");
            iv_show_online.setTextColor(getResources().getColor(R.color.default_button_bg));
            iv_show_online.setBackground(getResources().getDrawable(R.drawable.show_online_tv));
            // Compared as strings, so getStatus must be non-null when the entry is online; "1"
            // gets the play icon and any other value gets the call icon.
            if (tellData.getStatus().equals("1")) {
                iv_online.setImageResource(R.drawable.new_play);
            } else {
                iv_online.setImageResource(R.drawable.state_call);
            }

        } else {
            iv_online.setImageResource(R.drawable.state_offline);
            iv_show_online.setText("离线");
            iv_show_online.setTextColor(getResources().getColor(R.color.white));
            iv_show_online.setBackground(getResources().getDrawable(R.drawable.show_unonline_tv));

        }
        // With an empty head URL the ImageView keeps whatever image it already shows.
        if (!TextUtils.isEmpty(tellData.getHead())) {

            GlideApp.with(getContext()).load(tellData.getHead()).apply(RequestOptions.bitmapTransform(new CropCircleTransformation())).into(sdv_head);
        }
        tv_name.setText(tellData.getReal_name());
        tv_desc.setText(tellData.getDesc());
        tv_listen_num.setText("已聆听" + tellData.getListen_nums() + "次");
        tv_listen_connet_rate.setText(tellData.getConnect_rate());
        setTags(tellData.getTags());



    }
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void setTags(String tags) {
        // Clearing first keeps rebinds from appending to the tags of the previous data.
        fl_tags.removeAllViews();
        if (!TextUtils.isEmpty(tags)) {
            // For example, "a,b,c" gives three chips and "a,,b" gives an empty chip between two
            // others; String.split drops trailing empty parts, so "a,b," gives two.
            String[] sourceStrArray = tags.split(",");
            for (int i = 0; i < sourceStrArray.length; i++) {
                TextView tv = new TextView(getContext());
                tv.setTextColor(getResources().getColor(R.color.tag_text));
                tv.setSingleLine();
                tv.setTextSize(12);
                tv.setText(sourceStrArray[i]);
                // getDimension returns pixels as a float, truncated to int here.
                int tagPV = (int) getResources().getDimension(R.dimen.default_dis_size_nano);
                int tagPH = (int) getResources().getDimension(R.dimen.default_dis_size_small);
                tv.setPadding(tagPH, tagPV, tagPH, tagPV);
                tv.setBackground(getResources().getDrawable(R.drawable.shape_gray_round));
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                int tagmarginH = (int) getResources().getDimension(R.dimen.default_dis_size_micro);
                // Margins are set on the left and bottom only, so chips are spaced apart
                // horizontally and between wrapped lines.
                llp.setMargins(tagmarginH, 0, 0, tagmarginH);
                tv.setLayoutParams(llp);
                fl_tags.addView(tv);
            }
        }
    }
    /**
     * Animation frame index, kept in 0..2 by updateUI and reset to 0 whenever the animation stops.
     */
    int countImg = 0;
    /**
     * Decides whether timer ticks animate; it is written by setData, the player callbacks and
     * pauceVoice, and onClick also reads it as a playing flag.
     */
    boolean isUpadating = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rl_root) {
            consult();
            BuryPointUtils.getInstance().createMap()
                    .put("expert_id", tellData.getDoctor_id())
                    .put("expert_name", tellData.getReal_name())
                    .put("listen_entrance", "倾诉热线")
                    .burryPoint("Listen_expert");

        } else if (id == R.id.iv_voice) {
            // Only emptiness is checked here, not the "http" prefix that setData uses to show the
            // icon.
            if (TextUtils.isEmpty(tellData.getVoice_url())) {
                ToastHelper.Companion.show("不能试听");
                BuryPointUtils.getInstance().createMap()
                        .put("expert_id", tellData.getDoctor_id())
                        .put("expert_name", tellData.getReal_name())
                        .put("listen_play_succeed", false)
                        .burryPoint("Listen_play");
            } else {
                BuryPointUtils.getInstance().createMap()
                        .put("expert_id", tellData.getDoctor_id())
                        .put("expert_name", tellData.getReal_name())
                        .put("listen_play_succeed", true)
                        .burryPoint("Listen_play");
                // A second tap while animating pauses; otherwise the sample starts and the owner
                // is told this row is now selected.
                if (isUpadating) {
                    pauceVoice();
                } else {
                    playVoice();
                    // This row's own selected flag changes only when the owner calls setData
                    // again, so prepared() is ignored until that rebind happens.
                    if (null != listener) {
                        listener.selectNum(position);
                    }
                }
            }

        } else if (id == R.id.ll_call) {

            if (tellData.getOnline() == 1) {
                //在线
                if (!PhoneCallIn.INSTANCE.isLogin()) {
                    // Not logged in: open the login screen and stop, which also skips the
                    // Listen_connect event below.
                    getContext().startActivity(PhoneCallIn.INSTANCE.loginWayIntent((Activity) getContext()));
                    return;
                }
                String tell_status = tellData.getStatus();
                // Status "2" only shows a busy toast and sends no request.
                if (tell_status.equals("2")) {
                    ToastHelper.Companion.show("TA正在通话哦");
                } else {
                    String phone= PhoneCallIn.INSTANCE.getUserInfo().getPhone();
                    // A null or empty user phone opens the bind-phone dialog instead of placing
                    // the call.
                    if("".equals(phone)||null==phone){
                        NormalDialog.Builder builder = new NormalDialog.Builder(getContext(), "left", true);
                        //设置提示框标题
                        builder.setTitle("");
                        //设置提示框内容
                        builder.setMessage("电话连接需要绑定手机哦~");
                        //设置确定按钮，及其点击动作监听器
                        builder.setPositiveButton("果断绑定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getContext().startActivity(PhoneCallIn.INSTANCE.inputPhoneIntent((Activity) getContext(), "wxbind"));
                                dialog.dismiss();
                            }
                        });
                        //设置取消按钮
                        builder.setNegativeButton("忍痛放弃", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 设置取消按钮,点击后的动作
                                dialog.dismiss();
                            }
                        });

                        // 显示提示框
                        builder.create().show();

                    }else {
                        call();
                    }
                }

            } else {
                ToastHelper.Companion.show("聆听者不在线哦");
            }
            // Logged for every call-area click that gets this far, whether online, offline, busy
            // or missing a phone.
            BuryPointUtils.getInstance().createMap()
                    .put("expert_id", tellData.getDoctor_id())
                    .put("expert_name", tellData.getReal_name())
                    .burryPoint("Listen_connect");

        }
    }

    /**
     * Shows a blocking progress dialog, sends connectListen with this entry's id, and hands the
     * response to calljump, showDialog or a toast.
     */
    private void call() {
        ((BaseActivity) getContext()).showProgressDialog(null);
        ConnectParam connectParam = new ConnectParam(tellData.getId());
        // Call type 1 sets axb 1, type 2 sets axb 0, and type 3 sets axb 0 with callType "agora";
        // any other type leaves ConnectParam as its constructor built it.
        if (tellData.getCallType() == 1) {
            //AXB电话
            connectParam.setAxb(1);
            connectParam.setCallType("");
        }
        if (tellData.getCallType() == 2) {
            //AXN电话
            connectParam.setAxb(0);
            connectParam.setCallType("");

        }
        if (tellData.getCallType() == 3) {
            //agora's call
            connectParam.setAxb(0);
            connectParam.setCallType("agora");

        }
        // Results arrive on the main thread, and doAfterTerminate dismisses the progress dialog
        // after success or error alike.
        PhoneCallDataManager.INSTANCE.getHttp().connectListen(connectParam)
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(new Action() {
                    @Override
                    public void run() throws Exception {
                        ((BaseActivity) getContext()).dismissProgressDialog();
                    }
                })
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object connectBaseResponse1) throws Exception {
                        // The Consumer is raw, so the response and its data are cast by hand.
                        BaseResponse connectBaseResponse = (BaseResponse) connectBaseResponse1;
                        Connect connect = (Connect) connectBaseResponse.data;
                        // Code 0 continues to the call, 100007 shows the recharge dialog, 100008
                        // opens phone binding and shows the server message, and any other code
                        // just shows the message.
                        if (connectBaseResponse.code == 0) {
                            calljump(connect);
                        } else if (connectBaseResponse.code == 100007) {
                            //弹窗

                            showDialog(connect);
                        } else if (connectBaseResponse.code == 100008) {
                            getContext().startActivity(PhoneCallIn.INSTANCE.inputPhoneIntent((Activity) getContext(), "wxbind"));
                            ToastHelper.Companion.show(connectBaseResponse.msg);
                        } else {
                            ToastHelper.Companion.show(connectBaseResponse.msg);
                        }
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String msg) {
                        // Null messages are dropped instead of showing an empty toast.
                        if (msg == null) return;
                        ToastHelper.Companion.show(msg);
                    }
                });
    }

    private void calljump(Connect connect) {
        // A null payload, even with code 0, only shows a toast.
        if (connect == null) {
            ToastUtil.toastShort("参数为空");
            return;
        }
        // ACTION_DIAL opens the dialer with the number from the response filled in; the user still
        // has to press call.
        if (tellData.getCallType() == 1) {
            //AXB电话
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + connect.getOnePhone()));
            getContext().startActivity(intent);
        }
        // Type 2 shows a dialog fragment with the head image, the entry's phone and the call id;
        // this needs a FragmentActivity context.
        if (tellData.getCallType() == 2) {
            // 发起AXN电话
            PhoneCallDialogFragment phoneCallDialogFragment1 = new PhoneCallDialogFragment().setPramars(tellData.getHead(), tellData.getPhone(), connect.getCall_id());
            phoneCallDialogFragment1.show(((FragmentActivity) getContext()).getSupportFragmentManager(), phoneCallDialogFragment1.getClass().getName());
        }
        if (tellData.getCallType() == 3) {
            //agora's call

            if (connect.getExpertInfo().listenerStatus != 1) {
                ToastHelper.Companion.show("老师正在通话中，请稍后重试");
            } else {
                if (TextUtils.isEmpty(connect.getExpertInfo().channelId)) {
                    ToastHelper.Companion.show("服务端返回参数异常，请刷新页面后重试");
                } else {
                    // When the server sends no remaining time, one is built from totalDuration so
                    // the remainingTime.remainingTime extra below is never read from null.
                    if (null == connect.getExpertInfo().remainingTime) {
                        connect.getExpertInfo().remainingTime = new ExpertInfoBean.ListenRemainingTime(connect.getExpertInfo().totalDuration);

                    }
                    // Opens the audio screen by route path, passing every value as a String extra,
                    // including the entry id made into a string.
                    ARouter.getInstance().build("/av/AudioHomeActivity")
                            .withString("intent_expert_head_url", connect.getExpertInfo().expertHeadUrl)
                            .withString("intent_expert_name", connect.getExpertInfo().expertName)
                            .withString("intent_expert_tips", connect.getExpertInfo().expertTips)
                            .withString("intent_room_id", connect.getExpertInfo().channelId)
                            .withString("intent_remain_time", connect.getExpertInfo().remainingTime.remainingTime)
                            .withString("INTENT_CALL_ID", connect.getCall_id())
                            .withString("intent_relation_id", connect.getRelation_id())
                            .withString("intent_token", connect.getExpertInfo().token)
                            .withString("intent_signal_token", connect.getExpertInfo().signalToken)
                            .withString("intent_listener_uid", connect.getExpertInfo().listenerUid)
                            .withString("intent_total_duration", connect.getExpertInfo().totalDuration)
                            .withString("intent_comment_url", connect.getExpertInfo().commentUrl)
                            .withString("intent_listen_id", "" + tellData.getId())
                            .navigation(getContext());
                }
            }
        }

    }

    private void showDialog(Connect connect) {
        new CommonDialog(getContext())
                .setMessage("本次连接，已优惠" + connect.getCoupon_money() + "，最低只需充值" + connect.getNeedRecharge() + "元噢～")
                .setLeftOnclick("放弃", new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setRightClick("充值", new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The right button opens the recharge screen.
                getContext().startActivity(PhoneCallIn.INSTANCE.rechargeIntent((Activity) getContext()));

            }
        }).show();
    }

    /**
     * Starting playback does not set isUpadating; the prepared() callback does that once the row
     * has been rebound as selected.
     */
    private void playVoice() {
        YDLMusicHelper.INSTANCE.confidePlay(tellData.getVoice_url());
    }

    /**
     * Stops the animation and restores the resting frame at once, before asking the player to
     * pause.
     */
    private void pauceVoice() {
        isUpadating = false;
        countImg = 0;
        iv_voice.setImageResource(R.drawable.voice_3);
        YDLMusicHelper.INSTANCE.pause();
    }


    Timer timer;
    YDLMusicPlayer.PlayStateChangeListener playStateListener;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer is null only after a detach, so a re-attached row gets a fresh timer.
        if (timer == null) {
            init();
        }
        // Re-registers the listener that the last detach removed; it is null until a selected row
        // with a voice URL has been bound.
        if (playStateListener != null) {
            YDLMusicPlayer.Companion.getInstance().addListener(playStateListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A cancelled Timer cannot be scheduled again, so it is set to null here and replaced on
        // the next attach.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Removing the listener stops the shared player from calling back into a detached view.
        if (playStateListener != null) {
            YDLMusicPlayer.Companion.getInstance().removeListener(playStateListener);
        }
    }

    void updateUI() {
        // Timer ticks off the main thread; switch to it before touching views
        Observable.just(0).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // Most ticks end here, since the timer runs whether or not anything plays.
                        if (!isUpadating || null == iv_voice) return;
                        // For example, countImg 2 becomes 3 and then 0, which shows voice_1; the
                        // next tick shows voice_2, then voice_3.
                        countImg++;
                        countImg %= 3;
                        switch (countImg) {
                            case 0:
                                iv_voice.setImageResource(R.drawable.voice_1);
                                break;
                            case 1:
                                iv_voice.setImageResource(R.drawable.voice_2);
                                break;
                            case 2:
                                iv_voice.setImageResource(R.drawable.voice_3);
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    private void consult() {
        UMEventUtils.um_listendetail(getContext());
        // The detail page URL is the H5 base plus "confideDetail?id=" and this entry's id.
        String url = YdlRetrofitUtils.YDL_H5 + "confideDetail?id=" + tellData.getId();
        String phone = tellData.getPhone();
        H5Params params = new H5Params(url, null);
        ShareData shareData = tellData.getShare();
        // Share data is set only when the entry has some, leaving the params' default otherwise.
        if (shareData != null) {
            params.setShareData(shareData);
        }
        params.setPhone(phone);
        // The whole TellData goes along with the params, so the H5 screen gets the entry as well
        // as the URL and phone.
        NewH5Activity.start(getContext(), params, tellData);
    }
}

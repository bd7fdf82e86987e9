/*
 * Shows the login choices (WeChat, QQ, phone, registration) plus either a cancel exit or a
 * walk-around exit into the main screen, chosen by flags packed by newIntent. initDataAndEvent
 * binds the views, reads those flags, hides QQ for certain channel and package pairs, then runs
 * init, which registers with EventBus until onDestroy unregisters. Third-party login chains UMeng
 * authorization into a server login, saves the response off the main thread, then applies it on
 * the main thread and routes through loginSuccess. Posting a FinishMySelf event closes this
 * screen.
 */
package com.welreno.user.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.walle.WalleChannelReader;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welreno.router.user.UserResponse;
import com.welreno.user.LoginUtils;
import com.welreno.user.R;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.request.ThirdLoginParam;
import com.welreno.user.route.UserIn;
import com.welreno.user.safePrivate.FingerPrintCheckActivity;
import com.welreno.user.safePrivate.FingerPrintUtil;
import com.welreno.user.safePrivate.HandUnlockCheckActivity;
import com.welreno.ydlcommon.ActivityManager;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.log.LogHelper;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.tool.BuryPointUtils;
import com.welreno.ydlcommon.view.RoundCornerButton;

import de.greenrobot.event.EventBus;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

public class ChooseLoginWayActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Defaults to true; true shows the cancel exit, false shows the walk-around exit, and its
     * inverse is passed to the phone and register flows.
     */
    boolean cancel = true;
    private static final String CANCEL = "cancel";
    private static final String FROM_MINE = "from_mine";
    private boolean fromMine;

    TextView tvCancel;
    TextView tvWalkAround;
    RoundCornerButton btnLoginWechat;
    RoundCornerButton btnLoginQq;
    RoundCornerButton btnLoginPhone;
    TextView tv_register;

    /**
     * Flags go into a nested Bundle stored under the "bundle" extra, not as direct extras, so
     * initDataAndEvent must read the same key.
     */
    public static Intent newIntent(Activity context, boolean isFromMine, boolean cancel) {
        Intent intent = new Intent(context, ChooseLoginWayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(CANCEL, cancel);
        bundle.putBoolean(FROM_MINE, isFromMine);
        intent.putExtra("bundle", bundle);
        return intent;
    }

    @Override
    public int layoutResId() {
        return R.layout.choose_login_way_activity;
    }

    @Override
    public void initDataAndEvent() {
        tvCancel = findViewById(R.id.tv_cancel);
        tvWalkAround = findViewById(R.id.tv_walk_around);
        btnLoginWechat = findViewById(R.id.login_wechat);
        btnLoginQq = findViewById(R.id.login_qq);
        btnLoginPhone = findViewById(R.id.login_phone);
        tv_register = findViewById(R.id.tv_register);
        btnLoginWechat.setOnClickListener(this);
        btnLoginQq.setOnClickListener(this);
        btnLoginPhone.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        // With no bundle, cancel stays true and fromMine stays false.
        Bundle bundle=getIntent().getBundleExtra("bundle");
        if (bundle!=null) {
            cancel= bundle.getBoolean(CANCEL,true);
            fromMine= bundle.getBoolean(FROM_MINE,false);
        }
        // Must run after the findViewById calls above, since it changes btnLoginQq.
        visibityView();
        init();
    }

    private void visibityView(){
        // A null channel becomes "test", so the contains check below cannot throw and QQ stays
        // visible.
        String channel = WalleChannelReader.getChannel(getApplicationContext());
        if (channel == null) {
            channel = "test";
        }
        // QQ is hidden only when both conditions hold: the channel matches and the package name
        // ends with one of the three suffixes; either alone keeps it visible.
        if (channel.contains("vivo") && (getPackageName().endsWith("atk5")||getPackageName().endsWith("atk_3")||getPackageName().endsWith("xinlizixun"))){
            btnLoginQq.setVisibility(View.GONE);
        }
    }

    void init() {
        // setStateListAnimator exists only from API 21; passing null drops the buttons' press
        // animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            btnLoginWechat.setStateListAnimator(null);
            btnLoginQq.setStateListAnimator(null);
            btnLoginPhone.setStateListAnimator(null);
        }
        // Paired with the unregister in onDestroy; this is what lets a FinishMySelf event reach
        // this activity.
        EventBus.getDefault().register(this);
        if (cancel) {
            tvCancel.setVisibility(View.VISIBLE);
            tvWalkAround.setVisibility(View.GONE);
            tvCancel.setOnClickListener(v -> {
                finish();
            });
        } else {
            tvCancel.setVisibility(View.GONE);
            tvWalkAround.setVisibility(View.VISIBLE);
            tvWalkAround.setOnClickListener(v -> {
                // Finishing after opening the main screen keeps Back from returning here.
                startActivity(UserIn.INSTANCE.mainIntent(this));
                finish();
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded to UMShareAPI first so the social app's authorization result reaches the
        // pending umLogin call.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Empty marker event; whoever posts it closes this screen through onEventMainThread, which
     * EventBus calls on the main thread.
     */
    static class FinishMySelf {
    }

    public void onEventMainThread(FinishMySelf event) {
        finish();
    }

    /**
     * 不能登录
     */
    public void showErrorType() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请注意");
        builder.setMessage("专家账号，请下载壹点灵专家版app喔");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.login_wechat) {
            BuryPointUtils.getInstance().createMap().put("loginMethod","微信登录").burryPoint("login");
            loginByThird(SHARE_MEDIA.WEIXIN);
        } else if (id == R.id.login_qq) {
            BuryPointUtils.getInstance().createMap().put("loginMethod","QQ登录").burryPoint("login");
            loginByThird(SHARE_MEDIA.QQ);
        } else if (id == R.id.login_phone) {
            Intent intent = new Intent(this, LoginActivity.class);
            // Inverse of cancel: a launch with cancel=false opens phone login with
            // isFromSplash=true.
            intent.putExtra("isFromSplash",!cancel);
            startActivity(intent);
            BuryPointUtils.getInstance().createMap().put("loginMethod","手机登录").burryPoint("login");
        } else if (id == R.id.tv_register) {
            InputPhoneActivity.start(this, "register", null, !cancel);
        }

    }

    private void loginByThird(SHARE_MEDIA media) {
        // The progress dialog shows on subscribe and hides after success or error. The switch to
        // the io scheduler comes before flatMap, so the server login and saveData run off the main
        // thread. The switch back to the main thread comes before subscribe, because the success
        // path finishes and starts activities.
        UserHttpImpl.Companion.getInstance().umLogin(this, media)
                .doOnSubscribe(disposable -> showProgressDialog())
                .doAfterTerminate(() -> dismissProgressDialog())
                .observeOn(Schedulers.io())
                .flatMap(new Function<ThirdLoginParam, ObservableSource<UserResponse>>() {
                    @Override
                    public ObservableSource<UserResponse> apply(ThirdLoginParam thirdLoginParam) throws Exception {
                        return UserHttpImpl.Companion.getInstance().thirdPartLogin(thirdLoginParam)
                                .compose(RxUtils.resultJavaData());
                    }
                })
                .doOnNext(userResponse -> LoginUtils.saveData(userResponse))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userResponse -> {
                    LoginUtils.onLogin(userResponse);
                    loginSuccess(userResponse.getUserInfo());
                    LogHelper.Companion.getInstance().writeLogSync(media.getName() + "登录成功");
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String s) {
                        YdlCommonOut.Companion.showToast(s);
                        LogHelper.Companion.getInstance().writeLogSync(media.getName() + "登录失败：" + s);
                    }
                });
    }

    /**
     * A firstLogin of 1 closes any LoginActivity, opens the main screen and finishes this one.
     * Otherwise, if this is the only tracked activity, all are finished and the main screen opens.
     * If others remain, only this one finishes, returning to the previous screen.
     */
    private void loginSuccess(final UserResponse.UserInfo user) {
        finishFinger();
        if (user.getFirstLogin() == 1) {
            ActivityManager.Companion.finishActivity(LoginActivity.class);
            startActivity(UserIn.INSTANCE.mainIntent(ChooseLoginWayActivity.this));
            finish();
        }
        else {
            if (ActivityManager.Companion.getActivitySize() == 1){
                ActivityManager.Companion.finishAll();
                startActivity(UserIn.INSTANCE.mainIntent(ChooseLoginWayActivity.this));
            }else {
                finish();
            }
        }
    }

    /**
     * Closes any open fingerprint or pattern-unlock check screen and records the current time as
     * the last unlock time.
     */
    private void finishFinger() {
        ActivityManager.Companion.getInstance().finishActivity(FingerPrintCheckActivity.class);
        ActivityManager.Companion.getInstance().finishActivity(HandUnlockCheckActivity.class);
        FingerPrintUtil.Companion.instance().setCurrentUnLockTime(System.currentTimeMillis());
    }
}

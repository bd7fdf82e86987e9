/*
 * Screen for the second step of a phone-number flow: the user types an SMS verification code (and
 * a password unless binding an already registered account) to reset or change a password,
 * register, or bind a phone after a "wxbind" login. The intent extras fill the shared fields
 * phoneNum, code, action and lastGetCodeTime. onClick validates the input with judge() and sends
 * one request chosen by action. A one-second Timer keeps redrawing the resend label from
 * lastGetCodeTime, and getCode() restarts that countdown. Registration goes on to log in, then
 * does the IM login, and setHXinfo opens the main screen.
 */
package com.welreno.user.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welreno.router.RouterManager;
import com.welreno.router.im.IMLoginInfo;
import com.welreno.router.im.IMRequestCallback;
import com.welreno.router.user.UserResponse;
import com.welreno.user.LoginHelper;
import com.welreno.user.R;
import com.welreno.user.UserHelper;
import com.welreno.user.http.UserHttp;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.request.BindPhoneParam;
import com.welreno.user.http.request.CodeParam;
import com.welreno.user.http.request.ForgetParam;
import com.welreno.user.http.request.LoginParam;
import com.welreno.user.http.request.RegisterParam;
import com.welreno.user.route.UserIn;
import com.welreno.ydlcommon.ActivityManager;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.event.RefreshEvent;
import com.welreno.ydlcommon.event.UpdateBindStatusEvent;
import com.welreno.ydlcommon.http.EncryptUtils;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.log.LogHelper;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.view.RoundCornerButton;
import com.welreno.ydlcommon.view.TitleBar;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Pulls its state from intent extras in initDataAndEvent, so it must be started with at least
 * "phoneNum" and "action" set.
 */
public class GetIdentifyingCodeActivity extends BaseActivity implements View.OnClickListener {
    private TitleBar tb_title;
    private TextView tv_phone;
    private EditText et_code;
    private TextView tv_get_code;
    private LinearLayout lin_login_pass;
    private TextView text_pass_tip;
    private EditText et_password;
    private RoundCornerButton rcb_submit;
    String phoneNum;
    /**
     * Passed as the first argument of every request parameter object, unchanged from the intent.
     */
    String code;
    /**
     * One of "forget", "change", "register" or "wxbind"; it drives the title in init(), the submit
     * branch in onClick and the code type in getCode().
     */
    String action;
    /**
     * Epoch time in whole seconds of the last code request; 0 when the extra is missing, which
     * makes the resend label enabled at once.
     */
    int lastGetCodeTime = 0;
    private Timer timer;
    boolean isRegisted = false;
    Context context = this;
    /**
     * True while the 60-second resend countdown runs; onClick ignores taps on the resend label
     * while it is set.
     */
    private boolean isDisable = false;
    private UserHttp userHttp = UserHttpImpl.Companion.getInstance();
    private boolean isFromSplash;
    private boolean isRegisterFromRedPacket;

    @Override
    public int layoutResId() {
        return R.layout.activity_get_identifying_code;
    }

    @Override
    public void initDataAndEvent() {


        tb_title = (TitleBar) findViewById(R.id.tb_title);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        et_code = (EditText) findViewById(R.id.et_code);
        tv_get_code = (TextView) findViewById(R.id.tv_get_code);
        lin_login_pass = (LinearLayout) findViewById(R.id.lin_login_pass);
        text_pass_tip = (TextView) findViewById(R.id.text_pass_tip);
        et_password = (EditText) findViewById(R.id.et_password);
        rcb_submit = (RoundCornerButton) findViewById(R.id.rcb_submit);

        rcb_submit.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
        phoneNum = getIntent().getStringExtra("phoneNum");
        code = getIntent().getStringExtra("code");
        action = getIntent().getStringExtra("action");
        lastGetCodeTime = getIntent().getIntExtra("lastGetCodeTime", 0);
        isRegisted = getIntent().getBooleanExtra("isRegisted", false);
        isFromSplash = getIntent().getBooleanExtra("isFromSplash",false);
        isRegisterFromRedPacket = getIntent().getBooleanExtra("isRegisterFromRedPacket",false);
        // init() needs the views found above and the extras read above, so it must run after both.
        init();
        // Daemon timer that fires immediately and then every 1000 ms; onDestroy cancels it.
        timer = new Timer(true);
        timer.schedule(new UpdateUITimer(), 0, 1000);

        // Waits 300 ms before asking for the keyboard on the code field.
        Observable.timer(300, TimeUnit.MILLISECONDS).subscribe((aLong) -> {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.showSoftInput(et_code, 0);
        });
    }

    void updateUI(){
        // The TimerTask runs on the timer's own thread, so the view changes are posted to the UI
        // thread.
        runOnUiThread(() -> {
            if(tv_get_code==null){
                return;
            }
            // Example: lastGetCodeTime 1000 and now 1015 give dur 15, so the label shows 45; at
            // dur 61 the label is enabled again. dur exactly 60 still takes the countdown branch
            // and shows 0.
            int nowTime = (int) (System.currentTimeMillis() / 1000);
            int dur = nowTime - lastGetCodeTime;
            if (dur > 60) {
                // The reset runs only on the first tick after the countdown ends, so the label
                // text is not rewritten every second.
                if (isDisable) {
                    tv_get_code.setTextColor(0xFF49D281);
                    tv_get_code.setText("重新获取");
                    isDisable = false;
                }
            } else {
                tv_get_code.setTextColor(0xFFADADAD);
                isDisable = true;
                tv_get_code.setText(String.format("重发(%d)", 60 - dur));
            }
        });

    }
    void init() {
        // action and phoneNum must be non-null, because both are dereferenced here. An unmatched
        // action keeps the layout's default title and button text.
        if (action.equals("wxbind") && isRegisted) {
            lin_login_pass.setVisibility(View.GONE);
            text_pass_tip.setVisibility(View.GONE);
        } else if (action.equals("forget")) {
            tb_title.setTitle("找回密码");
        } else if (action.equals("change")) {
            tb_title.setTitle("修改密码");
        } else if (action.equals("register")) {
            tb_title.setTitle("注册");
            rcb_submit.setText("注册");
        }
        // Groups the first 11 digits as 3-3-5 by adding a space after index 2 and index 5. For
        // example, "13812345678" becomes "138 123 45678". Any characters past 11 are dropped, and
        // shorter input is shown as is.
        if(phoneNum.length() >= 11) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < 11; i++) {
            if (i == 2 || i == 5) {
                stringBuilder.append(phoneNum.charAt(i) + " ");
            } else {
                stringBuilder.append(phoneNum.charAt(i));
            }
        }
        tv_phone.setText(stringBuilder.toString());
        } else tv_phone.setText(phoneNum);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.rcb_submit) {
            //提交
            if (judge()) {
                // "forget" and "change" both go to forget(); any other action value does nothing
                // after validation.
                switch (action) {
                    case "forget":
                    case "change":
                        forget();
                        break;
                    case "register":
                        register();
                        break;
                    case "wxbind":
                        bindPhone();
                        break;
                }
            }
        } else if (id == R.id.tv_get_code) {
            if (!isDisable) {
                getCode();
            }
        }
    }

    private void bindPhone(){
        // Sends the typed code and password. For a registered user the password field is hidden,
        // so its text may be empty.
        userHttp.bindPhone(new BindPhoneParam(code,phoneNum,et_code.getText().toString(),et_password.getText().toString()))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((it)->{
                    showProgressDialog("");
                })
                .doAfterTerminate(()->{
                    dismissProgressDialog();

                })
                .subscribe(new Consumer<UserResponse>() {
                    @Override
                    public void accept(UserResponse loginResponse) throws Exception {
                        // A response with an access token replaces the session. It logs out of IM,
                        // stores the new user info, then logs in to IM with the returned uid and
                        // hxpwd. Without a token, only the cached user's phone and bind flag are
                        // updated.
                        if(loginResponse != null && !TextUtils.isEmpty(loginResponse.getAccessToken())){
                            RouterManager.INSTANCE.getImRouter().logout();
                            UserHelper.INSTANCE.setUserinfo(loginResponse);
                            RouterManager.INSTANCE.getImRouter().login(new IMLoginInfo(loginResponse.getUid(),loginResponse.getHxpwd()),null
                            );
                            LogHelper.Companion.getInstance().writeLogSync("绑定手机成功");
                        }else{
                            //绑定
                            UserHelper.INSTANCE.getUserInfo().getUserInfo().setPhone(phoneNum);
                            UserHelper.INSTANCE.getUserInfo().getUserInfo().setBind_phone(1);
                        }
                        ToastHelper.Companion.show("手机绑定成功");
                        finish();

                        // Posted after finish() so that listeners refresh their bind status once
                        // this screen is closing.
                        EventBus.getDefault().post(new UpdateBindStatusEvent());
                    }
                }, new ThrowableConsumer(){
                    @Override
                    public void accept(@NotNull String s) {
                        ToastHelper.Companion.show(s);
                        LogHelper.Companion.getInstance().writeLogSync(String.format("绑定手机失败：%s",s));
                    }
                });
    }

    /**
     * Returns false and shows a toast on the first failed check, so at most one message appears
     * per tap.
     */
    private boolean judge() {
        if (TextUtils.isEmpty(et_code.getText().toString())) {
            ToastHelper.Companion.show("请输入验证码");
            return false;
        }
        // "wxbind" for a registered user skips the password check, matching the hidden password field.
        if (action.equals("wxbind") && isRegisted) {

        } else {
            // Accepts passwords of 6 to 12 characters inclusive.
            if (et_password.getText().toString().length() >= 6 && et_password.getText().toString().length() <= 12) {
            } else {
                ToastHelper.Companion.show("密码长度6-16位");
                return false;
            }
        }
        return true;
    }

    private void forget() {
        // Serves both the "forget" and "change" actions with the same request.
        userHttp.forget(new ForgetParam(code, phoneNum, et_password.getText().toString(), et_code.getText().toString()))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((it) -> showProgressDialog(""))
                .doAfterTerminate(() -> dismissProgressDialog())
                .subscribe((it) -> {
                    ToastHelper.Companion.show("修改密码成功");
                    LogHelper.Companion.getInstance().writeLogSync("修改密码成功");
                    finish();
                }, new ThrowableConsumer(){



                    @Override
                    public void accept(@NotNull String s) {
                        ToastHelper.Companion.show(s);
                        LogHelper.Companion.getInstance().writeLogSync(String.format("修改密码失败：%s",s));
                    }
                });
    }

    private void register() {

        // The password goes into the register request as typed; only login() hashes it with MD5.
        userHttp.register(new RegisterParam(code, phoneNum, et_password.getText().toString(), et_code.getText().toString()))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((it) -> showProgressDialog(""))
                .doAfterTerminate(() -> dismissProgressDialog())
                .subscribe((it) -> {
                    // The flag is set before login() so that the login handling can tell that this
                    // session comes from a new registration.
                    LoginHelper.isRegister = true;
                    // Reads the password field again, so it still uses the value that was
                    // registered.
                    login(phoneNum, et_password.getText().toString());
                    LogHelper.Companion.getInstance().writeLogSync("注册成功");

                }, new ThrowableConsumer(){



                    @Override
                    public void accept(@NotNull String s) {
                        ToastHelper.Companion.show(s);
                        LogHelper.Companion.getInstance().writeLogSync(String.format("注册失败：%s",s));
                    }
                });
    }

    private void login(String phoneNum, String password) {
        // Logs in with the MD5 hex of the password. The screen is left only after the IM login
        // succeeds, through setHXinfo.
        userHttp.login(new LoginParam(code, phoneNum, EncryptUtils.encryptMD5ToString(password), 1, null))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((it) -> showProgressDialog(""))
                .doAfterTerminate(() -> dismissProgressDialog())
                .subscribe((loginResponse) -> {
                    LoginHelper.login(loginResponse);
                    LogHelper.Companion.getInstance().writeLogSync("注册后登录成功");
                    // The uid is turned into a string to serve as the IM account name.
                    IMLoginInfo imLoginInfo = new IMLoginInfo(String.valueOf(loginResponse.getUid()), loginResponse.getHxpwd());
                    IMRequestCallback<IMLoginInfo> info = new IMRequestCallback<IMLoginInfo>() {
                        @Override
                        public void onSuccess(IMLoginInfo param) {
                            setHXinfo(loginResponse);
                        }

                        @Override
                        public void onFailed(int code) {
                            // Any IM login failure leaves the user on this screen with a toast,
                            // even though the server login above already succeeded.
                            ToastHelper.Companion.show("网络超时");
                        }

                        @Override
                        public void onException(Throwable exception) {
                            ToastHelper.Companion.show("未知错误02");
                        }
                    };
                    // The IM account is set before imLogin is called.
                    UserIn.INSTANCE.imSetAccount(imLoginInfo.getAccount());
                    UserIn.INSTANCE.imLogin(imLoginInfo, info);
                }, new ThrowableConsumer(){



                    @Override
                    public void accept(@NotNull String s) {
                        ToastHelper.Companion.show(s);
                        LogHelper.Companion.getInstance().writeLogSync("注册后登录失败"+s);
                    }
                });
    }

    private void getCode() {
        // The timestamp is taken before the request is sent, so the 60-second countdown starts on
        // the next tick even if sending fails.
        lastGetCodeTime = (int) (System.currentTimeMillis() / 1000);
        // Only "register" asks for a registration code; "forget", "change" and "wxbind" all
        // request the "forget" type.
        String action1 = "register".equals(action) ? "register" : "forget";
        userHttp.code(new CodeParam(code, phoneNum, action1))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((it) -> {

                    showProgressDialog("");
                })
                .doAfterTerminate(() -> {
                    dismissProgressDialog();

                })
                .subscribe((it) -> {
                    ToastHelper.Companion.show("验证码已发送");
                }, new ThrowableConsumer() {

                    @Override
                    public void accept(@NotNull String s) {
                        ToastHelper.Companion.show(s);
                    }
                });
    }

    //UI更新任务
    private class UpdateUITimer extends TimerTask {
        @Override
        public void run() {
            updateUI();
        }
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the daemon timer so that no further updateUI posts reach a destroyed activity.
        timer.cancel();
    }
    /**
     * Runs after a successful IM login. It stores the user, sets the IM account, tells listeners
     * to refresh, and replaces the login flow with the main screen.
     */
    public void setHXinfo(UserResponse loginResponse) {
        if (loginResponse == null) return;


        try {
            UserHelper.INSTANCE.setUserinfo(loginResponse);
            UserIn.INSTANCE.imSetAccount(loginResponse.getUid() + "");

            EventBus.getDefault().post(new RefreshEvent(1));
            startActivity((UserIn.INSTANCE.mainIntent(this)));
            // Closes the earlier screens of the login flow so that Back from the main screen does
            // not return to them.
            ActivityManager.Companion.finishActivity(ChooseLoginWayActivity.class);
            ActivityManager.Companion.finishActivity(InputPhoneActivity.class);
            ActivityManager.Companion.finishActivity(LoginActivity.class);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

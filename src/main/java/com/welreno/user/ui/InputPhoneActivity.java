/*
 * Collects a phone number and a country calling code, asks the server whether the number is
 * registered, and, depending on the action the screen was opened with, goes to SMS login, offers a
 * login prompt, or requests a verification code. Callers build the launch intent with newIntent or
 * one of the start overloads, which put the action, an optional phone and flags into a nested
 * bundle; initDataAndEvent unpacks it and init fills the views. The next button runs the onClick
 * checks, then judge, whose existence result decides whether getCode runs; getCode hands off to
 * GetIdentifyingCodeActivity and finishes this screen. country_code and country_name are shared
 * state: only the country picker result in onActivityResult changes them, and both network calls
 * and the length check read them.
 */
package com.welreno.user.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.common.tools.ToastUtil;
import com.welreno.user.R;
import com.welreno.user.http.UserHttp;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.request.CodeParam;
import com.welreno.user.http.request.ExistParam;
import com.welreno.user.http.response.ExistResponse;
import com.welreno.user.ui.login.RegisterAndLoginActivity;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.dialog.CommonDialog;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.log.LogHelper;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.router.YdlCommonOut;
import com.welreno.ydlcommon.view.DeleteEditTextView;
import com.welreno.ydlcommon.view.JumpTextView;
import com.welreno.ydlcommon.view.RoundCornerButton;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

public class InputPhoneActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Passed to the PatchProxy.proxy guard at the top of most methods; when the returned result
     * reports isSupported, the method returns at once (newIntent returns the proxied Intent) and
     * its own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Starts at "0086", which makes onClick require exactly 11 digits. The code is sent to the
     * server with its leading zeros and shown as "+0086".
     */
    private String country_code = "0086", country_name = "中国";
    /**
     * Name, three spaces, then a plus sign and the code, giving for example "中国   +0086";
     * onActivityResult formats with the same pattern written as a literal.
     */
    private String FORMAT = "%s   +%s";
    /**
     * phoneNum is filled only by the prefill start overload. smsAction selects the branch in
     * onClick and judge; initDataAndEvent overwrites it and falls back to "register" when no
     * action was passed.
     */
    String phoneNum, smsAction = "register";
    /**
     * Both flags come from the launch bundle and default to false. They are forwarded to the next
     * screens, and isRegisterFromRedPacket also reveals the hint text in init.
     */
    private boolean isFromSplash, isRegisterFromRedPacket;
    JumpTextView jtv_country;
    DeleteEditTextView detv_phone;
    TextView tv_protocol;
    LinearLayout ll_protocol;
    TextView tvFreePacketHint;
    RoundCornerButton rcb_next;

    /**
     * Keys inside the nested bundle stored under the "bundle" extra; the red-packet flag uses an
     * inline literal key instead of a constant.
     */
    private static final String SMS_ACTION = "smsAction";
    private static final String PHONE = "phone";
    private static final String ISFROMSPLASH = "isFromSplash";

    /**
     * Sets only the action, so phone reads back as null and both flags as false; the caller must
     * launch the returned intent itself.
     */
    public static Intent newIntent(Activity activity, String smsAction) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{activity, smsAction}, null, changeQuickRedirect, true, 11210, new Class[]{Activity.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }

        Intent intent = new Intent(activity, InputPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SMS_ACTION, smsAction);
        intent.putExtra("bundle", bundle);

        return intent;
    }

    /**
     * Prefill entry: the phone ends up in the input field through init, and isFromSplash travels
     * on to SMS login or code entry.
     */
    public static void start(Activity activity, String smsAction, String phone, boolean isFromSplash){
        if (PatchProxy.proxy(new Object[]{activity, smsAction, phone, new Byte(isFromSplash ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11211, new Class[]{Activity.class, String.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, InputPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SMS_ACTION, smsAction);
        bundle.putString(PHONE, phone);
        bundle.putBoolean(ISFROMSPLASH, isFromSplash);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    /**
     * Red-packet entry: no phone is passed, so the field starts empty and only the hint text
     * differs.
     */
    public static void start(Activity activity, String smsAction, boolean isRegisterFromRedPacket){
        if (PatchProxy.proxy(new Object[]{activity, smsAction, new Byte(isRegisterFromRedPacket ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11212, new Class[]{Activity.class, String.class, boolean.class}, void.class).isSupported) {
            return;
        }
        Intent intent = new Intent(activity, InputPhoneActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(SMS_ACTION, smsAction);
        bundle.putBoolean("isRegisterFromRedPacket", isRegisterFromRedPacket);
        intent.putExtra("bundle", bundle);
        activity.startActivity(intent);
    }

    @Override
    public int layoutResId() {
        return R.layout.activity_input_phone;
    }

    @Override
    public void initDataAndEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11213, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        jtv_country = findViewById(R.id.jtv_country);
        detv_phone = findViewById(R.id.detv_phone);
        tv_protocol = findViewById(R.id.tv_protocol);
        ll_protocol = findViewById(R.id.ll_protocol);
        tvFreePacketHint = findViewById(R.id.tv_free_packet_hint);
        rcb_next = findViewById(R.id.rcb_next);

        jtv_country.setOnClickListener(this);
        tv_protocol.setOnClickListener(this);
        rcb_next.setOnClickListener(this);

        // A missing bundle shows a toast and calls finish, but this method still continues:
        // smsAction falls back to "register" and init runs against the views already bound.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String smsAction = null;
        if (bundle != null) {
            smsAction = bundle.getString(SMS_ACTION);
            LogHelper.Companion.getInstance().writeLogSync(String.format("%s页面创建", smsAction));

            phoneNum = bundle.getString(PHONE);
            isFromSplash = bundle.getBoolean(ISFROMSPLASH, false);
            isRegisterFromRedPacket = bundle.getBoolean("isRegisterFromRedPacket", false);
        } else {
            ToastUtil.toastShort("请稍后重试");
            finish();
        }

        // Must be non-null before init, because init calls smsAction.equals; "register" also makes
        // the protocol row visible.
        if (smsAction == null) {
            this.smsAction = "register";

        } else
            this.smsAction = smsAction;

        // Focuses the field and forces the keyboard open right away; the timer below asks for it
        // again 300 ms later as a second attempt.
        detv_phone.requestFocus();
        InputMethodManager imm = (InputMethodManager) detv_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        }

        init();
        // Any error from the delayed showSoftInput call is swallowed by the empty error consumer.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(detv_phone, 0);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // errors of the delayed keyboard popup are ignored
                    }
                });
    }

    /**
     * Reads smsAction, phoneNum and the flag set by initDataAndEvent, so it must run after them.
     * INVISIBLE keeps the protocol row's space in the layout for the other actions.
     */
    void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11214, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (isRegisterFromRedPacket) {
            tvFreePacketHint.setVisibility(View.VISIBLE);
        }
        jtv_country.setLeftText(String.format(FORMAT, country_name, country_code));
        if (smsAction.equals("register")) {
            ll_protocol.setVisibility(View.VISIBLE);
        } else {
            ll_protocol.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(phoneNum)) {
            detv_phone.setText(phoneNum);
        }
    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 11215, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        // Request code 44 is the one onActivityResult matches when the country list returns.
        if (id == R.id.jtv_country) {
            startActivityForResult(new Intent(InputPhoneActivity.this, CountryListActivity.class), 44);
        } else if (id == R.id.tv_protocol) {
            NewH5Activity.start(this, new H5Params("http://www.app.example/agreement/reg", "用户协议"));
        } else if (id == R.id.rcb_next) {
            // With "0086" the length must be exactly 11, so "1380013800" (10 chars) is rejected;
            // any other code only needs a non-empty field.
            if ("0086".equals(country_code)) {
                if (detv_phone.getText().toString().length() != 11) {
                    ToastHelper.Companion.show("请输入11位手机号");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(detv_phone.getText())) {
                    YdlCommonOut.Companion.showToast("请输入正确的手机号");
                    return;
                }
            }

            if (TextUtils.isEmpty(detv_phone.getText().toString())) {
                ToastHelper.Companion.show("请输入手机号!");
            } else {
                // Each case forwards the same string it matched; an action outside these four
                // matches no case, so the button does nothing.
                switch (smsAction) {
                    case "register":
                        judge("register");
                        break;
                    case "wxbind":
                        judge("wxbind");
                        break;
                    case "signin":
                        judge("signin");
                        break;
                    case "forget":
                        judge("forget");
                        break;
                }
            }
        }
    }

    /**
     * Calls phoneExist with the current code and phone, unwraps the response with
     * RxUtils.resultData, and reduces it to the isExist value compared with 0 and 1. A progress
     * dialog is shown on subscribe and dismissed after either success or error. Any value other
     * than the compared one takes the else path, so in the signin case a 2 also opens SMS login.
     */
    private void judge(final String action) {

        if (PatchProxy.proxy(new Object[]{action}, this, changeQuickRedirect, false, 11216, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        UserHttp userHttp = UserHttpImpl.Companion.getInstance();
        userHttp.phoneExist(new ExistParam(country_code, detv_phone.getText().toString()))
                .compose(RxUtils.resultData())
                .map(object -> ((ExistResponse) object).isExist())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showProgressDialog(""))
                .doAfterTerminate(() -> dismissProgressDialog())
                .subscribe(isExist -> {
                    LogHelper.Companion.getInstance().writeLogSync(String.format("%s成功", action));
                    switch (action) {
                        case "signin":
                            // An unregistered number on sign-in requests a "register" code
                            // instead, so the user continues through code entry as a new account.
                            if (isExist == 0)
                                getCode("register", false);
                            else {
                                // The phone is read from the field again at response time, not
                                // captured when the request was made.
                                SmsLoginActivity.Companion.start(this, country_code, detv_phone.getText().toString(), isFromSplash);
                                finish();
                            }
                            break;
                        case "register":
                            // An existing number on the register screen gets a dialog whose right
                            // button opens RegisterAndLoginActivity and closes this screen; cancel
                            // just dismisses it.
                            if (isExist == 1) //注册页面，手机号存在
                                new CommonDialog(this)
                                        .setMessage("该手机号已注册")
                                        .setRightClick("登录", v -> {
                                            startActivity(new Intent(this, RegisterAndLoginActivity.class));
                                            finish();
                                        })
                                        .setLeftOnclick("取消", null).show();
                            else getCode(action, false);
                            break;
                        case "wxbind":
                            // wxbind always requests a code and passes whether the number already
                            // exists as the flag.
                            if (isExist == 1)
                                getCode(action, true);
                            else getCode(action, false);
                            break;
                        case "forget":
                            // forget only proceeds for a registered number, with the flag set to
                            // true.
                            if (isExist == 0) { //忘记密码，手机号不存在
                                ToastHelper.Companion.show("该手机还未注册");
                            } else getCode(action, true);
                            break;
                    }

                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String message) {
                        // ThrowableConsumer delivers the failure as a message string, which is
                        // shown as a toast.
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 11229, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ToastHelper.Companion.show(message);
                    }
                });

    }

    /**
     * Requests an SMS code for this country, phone and action. On success it opens code entry with
     * everything that screen needs and finishes this one; on failure it shows and logs the
     * message, and this screen stays open.
     */
    private void getCode(final String action, boolean phoneIsExist) {
        if (PatchProxy.proxy(new Object[]{action, new Byte(phoneIsExist ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 11217, new Class[]{String.class, boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        UserHttp userHttp = UserHttpImpl.Companion.getInstance();
        userHttp.code(new CodeParam(country_code, detv_phone.getText().toString(), action))
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> showProgressDialog(""))
                .doAfterTerminate(() -> dismissProgressDialog())
                .subscribe(state -> {
                    LogHelper.Companion.getInstance().writeLogSync("获取验证码成功");

                    Intent intent = new Intent(this, GetIdentifyingCodeActivity.class);
                    intent.putExtra("action", action);
                    intent.putExtra("code", country_code);

                    // The key is spelled "isRegisted" and carries the phoneIsExist argument.
                    intent.putExtra("isRegisted", phoneIsExist);
                    intent.putExtra("isFromSplash", isFromSplash);
                    // Seconds since the epoch, cast to int, for example 1700000000123 ms becomes
                    // 1700000000.
                    intent.putExtra("lastGetCodeTime", (int) (System.currentTimeMillis() / 1000));
                    intent.putExtra("phoneNum", detv_phone.getText().toString());
                    intent.putExtra("isRegisterFromRedPacket", isRegisterFromRedPacket);
                    startActivity(intent);
                    finish();

                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String message) {
                        if (PatchProxy.proxy(new Object[]{message}, this, changeQuickRedirect, false, 11230, new Class[]{String.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        ToastHelper.Companion.show(message);
                        LogHelper.Companion.getInstance().writeLogSync(String.format("获取验证码失败：%s", message));
                    }
                });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, 11218, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 44 with result code 45 is handled, and data is then expected to be
        // non-null. New values change what later judge and getCode calls send, and a code other
        // than "0086" relaxes the 11-digit check to non-empty.
        if (requestCode == 44) {  // 国家区号回调
            if (resultCode == 45) {
                country_code = data.getStringExtra("code");
                country_name = data.getStringExtra("name");
                jtv_country.setLeftText(String.format("%s   +%s", country_name, country_code));
            }
        }
    }

}

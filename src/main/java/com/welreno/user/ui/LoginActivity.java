/*
 * Login screen that takes a phone number and password, hashes the password with MD5 and hands a
 * LoginParam to the presenter from createPresenter. The outcome comes back through the
 * LoginContract.View callbacks below. The country picker returns a dialing code through
 * onActivityResult. That code is kept in defaultCode and sent with the next login. Extras written
 * by newIntent are read in initDataAndEvent and decide in init whether the title bar's left text
 * can close the screen. Every method except layoutResId first offers its call to PatchProxy and
 * returns that result early when isSupported is true.
 */
package com.welreno.user.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.router.user.UserResponse;
import com.welreno.user.LoginContract;
import com.welreno.user.LoginPresenter;
import com.welreno.user.R;
import com.welreno.user.http.request.LoginParam;
import com.welreno.user.route.UserIn;
import com.welreno.user.safePrivate.FingerPrintCheckActivity;
import com.welreno.user.safePrivate.FingerPrintUtil;
import com.welreno.user.safePrivate.HandUnlockCheckActivity;
import com.welreno.ydlcommon.ActivityManager;
import com.welreno.ydlcommon.http.EncryptUtils;
import com.welreno.ydlcommon.log.LogHelper;
import com.welreno.ydlcommon.mvp.MVPActivity;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.utils.UMEventUtils;
import com.welreno.ydlcommon.view.DeleteEditTextView;
import com.welreno.ydlcommon.view.JumpTextView;
import com.welreno.ydlcommon.view.RoundCornerButton;
import com.welreno.ydlcommon.view.TitleBar;

import de.greenrobot.event.EventBus;

import org.jetbrains.annotations.NotNull;

public class LoginActivity extends MVPActivity<LoginContract.Presenter> implements LoginContract.View, View.OnClickListener {
    /**
     * Passed to each PatchProxy.proxy call below, together with a different number for each
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    TitleBar tbTitle;
    DeleteEditTextView tvPhone;
    DeleteEditTextView tvPassword;
    RoundCornerButton btnLogin;
    JumpTextView tvCountry;
    /**
     * Extra key for the int read into isSplash; IS_FROM_SPLASH is the key for the boolean read
     * into isFromSplash.
     */
    private static String IS_SPLASH = "isSplash";
    /**
     * The value -1 blanks the title bar's left text and makes it do nothing. It is 0 when the
     * intent lacks the extra.
     */
    int isSplash;
    private static String IS_FROM_SPLASH="isFromSplash";
    private  boolean isFromSplash;

    /**
     * Dialing code sent with every login. It starts as 0086 and is overwritten when the country
     * list returns a code.
     */
    private String defaultCode = "0086";
    public static Intent newIntent(Context context, int isSplash,boolean isFromSplash) {
        // The boolean goes into the argument array as a Byte, 1 for true and 0 for false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Integer(isSplash),new Byte(isFromSplash ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 11231, new Class[]{Context.class, int.class,boolean.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Both values are stored as extras and read back under the same keys in initDataAndEvent.
        Intent localIntent = new Intent(context, LoginActivity.class);
        localIntent.putExtra(IS_SPLASH, isSplash);
        localIntent.putExtra(IS_FROM_SPLASH,isFromSplash);
        return localIntent;
    }
    @Override
    public int layoutResId() {
        return R.layout.activity_login;
    }

    @Override
    public void initDataAndEvent() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11232, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Log entry written synchronously each time the screen is set up.
        LogHelper.Companion.getInstance().writeLogSync("登录界面创建");
        tbTitle = (TitleBar) findViewById(R.id.tb_title);
        tvPhone = (DeleteEditTextView) findViewById(R.id.detv_phone);
        tvPassword = (DeleteEditTextView) findViewById(R.id.detv_password);
        btnLogin = (RoundCornerButton) findViewById(R.id.rcb_login);
        tvCountry = (JumpTextView) findViewById(R.id.jtv_country);
        tvCountry.setOnClickListener(this);
        findViewById(R.id.sms_fast_login).setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        findViewById(R.id.register).setOnClickListener(this);
        // Defaults apply when the intent lacks the extras: isSplash 0, so the back action is
        // active, and isFromSplash false.
        isSplash = getIntent().getIntExtra(IS_SPLASH, 0);
        isFromSplash=getIntent().getBooleanExtra(IS_FROM_SPLASH,false);//由Splash页面跳入
        // Must run after the extras are read, because init branches on isSplash.
        init();
    }

    @NotNull
    @Override
    public LoginContract.Presenter createPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11233, new Class[0], LoginContract.Presenter.class);
        return result.isSupported ? (LoginContract.Presenter) result.result : new LoginPresenter(this);
    }

    void init() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11234, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        UMEventUtils.um_login(this);
        // For -1 the left text is cleared and its click handler is empty. Any other value makes
        // the click finish this screen.
        if (isSplash == -1) {
            tbTitle.setmLeftText("");
            tbTitle.setOnLeftTextClick((view, isActive) -> {
            });
        } else {
            tbTitle.setOnLeftTextClick((view, isActive) -> {
                finish();
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 11235, new Class[]{View.class}, Void.TYPE).isSupported) {
             return;
         }
        // 库模块中的资源 id 不是常量，不能用 switch
        int id = v.getId();
        if (id == R.id.sms_fast_login) {
            // Passes whatever is in the phone field, which may be empty, along with isFromSplash.
            // The register branch passes null instead.
            InputPhoneActivity.start(this,"signin",tvPhone.getText().toString(),isFromSplash);
        } else if (id == R.id.rcb_login) {
            login();
        } else if (id == R.id.register) {
            InputPhoneActivity.start(this,"register",null,isFromSplash);
        } else if (id == R.id.jtv_country) {
            // Request code 44 is the only one onActivityResult handles.
            startActivityForResult(new Intent(this, CountryListActivity.class), 44);
        }
    }

    /**
     * 登陆
     */
    private void login(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11236, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        String uphone = tvPhone.getText().toString();
        // Only an empty field is rejected. The number's format is not checked here.
        if (TextUtils.isEmpty(uphone)) {
            ToastHelper.Companion.show("请输入正确的手机号");
            return;
        }
        // The plain password text is not put into LoginParam; only its MD5 string is.
        String upwd = EncryptUtils.encryptMD5ToString(tvPassword.getText().toString());

        // The code is whatever the country list last returned, or 0086 if nothing was picked.
        LoginParam loginParam = new LoginParam(defaultCode,uphone,upwd,1,null);
        getPresenter().login(loginParam);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 11237, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
             return;
         }
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match. Any other result, for example a cancel, leaves defaultCode and
        // the label as they were.
        if (requestCode == 44 && resultCode == 45) {
            defaultCode = data.getStringExtra("code");
            String country = data.getStringExtra("name");
            // For name "China" and code "0086" the label reads "China   +0086", with three spaces
            // before the plus sign.
            tvCountry.setLeftText(String.format("%s   +%s",country,defaultCode));
        }
    }

    @Override
    public void startLogin() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11238, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Disables the button and shows the progress dialog; onLoginStop reverses both.
        btnLogin.disableButton();
        showProgressDialog("");
    }

    @Override
    public void loginSuccess(UserResponse entity) {
        // Closes the unlock screens before deciding where to go next.
        if (PatchProxy.proxy(new Object[]{entity}, this, changeQuickRedirect, false, 11239, new Class[]{UserResponse.class}, Void.TYPE).isSupported) {
            return;
        }
        //finish掉解锁界面
        finishFinger();
        ActivityManager.Companion companion = ActivityManager.Companion;
        // With one or two activities held by ActivityManager, all are closed and the main screen
        // is started. With more, a FinishMySelf event is posted and only this screen finishes.
        int size = companion.getActivitySize();
        if (size == 2 || size == 1) {
            // 关闭全部页面并进入主页
            ActivityManager.Companion.finishAll();
            startActivity(UserIn.INSTANCE.mainIntent(this));
        } else {
            // 通知选择登录方式页面关闭，并关闭当前页面
            EventBus.getDefault().post(new ChooseLoginWayActivity.FinishMySelf());
            finish();
        }
    }

    /**
     * 取消指纹解锁界面
     */
    private void finishFinger() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11240, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ActivityManager.Companion companion = ActivityManager.Companion;
        // Both unlock screens are closed by class, and the current time is then stored as the
        // latest unlock time in FingerPrintUtil.
        companion.getInstance().finishActivity(FingerPrintCheckActivity.class);
        ActivityManager.Companion.getInstance().finishActivity(HandUnlockCheckActivity.class);
        FingerPrintUtil.Companion.instance().setCurrentUnLockTime(System.currentTimeMillis());
    }

    @Override
    public void loginFail(@NotNull String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 11241, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // The message is shown as given. Button state and the dialog are left to onLoginStop.
        ToastHelper.Companion.show(msg);
    }

    @Override
    public void onLoginStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11242, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dismissProgressDialog();
        btnLogin.enableButton();
    }

    @Override
    public void showErrorUserType() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11243, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Closes the progress dialog before showing a modal notice whose only button dismisses it.
        dismissProgressDialog();
        AlertDialog.Builder build = new AlertDialog.Builder(this);
        build.setTitle("请注意");
        build.setMessage("专家账号，请下载心桥专家版app喔");
        build.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
        });
        final AlertDialog alertDialog = build.create();
        alertDialog.show();
    }

}

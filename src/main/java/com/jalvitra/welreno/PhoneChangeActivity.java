/*
 * Changes the account's phone number in two requests: one sends a verification code to the new
 * number, then a change request carries the country code, that code and the number. A get-code tap
 * is ignored for 60 seconds after a successful send, and the handler field counts down once per
 * second on the get-code label, using the shared lastGetCodeTime. The country picker, started with
 * request code 44, sets the country code used by both requests. On success it asks ActivityManager
 * to finish PwdCheckActivity, updates the cached user phone, posts an UpdateBindStatusEvent and
 * finishes.
 */
package com.jalvitra.welreno;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvitra.welreno.router.AppIn;
import com.welreno.common.tools.ToastUtil;
import com.welreno.user.http.UserHttp;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.request.ChangePhone;
import com.welreno.user.http.request.CodeParam;
import com.welreno.user.ui.CountryListActivity;
import com.welreno.ydlcommon.ActivityManager;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.event.UpdateBindStatusEvent;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.view.JumpTextView;
import com.welreno.ydlcommon.view.RoundCornerButton;

import de.greenrobot.event.EventBus;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.jetbrains.annotations.NotNull;

public class PhoneChangeActivity extends BaseActivity implements View.OnClickListener{

    JumpTextView jtv_country;
    EditText new_phone;
    TextView change_get_code;
    EditText change_code;
    RoundCornerButton change_submit;
    private String defauleName = "中国";
    /**
     * Country code sent with both requests; replaced by the picker result in onActivityResult.
     */
    private String defauleCode = "0086";
    private UserHttp userHttp;
    /**
     * True while the label shows the countdown, which lets the handler reset the label only once
     * when the delay ends.
     */
    boolean isDisable = true;
    /**
     * Epoch seconds of the last successful code send; because it starts at 0, the first tap is
     * never held back.
     */
    private int lastGetCodeTime;

    @Override
    public int layoutResId() {
        return R.layout.activity_phonechange;
    }

    @Override
    public void initDataAndEvent() {
        jtv_country = (JumpTextView) findViewById(R.id.jtv_country);
        new_phone = (EditText) findViewById(R.id.new_phone);
        change_get_code = (TextView) findViewById(R.id.change_get_code);
        change_code = (EditText) findViewById(R.id.change_code);
        change_submit = (RoundCornerButton) findViewById(R.id.change_submit);
        userHttp = UserHttpImpl.Companion.getInstance();
        change_submit.setOnClickListener(this);
        jtv_country.setOnClickListener(this);
        change_get_code.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.jtv_country:
                startActivityForResult(new Intent(this, CountryListActivity.class), 44);
                break;

            case R.id.change_get_code:
                // Taps within 60 seconds of the last successful send are dropped silently: after a
                // send at 1000, a tap at 1060 is ignored and one at 1061 goes through.
                if ((int) (System.currentTimeMillis() / 1000) - lastGetCodeTime <= 60) {
                    break;
                }
                if (checkPhone()) {
                    // Sends the trimmed number with the current country code and the type string
                    // "forget".
                    userHttp.code(new CodeParam(defauleCode, new_phone.getText().toString().trim(), "forget"))
                            .compose(RxUtils.resultData())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    o -> {
                                        ToastHelper.Companion.show("验证码发送成功");
                                        // The timestamp is set only on success, so a failed send
                                        // can be retried at once.
                                        lastGetCodeTime = (int) (System.currentTimeMillis() / 1000);
                                        isDisable = false;
                                        // Pending message 1 is cleared before sending a new one,
                                        // so only one countdown chain runs.
                                        handler.removeMessages(1);
                                        handler.sendEmptyMessage(1);
                                    },
                                    new ThrowableConsumer() {
                                        @Override
                                        public void accept(@NotNull String message) {
                                            ToastHelper.Companion.show(message);
                                        }
                                    }
                            );
                }
                break;

            case R.id.change_submit:
                // Only the code is checked here; the number is read from the field again, so if it
                // was edited after the code was requested, the edited number is sent.
                if (checkVcode()) {
                    showProgressDialog("");
                    userHttp.changePhone(new ChangePhone(defauleCode,change_code.getText().toString().trim(),new_phone.getText().toString().trim()))
                            .compose(RxUtils.resultData())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(
                                    o -> {
                                        dismissProgressDialog();
                                        // Asks ActivityManager to finish the password check screen
                                        // that started this one, so the user does not land back on
                                        // it.
                                        ActivityManager.Companion.finishActivity(PwdCheckActivity.class);
                                        AppIn.INSTANCE.getUserInfo().setPhone (new_phone.getText().toString().trim());
                                        EventBus.getDefault().post(new UpdateBindStatusEvent());
                                        ToastUtil.toastShort(this, "更换成功");
                                        finish();


                                    },
                                    new ThrowableConsumer() {
                                        @Override
                                        public void accept(@NotNull String message) {
                                            dismissProgressDialog();
                                            ToastHelper.Companion.show(message);
                                        }
                                    }
                            );
                }
                break;
            default:
        }
    }


    private boolean checkVcode() {
        String vcode = change_code.getText().toString().trim();
        if (TextUtils.isEmpty(vcode)) {
            ToastUtil.toastShort(this, "请输入验证码");
            return false;
        }
        return true;
    }

    private boolean checkPhone() {
        // Accepts any trimmed text of exactly 11 characters; the characters themselves are not
        // checked.
        String  newPhone= new_phone.getText().toString().trim();
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtil.toastShort(this, "手机号不能为空");
            return false;
        } else if (newPhone.length() != 11) {
            ToastUtil.toastShort(this, "请输入11位手机号");
            return false;
        }
        return true;
    }


    // Counts down the 60 second resend delay once per second
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (change_get_code == null) {
                return true;
            }
            int curtime = (int) (System.currentTimeMillis() / 1000);
            // Seconds since the code was sent: sent at 1000 and now 1015 gives 15, so the label
            // shows 重发(45).
            int elapsed = curtime - lastGetCodeTime;
            // After 60 seconds the chain stops rescheduling itself; at elapsed 60 the label still
            // shows 重发(0), and the next tick resets it.
            if (elapsed > 60) {
                if (isDisable) {
                    change_get_code.setTextColor(-11939199);
                    change_get_code.setText("重新获取");
                    isDisable = false;
                }
            } else {
                change_get_code.setTextColor(-5395027);
                isDisable = true;
                change_get_code.setText(String.format("重发(%d)", 60 - elapsed));
                handler.sendEmptyMessageDelayed(1, 1000);
            }
            return true;
        }
    });

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 44:
                // Only result code 45 carries a country; any other result keeps the previous name
                // and code.
                if (resultCode == 45) {
                    defauleCode = data.getStringExtra("code");
                    defauleName = data.getStringExtra("name");
                    String ename = data.getStringExtra("en_name");
                    // The label shows the name, three spaces, then + and the code.
                    jtv_country.setLeftText(String.format("%s   +%s", defauleName, defauleCode));
                }
                break;
        }
    }
}

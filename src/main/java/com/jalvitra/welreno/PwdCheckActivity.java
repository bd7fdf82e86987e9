/*
 * Checks the user's current password before a phone change is allowed. The button sends the
 * entered password to checkPwd; on success it starts PhoneChangeActivity and this screen stays
 * open, since PhoneChangeActivity asks ActivityManager to finish it after a successful change. A
 * failure shows the returned message.
 */
package com.jalvitra.welreno;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.welreno.user.http.UserHttp;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.request.CheckPwd;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;
import com.welreno.ydlcommon.view.RoundCornerButton;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public class PwdCheckActivity extends BaseActivity {
    EditText check_password;
    RoundCornerButton change_next;
    @Override
    public int layoutResId() {
        return R.layout.activity_pwdcheck;
    }

    @Override
    public void initDataAndEvent() {
        check_password = (EditText) findViewById(R.id.check_password);
        change_next = (RoundCornerButton) findViewById(R.id.change_next);
        change_next.setOnClickListener(v-> {
            // The password is not trimmed, so leading or trailing spaces are sent as typed; only
            // an empty field is rejected locally.
            String pwd  = check_password.getText().toString();
            if (TextUtils.isEmpty(pwd)){
                ToastHelper.Companion.show("密码不能为空");
            }else {
                UserHttp userHttp = UserHttpImpl.Companion.getInstance();
                // Results are moved to the main thread because both handlers act on the UI.
                userHttp.checkPwd (new CheckPwd(pwd))
                        .compose(RxUtils.resultData())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Object>(){
                                       @Override
                                       public void accept(Object o) throws Exception {
                                           // Every successful check starts another
                                           // PhoneChangeActivity, so repeated successful taps open
                                           // more than one.
                                           startActivity(new Intent(PwdCheckActivity.this,PhoneChangeActivity.class));
                                       }
                                   },
                                new ThrowableConsumer() {
                                    @Override
                                    public void accept(@NotNull String message) {
                                        ToastHelper.Companion.show(message);
                                    }
                                });
            }
        });
    }
}

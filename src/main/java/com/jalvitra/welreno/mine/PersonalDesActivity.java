/*
 * Screen for editing the user's personal signature. It loads the current description into a text
 * field, and Save sends the text to the server under the key home_desc. On success the user info
 * held in the app gets the new description, a toast confirms the save and the screen closes. On
 * error the message is shown instead. A progress dialog covers the request and is dismissed in
 * both cases.
 */
package com.jalvitra.welreno.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalvitra.welreno.R;
import com.jalvitra.welreno.router.AppIn;
import com.welreno.common.tools.ToastUtil;
import com.welreno.im.router.ImIn;
import com.welreno.user.http.UserHttp;
import com.welreno.user.http.UserHttpImpl;
import com.welreno.user.http.request.UserInfoParam;
import com.welreno.ydlcommon.base.BaseActivity;
import com.welreno.ydlcommon.http.RxUtils;
import com.welreno.ydlcommon.http.ThrowableConsumer;
import com.welreno.ydlcommon.remind.ToastHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import org.jetbrains.annotations.NotNull;

/**
 * 个人签名
 */

public class PersonalDesActivity extends BaseActivity {
    ImageView imageBack;
    TextView tvCenterTitle;
    RelativeLayout relaToolBar;
    EditText editDes;
    TextView textSave;

    @Override
    public int layoutResId() {
        return R.layout.activity_personal_des;
    }

    @Override
    public void initDataAndEvent() {
        imageBack = (ImageView) findViewById(R.id.image_back);
        tvCenterTitle = (TextView) findViewById(R.id.tv_center_title);
        editDes = (EditText) findViewById(R.id.edit_des);
        textSave = (TextView) findViewById(R.id.text_save);

        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field text is sent as is, so an empty field is still submitted.
                updateInfo(  "home_desc",editDes.getText().toString());
            }
        });
        init();
    }

    private void init() {
        // A null description shows as an empty field rather than the text null.
        editDes.setText(ImIn.INSTANCE.getUserInfo().getDescription() == null ? "" : ImIn.INSTANCE.getUserInfo().getDescription());
    }

    private void updateInfo(final String changeType, final String value) {
        showProgressDialog("保存中");
        UserHttp userHttp = UserHttpImpl.Companion.getInstance();
        userHttp.setUserInfo(  new UserInfoParam(changeType, value))
                .filter(new Predicate<Object>() {
                    @Override
                    public boolean test(Object o) throws Exception {
                        return changeType.equals("home_desc");
                    }
                })
                .compose(RxUtils.resultData())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        dismissProgressDialog();
                        // The stored description changes only in this success path, so a failed
                        // save leaves the old value in place.
                        AppIn.INSTANCE.getUserInfo().setDescription(value);
                        ToastUtil.toastShort(PersonalDesActivity.this,"保存成功");
                        finish();
                    }
                }, new ThrowableConsumer() {
                    @Override
                    public void accept(@NotNull String msg) {
                        dismissProgressDialog();
                        ToastHelper.Companion.show(msg);
                    }
                });
    }
}

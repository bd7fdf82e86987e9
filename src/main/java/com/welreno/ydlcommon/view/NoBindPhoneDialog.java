package com.welreno.ydlcommon.view;

import android.content.Context;
import android.view.View;

import com.welreno.ydlcommon.dialog.CommonDialog;

/**
 * Tells the user an action needs a bound phone: "去绑定" closes it and calls bindPhone(), "取消"
 * closes it.
 */
public class NoBindPhoneDialog extends CommonDialog {

    public interface OnBindPhoneListener {
        void bindPhone();
    }

    public NoBindPhoneDialog(Context context, final OnBindPhoneListener listener) {
        super(context);
        setTitle("");
        setMessage("为了您的账户安全，请先绑定手机号");
        setLeftOnclick("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        setRightClick("去绑定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.bindPhone();
                }
            }
        });
    }
}

/*
 * Base activity with a main-thread Handler made on first use and a typed findView.
 */
package com.netease.nim.uikit.common.activity;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * 界面基类：查找控件、主线程 Handler
 */
public abstract class UI extends AppCompatActivity {
    private Handler handler;

    protected final Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T findView(int resId) {
        // The cast is unchecked, so a wrong target type fails at the caller's assignment, not
        // here.
        return (T) findViewById(resId);
    }
}

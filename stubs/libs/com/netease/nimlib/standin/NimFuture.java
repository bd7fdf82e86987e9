/* Stand-in for the NetEase NIM SDK (com.netease.nimlib, not served): a request's answer, delivered on the main
 * thread as the SDK does. */
package com.netease.nimlib.standin;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.RequestCallback;

/**
 * Answers a request with a result or error code fixed at creation, through one post to the main
 * looper; a callback set after that post has run, or after abort, hears nothing.
 */
public class NimFuture<T> implements AbortableFuture<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private RequestCallback<T> callback;
    private boolean aborted;

    public static <T> NimFuture<T> success(T result) {
        NimFuture<T> f = new NimFuture<>();
        MAIN.post(() -> {
            if (f.callback != null && !f.aborted) {
                f.callback.onSuccess(result);
            }
        });
        return f;
    }

    public static <T> NimFuture<T> failure(int code) {
        NimFuture<T> f = new NimFuture<>();
        MAIN.post(() -> {
            if (f.callback != null && !f.aborted) {
                f.callback.onFailed(code);
            }
        });
        return f;
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    @Override
    public void setCallback(RequestCallback<T> callback) {
        this.callback = callback;
    }

    @Override
    public boolean abort() {
        aborted = true;
        return true;
    }
}

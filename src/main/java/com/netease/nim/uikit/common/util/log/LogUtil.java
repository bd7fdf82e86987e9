/*
 * Thin wrappers over android.util.Log. ui logs at info level under the fixed NimUIKit tag, and d
 * and i take the caller's tag.
 */
package com.netease.nim.uikit.common.util.log;

import android.util.Log;

/**
 * UIKit 日志
 */
public class LogUtil {
    private static final String TAG = "NimUIKit";

    public static void ui(String msg) {
        Log.i(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}

/*
 * Stores one flag, whether earphone mode is on, in a private SharedPreferences file opened through
 * the UIKit context.
 */
package com.netease.nim.uikit;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 聊天设置（听筒模式）
 */
public class UserPreferences {
    private static final String KEY_EAR_PHONE_MODE = "KEY_EAR_PHONE_MODE";

    public static boolean isEarPhoneModeEnable() {
        // Reads false until the flag has been set once.
        return prefs().getBoolean(KEY_EAR_PHONE_MODE, false);
    }

    public static void setEarPhoneModeEnable(boolean on) {
        // apply saves in the background, so a read right after already sees the new value.
        prefs().edit().putBoolean(KEY_EAR_PHONE_MODE, on).apply();
    }

    private static SharedPreferences prefs() {
        return NimUIKit.getContext().getSharedPreferences("nim_uikit_user_preferences", Context.MODE_PRIVATE);
    }
}

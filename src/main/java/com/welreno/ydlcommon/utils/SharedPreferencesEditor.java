/*
 * Stores and reads string values in private shared-preference files taken from
 * YdlCommonApp.INSTANCE. The put and get pair without a file name uses the file named by
 * DEFAULT_NAME, and the other pair names the file.
 */
package com.welreno.ydlcommon.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.welreno.ydlcommon.app.YdlCommonApp;

/**
 * Texts kept in the app's shared preferences: in the common file, or in a named one.
 */
public class SharedPreferencesEditor {

    private static final String DEFAULT_NAME = "ydl_sp";

    public static void putString(String key, String value) {
        putFileString(DEFAULT_NAME, key, value);
    }

    public static String getString(String key) {
        return getFileString(DEFAULT_NAME, key);
    }

    public static void putFileString(String name, String key, String value) {
        // apply writes to disk in the background, while a later read in the same process already
        // sees the new value.
        preferences(name).edit().putString(key, value).apply();
    }

    public static String getFileString(String name, String key) {
        // A missing key gives "", so an absent key and a stored empty text look the same.
        return preferences(name).getString(key, "");
    }

    private static SharedPreferences preferences(String name) {
        // The file is fetched by name on each call, and MODE_PRIVATE keeps it to this app.
        return YdlCommonApp.INSTANCE.getApp().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}

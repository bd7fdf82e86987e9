package com.obtenia.ydl_pay.http.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

public class RxDeviceTool {

    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getBuildMANUFACTURER() {
        return Build.MANUFACTURER;
    }

    public static String getBuildBrandModel() {
        return Build.BRAND + " " + Build.MODEL;
    }

    public static String getOsBuileVersion() {
        return Build.VERSION.RELEASE;
    }
}

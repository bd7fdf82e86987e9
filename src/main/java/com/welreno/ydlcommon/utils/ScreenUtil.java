/*
 * Reads the display size once from system resources when the class loads, converts dip to pixels,
 * and reads the status bar height.
 */
package com.welreno.ydlcommon.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes, in pixels.
 */
public class ScreenUtil {

    /**
     * These fields are set only once, in the static block, so they keep the size seen at class
     * load.
     */
    public static int screenWidth;
    public static int screenHeight;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getDisplayWidth() {
        return screenWidth;
    }

    public static int dip2px(float dipValue) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dip at density
        // 2.75 gives 27.5 + 0.5, which becomes 28.
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension status_bar_height and gives 0 when it is not found.
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? context.getResources().getDimensionPixelSize(resId) : 0;
    }
}

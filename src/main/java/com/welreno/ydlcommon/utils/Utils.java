package com.welreno.ydlcommon.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.welreno.ydlcommon.app.YdlCommonApp;

/**
 * Small view helpers: tap guard, screen height, and text that starts with an icon.
 */
public class Utils {

    private static final long FAST_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    /**
     * True when this tap comes within half a second of the last one.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    /**
     * The text with the icon in front of it, followed by a space.
     */
    public static CharSequence textValueOf(int drawableRes, String text) {
        return iconText(drawableRes, text);
    }

    /**
     * The text with the icon in front of it, followed by a space.
     */
    public static CharSequence textValueOfStart(int drawableRes, String text) {
        return iconText(drawableRes, text);
    }

    private static CharSequence iconText(int drawableRes, String text) {
        SpannableString span = new SpannableString("  " + text);
        Drawable drawable = YdlCommonApp.INSTANCE.getApp().getResources().getDrawable(drawableRes);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        span.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}

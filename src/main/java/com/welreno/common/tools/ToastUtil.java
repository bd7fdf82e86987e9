/*
 * Toast helpers that silently drop null contexts and empty messages; text toasts go through show,
 * which builds them on the application context.
 */
package com.welreno.common.tools;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.Toast;

/**
 * Short and long toasts.
 */
public class ToastUtil {

    public static void toastShort(String msg) {
        // RxTool.getContext() stays null until RxTool.init runs, and until then the toast is
        // skipped.
        toastShort(RxTool.getContext(), msg);
    }

    public static void toastShort(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void toastLong(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    public static void showShortToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * A toast that shows only a picture.
     */
    public static void toastImg(Context context, int resId) {
        if (context == null) {
            return;
        }
        Toast toast = new Toast(context.getApplicationContext());
        // The toast uses the application context, but the ImageView is built with the caller's
        // context.
        ImageView image = new ImageView(context);
        image.setImageResource(resId);
        toast.setView(image);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    private static void show(Context context, String msg, int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // showShortToast and toastShort(Context, String) both end here with LENGTH_SHORT, so they
        // behave the same.
        Toast.makeText(context.getApplicationContext(), msg, duration).show();
    }
}

/*
 * Converts dp to pixels by the system density, rounding half up, so 10dp at density 2.75 gives 28.
 */
package com.netease.nim.uikit.common.util.sys;

import android.content.res.Resources;

/**
 * 屏幕尺寸换算
 */
public class ScreenUtil {
    public static int dip2px(float dipValue) {
        return (int) (dipValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}

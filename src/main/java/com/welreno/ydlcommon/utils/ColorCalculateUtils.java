/*
 * Blends two ARGB colours channel by channel for a progress value. The int overload turns both
 * colours into "#aarrggbb" strings. The string overload splits them into alpha, red, green and
 * blue and moves each from start toward target by the progress. getHexString writes each channel
 * back as hex, and the int overload parses the result with Color.parseColor.
 */
package com.welreno.ydlcommon.utils;

import android.graphics.Color;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 计算颜色过渡值，进度范围0~1
 */
public class ColorCalculateUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int calculateColor(int normalColor, int selectColor, float leftDistance){
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(normalColor), new Integer(selectColor), new Float(leftDistance)}, null, changeQuickRedirect, true, 13279, new Class[]{Integer.TYPE, Integer.TYPE, Float.TYPE}, Integer.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Integer) patchProxyResult.result).intValue();
        }
        // Zero-padded to eight digits, so the full "#AARRGGBB" length appears for any alpha.
        // Opaque 0xFF3366CC gives "#ff3366cc".
        String textColorHexStr = String.format("#%08x", normalColor);
        String selectTextColorHexStr = String.format("#%08x", selectColor);
        // Black 0xFF000000 to white 0xFFFFFFFF at 0.5 gives red 0 + 255 * 0.5 = 127.5, cut to 127,
        // so the result is "#ff7f7f7f".
        return Color.parseColor(calculateColor(textColorHexStr, selectTextColorHexStr, leftDistance));


    }

    /**
     *获取色值
     * @param textColor 原始色值
     * @param selectTextColor 目标色值
     * @param leftDistance 进度
     * @return 结果色值
     */
    public static String calculateColor(String textColor, String selectTextColor, float leftDistance){

        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{textColor, selectTextColor, new Float(leftDistance)}, null, changeQuickRedirect, true, 13280, new Class[]{String.class, String.class, Float.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // Both strings must be "#" plus exactly eight hex digits. A "#RRGGBB" string reads its
        // bytes as alpha, red and green, then fails to parse an empty blue.
        int textColor_Alpha = Integer.parseInt(textColor.substring(1, 3), 16);
        int textColor_R = Integer.parseInt(textColor.substring(3, 5), 16);
        int textColor_G = Integer.parseInt(textColor.substring(5, 7), 16);
        int textColor_B = Integer.parseInt(textColor.substring(7), 16);

        int selectTextColor_Alpha = Integer.parseInt(selectTextColor.substring(1, 3), 16);
        int selectTextColor_R = Integer.parseInt(selectTextColor.substring(3, 5), 16);
        int selectTextColor_G = Integer.parseInt(selectTextColor.substring(5, 7), 16);
        int selectTextColor_B = Integer.parseInt(selectTextColor.substring(7), 16);


        // Each channel is truncated toward zero. Progress outside 0 to 1 can push a channel below
        // 0 or above 255.
        int A = (int) (textColor_Alpha + (selectTextColor_Alpha - textColor_Alpha) * leftDistance );
        int R = (int) (textColor_R + (selectTextColor_R - textColor_R) * leftDistance );
        int G = (int) (textColor_G + (selectTextColor_G - textColor_G) * leftDistance  );
        int B = (int) (textColor_B + (selectTextColor_B - textColor_B) * leftDistance);


        return "#" + getHexString(A) + getHexString(R) + getHexString(G) + getHexString(B);
    }

    public static String getHexString(int value) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{new Integer(value)}, null, changeQuickRedirect, true, 13281, new Class[]{Integer.TYPE}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        String hexString = Integer.toHexString(value);
        // Pads only to two digits, so it expects 0 to 255. 10 gives "0a", while 256 gives three
        // digits and -1 gives "ffffffff".
        if (hexString.length() == 1) {
            hexString = "0" + hexString;
        }
        return hexString;
    }
}

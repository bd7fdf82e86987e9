/*
 * Rewrites image URLs on the recognised hosts to request WebP output by appending a format suffix,
 * and logs and returns any other URL unchanged.
 */
package com.obtenia.ydl_image.config;

import android.text.TextUtils;
import android.util.Log;

public class SimpleImageUrlOp {

    public static boolean isContain(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (OssUpImageConfiger.isContain(url)) {
                return true;
            }
        }

        return false;
    }

    public static String formatUrl(String url) {
        url = OssUpImageConfiger.formatUrl(url);
        if (isContain(url)) {
            if (!url.contains("/format/webp")) {
                if (url.contains("!")) {
                    url = url + "/format/webp";
                } else {
                    url = url + "!/format/webp";
                }
            } else if (url.contains(".gif")) {
                //暂不处理
            }
        } else {
            Log.e("SimpleImageUrlOp", "wo shi shen 没有使用 webp url = " + url);
        }
        return url;
    }
}

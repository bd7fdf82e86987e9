/*
 * Recognises image URLs served from two fixed hosts by plain substring matching, and exposes a URL
 * formatting hook that returns its input unchanged.
 */
package com.obtenia.ydl_image.config;

import android.text.TextUtils;

/**
 * 阿里OSS上传图片配置
 */
public class OssUpImageConfiger {

    public static String mYDLImageDomainName1 = "img.ydlcdn.com";
    public static String mYDLImageDomainName2 = "img.welreno.com";

    // 判断url是否使用了上面的图片域名
    public static boolean isContain(String url) {
        if (!TextUtils.isEmpty(url)) {
            if (url.contains(mYDLImageDomainName1)) {
                return true;
            } else if (url.contains(mYDLImageDomainName2)) {
                return true;
            }
        }
        return false;
    }

    public static String formatUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return url;
        }

        return url;
    }
}

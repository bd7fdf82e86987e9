/*
 * Mutable bag of image-load settings read by ImageRequestOptions. The -1 defaults match no case in
 * its switches, so unset scale and transform apply nothing.
 */
package com.obtenia.ydl_image.config;

import android.graphics.drawable.Drawable;

public class SimpleImageOpConfiger {

    public int errorPic;
    public int loadingPic;

    public int width;
    public int heigt;

    public Drawable errorDrawable;
    public Drawable loadingDrawable;

    /**
     * 默认都有mem和disk缓存
     */
    public boolean isCacheInMemory = true;
    public boolean isCacheOnDisk = true;

    public int radius = -1;

    public int scaleType = -1;

    public float thumbnail = -1;

    /**
     * transform
     */
    public int transform = -1;
}

/*
 * Holds shared integer constants for image loading: per-type option keys used by the option
 * factory, the -1 "no id" sentinel, default cache flags, and the scale-type and transform codes
 * that ImageRequestOptions switches on.
 */
package com.obtenia.ydl_image.config;

public interface ISimpleImageOpConfig {
    int circleRadius = 3600;

    /**
     * These values are map keys in YDLOptionConfigFactory, and each one picks a preset error and
     * loading image there.
     */
    int imgOptionsSmall = 1;//小图
    int imgOptionsMiddle = 2;//中图
    int imgOptionsBig = 3;//大图
    int imgOptionsGroup = 4;//群头像
    int imgOptionsMam = 5;//妈妈头像
    int imgOptionsEmpty = 6;//no config
    int imgOptionsCustom = 7;//自定义图片的配置


    /**
     * Marks an unset resource id or size, and ImageRequestOptions skips the placeholder, error or
     * override step when a field equals it.
     */
    int noId = -1;
    boolean defaultCacheInMemory = true;
    boolean defaultCacheOnDisk = true;

    /**
     * 圆形裁剪
     */
    int TRANSFORM_CIRCLE = 0;
    /**
     * 全圆角裁剪
     */
    int TRANSFORM_ROUND = 1;
    /**
     * 只有左上角圆角裁剪
     */
    int TRANSFORM_ROUND_TOP_LEFT = 2;
    /**
     * 只有右上角圆角裁剪
     */
    int TRANSFORM_ROUND_TOP_RIGHT = 3;
    /**
     * 只有左下角圆角裁剪
     */
    int TRANSFORM_ROUND_BOTTOM_LEFT = 4;
    /**
     * 只有右下角圆角裁剪
     */
    int TRANSFORM_ROUND_BOTTOM_RIGHT = 5;
    /**
     * 中心裁剪
     */
    int CENTER_CROP = 6;

    int CENTER_INSIDE = 7;

    /**
     * 居中适应
     */
    int FIT_CENTER = 3;
}

/*
 * Hands out SimpleImageOpConfiger objects keyed by an image option type, through one process-wide
 * instance. The first request for a type builds a preset via getMmHimageOps and stores it in a
 * map. Later requests for that type return the same stored object, and the overloads that take
 * pictures or cache flags overwrite its fields in place. Anyone holding a config from an earlier
 * call therefore sees the values set by the latest call for that type.
 */
package com.obtenia.ydl_image.factory;

import android.annotation.SuppressLint;

import com.obtenia.ydl_image.R;
import com.obtenia.ydl_image.config.ISimpleImageOpConfig;
import com.obtenia.ydl_image.config.SimpleImageOpConfiger;

import java.util.HashMap;
import java.util.Map;

public class YDLOptionConfigFactory implements ISimpleImageOpConfig {

    /**
     * volatile makes the double-checked lock in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile YDLOptionConfigFactory singleClazz;

    /**
     * The lint suppression keeps a HashMap with Integer keys instead of the suggested SparseArray.
     */
    @SuppressLint("UseSparseArrays")
    private Map<Integer, SimpleImageOpConfiger> mOps = new HashMap<>();

    private YDLOptionConfigFactory() {

    }

    /**
     * The unsynchronized first check avoids locking once the instance exists, and the second check
     * inside the lock stops two threads both creating one.
     */
    public static YDLOptionConfigFactory getInstance() {
        if (singleClazz == null) {
            synchronized (YDLOptionConfigFactory.class) {
                if (singleClazz == null) {
                    singleClazz = new YDLOptionConfigFactory();
                }
            }
        }

        return singleClazz;
    }

    /**
     * On a hit it returns the stored object untouched, so it carries whatever pictures and cache
     * flags the last overload set for this type. On a miss it builds the preset with -1 pictures
     * and both caches on.
     */
    public SimpleImageOpConfiger createImageOps(int type) {
        SimpleImageOpConfiger ops = null;
        if (mOps.containsKey(type)) {
            ops = mOps.get(type);
        } else {
			//什么都不传递
            ops = getMmHimageOps(type, -1, -1, true, true);
            mOps.put(type, ops);
        }

        return ops;
    }

    /**
     * The single picture is used as both the error and the loading image.
     */
    public SimpleImageOpConfiger createImageOps(int type, int pic) {
        return createImageOps(type, pic, pic, true, true);
    }

    public SimpleImageOpConfiger createImageOps(int type, int errorPic, int loadingPic) {
        return createImageOps(type, errorPic, loadingPic, true, true);
    }

    public SimpleImageOpConfiger createImageOps(int type, int pic, boolean isCacheInMemory, boolean isCacheOnDisk) {
        return createImageOps(type, pic, pic, isCacheInMemory, isCacheOnDisk);
    }

    /**
     * On a hit the four fields are overwritten on the shared object, and radius, scaleType and
     * transform keep their earlier values. On a miss the preset's pictures are replaced by the
     * caller's, so createImageOps(imgOptionsSmall, 5, 6) yields errorPic 5 and loadingPic 6, not
     * the preset color.
     */
    public SimpleImageOpConfiger createImageOps(int type, int errorPic, int loadingPic, boolean isCacheInMemory, boolean isCacheOnDisk) {
        SimpleImageOpConfiger ops = null;
        if (mOps.containsKey(type)) {
            ops = mOps.get(type);
            ops.errorPic = errorPic;
            ops.loadingPic = loadingPic;
            ops.isCacheInMemory = isCacheInMemory;
            ops.isCacheOnDisk = isCacheOnDisk;
        } else {
            ops = getMmHimageOps(type, errorPic, loadingPic, isCacheInMemory, isCacheOnDisk);
            ops.errorPic = errorPic;
            ops.loadingPic = loadingPic;
            mOps.put(type, ops);
        }

        return ops;
    }

    /**
     * 这里是内部的ops配置
     */
    private SimpleImageOpConfiger getMmHimageOps(int type, int errorPic, int loadingPic, boolean isCacheInMemory, boolean isCacheOnDisk) {
        SimpleImageOpConfiger ops = new SimpleImageOpConfiger();
        switch (type) {
            case imgOptionsSmall:
                ops.errorPic = R.color.ydlimage_mark_color;
                ops.loadingPic = noId;
                ops.isCacheInMemory = isCacheInMemory;
                ops.isCacheOnDisk = isCacheOnDisk;
                break;
            case imgOptionsMiddle:
                ops.errorPic = R.color.ydlimage_mark_color;
                ops.loadingPic = noId;
                ops.isCacheInMemory = isCacheInMemory;
                ops.isCacheOnDisk = isCacheOnDisk;
                break;
            case imgOptionsBig:
                ops.errorPic = R.color.ydlimage_mark_color;
                ops.loadingPic = noId;
                ops.isCacheInMemory = isCacheInMemory;
                ops.isCacheOnDisk = isCacheOnDisk;
                break;
            case imgOptionsGroup:
                ops.errorPic = R.color.ydlimage_mark_color;
                ops.loadingPic = noId;
                ops.isCacheInMemory = isCacheInMemory;
                ops.isCacheOnDisk = isCacheOnDisk;
                break;
            case imgOptionsMam:
                ops.errorPic = R.color.ydlimage_mark_color;
                ops.loadingPic = noId;
                ops.isCacheInMemory = isCacheInMemory;
                ops.isCacheOnDisk = isCacheOnDisk;
                break;
            case imgOptionsEmpty:
                // The Empty type gets no error image, so ImageRequestOptions sets neither error
                // nor fallback.
                ops.errorPic = noId;
                ops.loadingPic = noId;
                ops.isCacheInMemory = isCacheInMemory;
                ops.isCacheOnDisk = isCacheOnDisk;
                break;
            case imgOptionsCustom:
                // Custom takes the caller's error picture, which is noId (-1) when reached from
                // the type-only overload.
                ops.errorPic = errorPic;
                ops.loadingPic = noId;
                ops.isCacheInMemory = isCacheInMemory;
                ops.isCacheOnDisk = isCacheOnDisk;
                break;
            default:
                ops.errorPic = R.color.ydlimage_mark_color;
                ops.loadingPic = noId;
                ops.isCacheInMemory = isCacheInMemory;
                ops.isCacheOnDisk = isCacheOnDisk;
                break;
        }

        return ops;
    }
}

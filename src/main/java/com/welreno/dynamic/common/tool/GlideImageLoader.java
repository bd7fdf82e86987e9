/*
 * Adapts the image picker's ImageLoader interface to YDLImageCacheManager. Both the thumbnail and
 * the preview entry points forward to one private showImage, so both render with the same
 * placeholder, error image, scale type and cache setting. clearMemoryCache does nothing.
 */
package com.welreno.dynamic.common.tool;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.config.SimpleImageOpConfiger;
import com.obtenia.ydl_image.manager.YDLImageCacheManager;
import com.welreno.dynamic.R;

public class GlideImageLoader implements ImageLoader {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (PatchProxy.proxy(new Object[]{activity, path, imageView, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 6392, new Class[]{Activity.class, String.class, ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Thumbnails and previews share this path; to style them differently, change only one of
        // the two callers.
        showImage(activity, path, imageView, width, height);
    }

    @Override
    public void displayImagePreview(Activity activity, String path, ImageView imageView, int width, int height) {
        if (PatchProxy.proxy(new Object[]{activity, path, imageView, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 6393, new Class[]{Activity.class, String.class, ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showImage(activity, path, imageView, width, height);
    }

    /**
     * Empty, so a request from the picker to clear the memory cache leaves every cache untouched.
     */
    @Override
    public void clearMemoryCache() {

    }

    private void showImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (PatchProxy.proxy(new Object[]{activity, path, imageView, new Integer(width), new Integer(height)}, this, changeQuickRedirect, false, 6394, new Class[]{Activity.class, String.class, ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A fresh config is built on each call, so settings made here never carry over between
        // images.
        SimpleImageOpConfiger configer = new SimpleImageOpConfiger();
        // R is imported from com.welreno.dynamic, so this and the next line name the same
        // drawable: one placeholder shows both while loading and on failure.
        configer.loadingPic = R.drawable.default_img;
        configer.errorPic = com.welreno.dynamic.R.drawable.default_img;
        configer.scaleType = 6;
        // Disk caching is turned off for every image shown through this loader.
        configer.isCacheOnDisk = false;
        YDLImageCacheManager.showImage(activity, path, imageView, width, height, configer);
    }
}

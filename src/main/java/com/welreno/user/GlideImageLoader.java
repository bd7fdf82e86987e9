/*
 * Adapts the image picker's ImageLoader interface to YDLImageCacheManager. Both the grid and the
 * preview entry points pass their arguments unchanged to showImage, which builds the display
 * options and hands the request to the cache manager. Every method with a body first asks
 * PatchProxy with the shared changeQuickRedirect hook, and returns early when the hook reports the
 * call as handled.
 */
package com.welreno.user;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.welreno.user.R;
import com.obtenia.ydl_image.config.SimpleImageOpConfiger;
import com.obtenia.ydl_image.manager.YDLImageCacheManager;

/**
 * 功能描述:自定义ImageLoader
 */
public class GlideImageLoader implements ImageLoader {
    /**
     * Patch hook shared by all instances; when it does not handle a call, each method runs its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void displayImage(Activity context, String path, ImageView imageView, int widthPixels, int heightPixels) {
        if (PatchProxy.proxy(new Object[]{context, path, imageView, widthPixels, heightPixels}, this, changeQuickRedirect, false, 10761, new Class[]{Activity.class, String.class, ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showImage(context, path, imageView, widthPixels, heightPixels);
    }

    @Override
    public void displayImagePreview(Activity context, String path, ImageView imageView, int widthPixels, int heightPixels) {
        if (PatchProxy.proxy(new Object[]{context, path, imageView, widthPixels, heightPixels}, this, changeQuickRedirect, false, 10762, new Class[]{Activity.class, String.class, ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        showImage(context, path, imageView, widthPixels, heightPixels);
    }

    @Override
    public void clearMemoryCache() {

    }

    /**
     * Uses the same default drawable while loading and on failure, turns disk caching off for
     * these images, and passes the requested pixel size through unchanged.
     */
    private void showImage(Activity context,String path,ImageView imageView,int widthPixels, int heightPixels){
        if (PatchProxy.proxy(new Object[]{context, path, imageView, widthPixels, heightPixels}, this, changeQuickRedirect, false, 10763, new Class[]{Activity.class, String.class, ImageView.class, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        SimpleImageOpConfiger optionsConfig = new SimpleImageOpConfiger();
                optionsConfig.loadingPic = R.drawable.default_img;
                optionsConfig.errorPic =R.drawable.default_img;
                optionsConfig.scaleType = 6;
                optionsConfig.isCacheOnDisk = false;
                YDLImageCacheManager.showImage((Activity) context, path, imageView,widthPixels, heightPixels, optionsConfig);
    }
}

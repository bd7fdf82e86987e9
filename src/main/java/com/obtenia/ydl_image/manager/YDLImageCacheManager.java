package com.obtenia.ydl_image.manager;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.RequestManager;
import com.obtenia.ydl_image.config.ImageRequestOptions;
import com.obtenia.ydl_image.config.SimpleImageOpConfiger;

import java.util.Locale;

/**
 * Shows an image from a url in an ImageView through Glide, with the options a
 * {@link SimpleImageOpConfiger} asks for; a ".gif" url is played as a GIF.
 */
public class YDLImageCacheManager {

    public static void showImage(Context context, String url, ImageView imageView) {
        showImage(context, url, imageView, null);
    }

    public static void showImage(Context context, String url, ImageView imageView, SimpleImageOpConfiger ops) {
        showImage(context, url, imageView, 0, 0, ops);
    }

    public static void showImage(Context context, String url, ImageView imageView, int width, int height,
                                 SimpleImageOpConfiger ops) {
        RequestManager requestManager = YDLImageLifecycleManager.getRequestManager(context);
        boolean isGif = url != null && url.toLowerCase(Locale.ROOT).endsWith(".gif");
        ImageRequestOptions options = new ImageRequestOptions(ops, imageView, isGif);
        if (width > 0 && height > 0) {
            options.override(width, height);
        }
        if (isGif) {
            requestManager.asGif().load(url).apply(options).into(imageView);
        } else {
            requestManager.load(url).apply(options).into(imageView);
        }
    }
}

/*
 * Callback base for loads that may end in a Bitmap, in a droidsonroids GifDrawable for animated
 * results, or in a failure reported by URI alone.
 */
package com.obtenia.ydl_image.listener;

import android.graphics.Bitmap;

import pl.droidsonroids.gif.GifDrawable;

public abstract class YDLGifImageLoadingListener {

    public abstract void onLoadingComplete( String imageUri, Bitmap loadedImage);

    public abstract void onLoadingFailed(String imageUri);

    public abstract void onLoadingGifComplete( String imageUri, GifDrawable loadedImage);

}

/*
 * Callback interface through which a loader reports, for each image URI, either the decoded Bitmap
 * or a failure.
 */
package com.obtenia.ydl_image.listener;

import android.graphics.Bitmap;

public interface SimpleImageLoadingListener {
    /**
     *  加载成功
     */
    public void onLoadingComplete( String imageUri, Bitmap loadedImage);

    /**
     * 加载失败
     */
    public void onLoadingFailed(String imageUri);
}

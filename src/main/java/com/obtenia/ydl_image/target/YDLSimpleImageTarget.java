/*
 * Loads an image without displaying it and passes the result to a SimpleImageLoadingListener as a
 * Bitmap. A bitmap drawable gives its bitmap, a Glide GIF gives its first frame, and anything else
 * counts as a failure.
 */
package com.obtenia.ydl_image.target;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.obtenia.ydl_image.listener.SimpleImageLoadingListener;

/**
 * Extends the raw SimpleTarget type, so results arrive as Object and are sorted by instanceof
 * checks.
 */
public class YDLSimpleImageTarget extends SimpleTarget {

    private String url;
    private SimpleImageLoadingListener mListener;

    public YDLSimpleImageTarget(String url, SimpleImageLoadingListener listener) {
        this.url = url;
        this.mListener = listener;
    }

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // A failed load is reported only when the URL is non-empty, while the failure branches of
        // onResourceReady report even for an empty URL.
        if (!TextUtils.isEmpty(url) && mListener != null) {
            //显示图片失败
            mListener.onLoadingFailed(url);
        }
    }


    @Override
    public void onResourceReady(Object resource, Transition transition) {
        if (resource != null && resource instanceof BitmapDrawable) {   //图片
            //显示图片成功
            if (!TextUtils.isEmpty(url) && mListener != null
                    && resource != null && ((BitmapDrawable) resource).getBitmap() != null) {
                mListener.onLoadingComplete(url, ((BitmapDrawable) resource).getBitmap());
            } else if(mListener != null) {
                //显示图片失败
                mListener.onLoadingFailed(url);
            }
        }else if (resource != null && resource instanceof GifDrawable) {    //gif动图
            // An animated result is reduced to its first frame, so the listener sees one still
            // Bitmap.
            if (!TextUtils.isEmpty(url) && mListener != null && resource != null && ((GifDrawable) resource).getFirstFrame() != null) {
                mListener.onLoadingComplete(url, ((GifDrawable) resource).getFirstFrame());
            }else if(mListener != null){
                //显示图片失败
                mListener.onLoadingFailed(url);
            }
        }else {
            //显示图片失败
            if(mListener != null) {
                //显示图片失败
                mListener.onLoadingFailed(url);
            }
        }
    }
}

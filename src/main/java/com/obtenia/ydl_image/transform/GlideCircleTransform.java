package com.obtenia.ydl_image.transform;

import android.content.Context;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Crops the image to a circle (the head pictures).
 */
public class GlideCircleTransform extends CropCircleTransformation {

    public GlideCircleTransform(Context context) {
        super();
    }
}

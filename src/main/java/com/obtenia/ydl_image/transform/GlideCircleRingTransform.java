package com.obtenia.ydl_image.transform;

import android.content.Context;
import android.graphics.Color;

import jp.wasabeef.glide.transformations.CropCircleWithBorderTransformation;

/**
 * Crops the image to a circle with a thin white ring around it.
 */
public class GlideCircleRingTransform extends CropCircleWithBorderTransformation {

    public GlideCircleRingTransform(Context context) {
        super(Math.round(context.getResources().getDisplayMetrics().density * 2), Color.WHITE);
    }
}

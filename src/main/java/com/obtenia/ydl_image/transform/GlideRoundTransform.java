package com.obtenia.ydl_image.transform;

import android.content.Context;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Rounds all four corners by {@code dp} density-independent pixels.
 */
public class GlideRoundTransform extends RoundedCornersTransformation {

    public GlideRoundTransform(Context context, int dp) {
        super(Math.round(context.getResources().getDisplayMetrics().density * dp), 0);
    }
}

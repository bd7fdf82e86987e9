package com.obtenia.ydl_image.transform;

import android.content.Context;

/**
 * Crops the image to its centred square.
 */
public class CropSquareTransformation extends jp.wasabeef.glide.transformations.CropSquareTransformation {

    public CropSquareTransformation(Context context) {
        super();
    }
}

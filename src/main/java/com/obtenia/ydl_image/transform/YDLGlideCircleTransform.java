package com.obtenia.ydl_image.transform;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Crops the image to a circle.
 */
public class YDLGlideCircleTransform extends CropCircleTransformation {
}

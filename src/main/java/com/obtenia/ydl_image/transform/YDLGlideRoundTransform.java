package com.obtenia.ydl_image.transform;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Rounds the corners of the image by {@code radius} px: all four, or the one {@link CornerType}
 * names (CornerType is the one this class inherits).
 */
public class YDLGlideRoundTransform extends RoundedCornersTransformation {

    public YDLGlideRoundTransform(int radius) {
        this(radius, CornerType.ALL);
    }

    public YDLGlideRoundTransform(int radius, CornerType cornerType) {
        super(Math.max(radius, 0), 0, cornerType);
    }
}

/*
 * Turns a SimpleImageOpConfiger into Glide request settings: the constructor stores the config,
 * the target view and a GIF flag, then applies scale type, placeholder, error image, size
 * override, corner or circle transform and cache policy, in that order. A null config leaves a
 * plain RequestOptions.
 */
package com.obtenia.ydl_image.config;

import android.widget.ImageView;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.obtenia.ydl_image.transform.YDLGlideCircleTransform;
import com.obtenia.ydl_image.transform.YDLGlideRoundTransform;

public class ImageRequestOptions extends RequestOptions implements ISimpleImageOpConfig {
    private SimpleImageOpConfiger ops;
    /**
     * Used only as a non-null gate for applying transforms, and is never passed to Glide here.
     */
    ImageView imageView;
    private boolean isGif;

    /**
     * Applies no settings, and so behaves like a bare RequestOptions.
     */
    public ImageRequestOptions() {
        super();
    }

    public ImageRequestOptions(SimpleImageOpConfiger ops, ImageView imageView, boolean isGif) {
        super();
        this.ops = ops;
        this.imageView = imageView;
        this.isGif = isGif;
        // Must run after the fields are assigned, since every step reads ops, imageView or isGif.
        initOptions();
    }

    private void initOptions() {
        if (ops == null) {
            return;
        }

        //scale
        switch (ops.scaleType) {
            case CENTER_CROP:
                centerCrop();
                break;
            case FIT_CENTER:
                fitCenter();
                break;
            case CENTER_INSIDE:
                centerInside();
                break;
            default:
                break;
        }

        // drawable
        if (ops != null && ops.loadingDrawable != null) {
            placeholder(ops.loadingDrawable);
        } else if (ops != null && ops.loadingPic != noId) {
            placeholder(ops.loadingPic);
        }

        // error pic
        if (ops != null && ops.errorDrawable != null) {
            // The same image is used for error and fallback, so a null model shows it as well as a
            // failed load.
            error(ops.errorDrawable);
            fallback(ops.errorDrawable);
        } else if (ops != null && ops.errorPic != noId) {
            error(ops.errorPic);
            fallback(ops.errorPic);
        }

        //override
        if (ops != null && ops.width != noId && ops.heigt != noId && ops.width > 0 && ops.heigt > 0) {
            override(ops.width, ops.heigt);
        }
        //transform

        // 如果没有图片  就不必要进入这些逻辑
        if (ops != null && imageView != null) {
            // An unmatched transform value such as the default -1 leaves whatever scaling the
            // earlier switch set.
            switch (ops.transform) {
                case TRANSFORM_CIRCLE:
                    transform(new YDLGlideCircleTransform());
                    break;
                case TRANSFORM_ROUND:
                    // transform() replaces the crop set by centerCrop() above, so CenterCrop is
                    // chained in front to crop before rounding. The single-corner cases below
                    // always center-crop, whatever scaleType is.
                    if (ops.scaleType == CENTER_CROP) {
                        transform(new MultiTransformation(new CenterCrop(), new YDLGlideRoundTransform(ops.radius)));
                    } else {
                        transform(new YDLGlideRoundTransform(ops.radius));
                    }
                    break;
                case TRANSFORM_ROUND_TOP_LEFT:
                    transform(new MultiTransformation(new CenterCrop(), new YDLGlideRoundTransform(ops.radius, YDLGlideRoundTransform.CornerType.TOP_LEFT)));
                    break;
                case TRANSFORM_ROUND_TOP_RIGHT:
                    transform(new MultiTransformation(new CenterCrop(), new YDLGlideRoundTransform(ops.radius, YDLGlideRoundTransform.CornerType.TOP_RIGHT)));
                    break;
                case TRANSFORM_ROUND_BOTTOM_LEFT:
                    transform(new MultiTransformation(new CenterCrop(), new YDLGlideRoundTransform(ops.radius, YDLGlideRoundTransform.CornerType.BOTTOM_LEFT)));
                    break;
                case TRANSFORM_ROUND_BOTTOM_RIGHT:
                    transform(new MultiTransformation(new CenterCrop(), new YDLGlideRoundTransform(ops.radius, YDLGlideRoundTransform.CornerType.BOTTOM_RIGHT)));
                    break;
                default:
                    break;
            }
        }

        // cache
        if (ops != null) {
            // On-disk caching keeps both source and transformed data for GIFs (ALL) but only the
            // decoded result for other images (RESOURCE), and NONE when disabled.
            diskCacheStrategy(ops.isCacheOnDisk ? (isGif ? DiskCacheStrategy.ALL : DiskCacheStrategy.RESOURCE) : DiskCacheStrategy.NONE);
            // The config stores "use memory cache", so it is negated for Glide's skip flag.
            skipMemoryCache(!ops.isCacheInMemory);
        }
    }


}

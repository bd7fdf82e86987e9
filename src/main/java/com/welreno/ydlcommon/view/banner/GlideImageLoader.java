/*
 * Builds Glide request options on each call and loads the picture into the given ImageView; Banner
 * calls createImageView for each page and then displayImage.
 */
package com.welreno.ydlcommon.view.banner;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a banner picture (URL, file or resource) with Glide, centre-cropped, with an optional
 * placeholder and corner radius (dp).
 */
public class GlideImageLoader {

    /**
     * 0 means no placeholder and no error image.
     */
    private final int placeholder;
    private final int radiusDp;

    public GlideImageLoader() {
        this(0, 0);
    }

    public GlideImageLoader(int placeholder) {
        this(placeholder, 0);
    }

    public GlideImageLoader(int placeholder, int radiusDp) {
        this.placeholder = placeholder;
        this.radiusDp = radiusDp;
    }

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    public void displayImage(Context context, Object path, ImageView imageView) {
        RequestOptions options = new RequestOptions();
        if (radiusDp > 0) {
            // dp to pixels, rounded to the nearest: 8dp at density 3 gives 24px.
            int px = (int) (radiusDp * context.getResources().getDisplayMetrics().density + 0.5f);
            // CenterCrop goes first so the corners are rounded on the cropped bitmap that fills
            // the view.
            options = options.transforms(new CenterCrop(), new RoundedCorners(px));
        } else {
            options = options.centerCrop();
        }
        if (placeholder != 0) {
            // The same drawable shows while loading and when loading fails.
            options = options.placeholder(placeholder).error(placeholder);
        }
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}

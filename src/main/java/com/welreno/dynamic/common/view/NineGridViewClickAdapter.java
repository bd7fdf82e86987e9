/*
 * Decides what a tap on grid cell index opens. If that picture has a link, it opens the H5 page
 * with its share data. Otherwise it opens BrowsePicturesActivity2 at the tapped index over every
 * picture in the list.
 */
package com.welreno.dynamic.common.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.welreno.dynamic.common.browsePictures.BrowsePicturesActivity2;
import com.welreno.ydlcommon.h5.H5Params;
import com.welreno.ydlcommon.h5.NewH5Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens a tapped grid picture: an ad's link in the H5 page, else the picture browser on all
 * big pictures.
 */
public class NineGridViewClickAdapter {
    private final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /**
     * Uses the context passed in, not the one given to the constructor.
     */
    public void onImageItemClick(Context context, NineGridView grid, int index, List<ImageInfo> infos) {
        ImageInfo info = infos.get(index);
        if (!TextUtils.isEmpty(info.imageLinkUrl)) {
            NewH5Activity.start(context, new H5Params(info.imageLinkUrl, null, info.mShareData));
            return;
        }
        ArrayList<String> big = new ArrayList<>();
        for (ImageInfo i : infos) {
            // A null big URL falls back to the thumbnail, so there is one entry per picture and
            // position still matches index.
            big.add(i.bigImageUrl != null ? i.bigImageUrl : i.thumbnailUrl);
        }
        Intent intent = new Intent(context, BrowsePicturesActivity2.class);
        intent.putExtra("position", index);
        intent.putExtra("browse_type", "browse");
        intent.putStringArrayListExtra("allTrendImages", big);
        // Needed when context is not an Activity, because starting an activity from elsewhere
        // requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

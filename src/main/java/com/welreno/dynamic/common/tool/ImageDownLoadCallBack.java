package com.welreno.dynamic.common.tool;

import android.graphics.Bitmap;

import java.io.File;

/**
 * Told how saving a picture went.
 */
public interface ImageDownLoadCallBack {
    void onDownLoadSuccess(File file);

    void onDownLoadSuccess(Bitmap bitmap);

    void onDownLoadFailed();
}

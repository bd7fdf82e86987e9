package com.welreno.ydlcommon.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;

/**
 * Storage folders and picture sizes.
 */
public class FileUtils {

    public static String getSDDirectory() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * The picture scaled down until its JPEG is at most maxSize kilobytes.
     */
    public static Bitmap getZoomImage(Bitmap bitmap, double maxSize) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        double size = out.toByteArray().length / 1024.0;
        if (size <= maxSize) {
            return bitmap;
        }
        double scale = Math.sqrt(size / maxSize);
        int width = Math.max(1, (int) (bitmap.getWidth() / scale));
        int height = Math.max(1, (int) (bitmap.getHeight() / scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}

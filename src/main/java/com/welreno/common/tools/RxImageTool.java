/*
 * Bitmap and unit helpers. dp2px converts with the system display density, and compressByQuality
 * re-encodes a bitmap as JPEG at falling quality to meet a size limit; save writes a bitmap to a
 * path, creating parent folders.
 */
package com.welreno.common.tools;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Sizes in dp and bitmap helpers.
 */
public class RxImageTool {

    public static int dip2px(float dpValue) {
        return dp2px(dpValue);
    }

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 rounds positive results to the nearest pixel: 10dp at density 2.75 is 27.5 +
        // 0.5 = 28px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Lowers the JPEG quality until the picture fits in maxSize kilobytes.
     */
    public static Bitmap compressByQuality(Bitmap src, long maxSize) {
        if (src == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // maxSize is in KB with floor division; quality steps 100, 90 down to 10 and stops there
        // even if the output is still too large.
        while (out.size() / 1024 > maxSize && quality > 10) {
            out.reset();
            quality -= 10;
            src.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] bytes = out.toByteArray();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        if (src == null || filePath == null) {
            return false;
        }
        File file = new File(filePath);
        // The mkdirs result is ignored; a folder that cannot be made shows up as the stream
        // exception and false.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (OutputStream os = new FileOutputStream(file)) {
            return src.compress(format, 100, os);
        } catch (Exception e) {
            return false;
        }
    }
}

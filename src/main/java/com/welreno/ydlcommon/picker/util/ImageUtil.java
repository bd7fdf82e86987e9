package com.welreno.ydlcommon.picker.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;

/**
 * Image files for the picker and the share sheet: saving a base64 picture to the gallery, scaling a
 * picked photo down to a copy named by its MD5, and making its thumbnail.
 */
public class ImageUtil {

    private static final int MAX_SIDE = 1280;
    private static final int THUMB_SIDE = 240;

    /** Decodes a base64 picture (a "data:...;base64," prefix is allowed) and saves it under Pictures. */
    public static File savePicture(Context context, String base64) {
        File file = null;
        try {
            String data = base64.contains(",") ? base64.substring(base64.indexOf(',') + 1) : base64;
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "welreno");
            dir.mkdirs();
            file = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                out.write(bytes);
            }
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            file = null;
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
        }
        return file;
    }

    /** A copy of the image no larger than 1280 px a side, named by the MD5 of its bytes; null on failure. */
    public static File getScaledImageFileWithMD5(File imageFile, String mimeType) {
        Bitmap bitmap = decodeScaled(imageFile, MAX_SIDE);
        if (bitmap == null) {
            return null;
        }
        try {
            File temp = File.createTempFile("scaled", ".tmp", imageFile.getParentFile());
            Bitmap.CompressFormat format = "image/png".equals(mimeType) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
            try (OutputStream out = new FileOutputStream(temp)) {
                bitmap.compress(format, 80, out);
            }
            File scaled = new File(imageFile.getParentFile(), md5(temp) + (format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg"));
            if (!temp.renameTo(scaled)) {
                temp.delete();
                return null;
            }
            return scaled;
        } catch (IOException e) {
            return null;
        }
    }

    /** Writes "thumb_" + name beside the image, no larger than 240 px a side. */
    public static File makeThumbnail(Context context, File imageFile) {
        Bitmap bitmap = decodeScaled(imageFile, THUMB_SIDE);
        if (bitmap == null) {
            return null;
        }
        File thumb = new File(imageFile.getParentFile(), "thumb_" + imageFile.getName());
        try (OutputStream out = new FileOutputStream(thumb)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            return thumb;
        } catch (IOException e) {
            return null;
        }
    }

    private static Bitmap decodeScaled(File file, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side <= maxSide) {
            return bitmap;
        }
        float scale = (float) maxSide / side;
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }

    private static String md5(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder();
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IOException(e);
        }
    }
}

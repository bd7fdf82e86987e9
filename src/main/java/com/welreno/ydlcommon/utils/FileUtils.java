/*
 * File and picture helpers for storage paths, image size, deleting folder trees and the media
 * store. The static functions need no instance. getStorageDirectory uses the context given to the
 * constructor, which the no-argument constructor leaves null. The media-store methods take their
 * own context and map between image files and content Uris in both directions: getImageContentUri
 * looks up or inserts a row by file path, and getPathByUri4kitkat reads the path column back.
 */
package com.welreno.ydlcommon.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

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
        // A null bitmap gives null.
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The size is measured as a JPEG at quality 100 and turned into kilobytes below.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        double size = out.toByteArray().length / 1024.0;
        if (size <= maxSize) {
            return bitmap;
        }
        // Pixel count grows with width times height, so each side shrinks by the square root of
        // the size ratio. For example, 400 KB with maxSize 100 gives scale 2, and 1000×800 becomes
        // 500×400. JPEG size does not follow pixel count exactly, so this is an estimate.
        double scale = Math.sqrt(size / maxSize);
        // Each side is kept at 1 pixel or more because createScaledBitmap rejects a zero size.
        int width = Math.max(1, (int) (bitmap.getWidth() / scale));
        int height = Math.max(1, (int) (bitmap.getHeight() / scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private Context context;

    public FileUtils() {
    }

    public FileUtils(Context context) {
        this.context = context;
    }

    /** The app's storage folder: external files when mounted, else internal files. */
    public String getStorageDirectory() {
        // getExternalFilesDir returns null when external storage is not available, and then
        // internal files are used.
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public void deleteAllFiles(File root) {
        File[] files = root.listFiles();
        // listFiles returns null when root is not a directory or cannot be read, and then nothing
        // is deleted.
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isDirectory()) {
                // The children go first because File.delete fails on a directory that is not
                // empty. Root itself is kept.
                deleteAllFiles(f);
            }
            f.delete();
        }
    }

    /** Makes the folder when it is missing. */
    public void isFilleExit(String dir) {
        File f = new File(dir);
        if (!f.exists()) {
            f.mkdirs();
        }
    }

    /** The media store Uri of an image file, inserting it when the store does not have it yet. */
    public Uri getImageContentUri(Context context, File imageFile) {
        String path = imageFile.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{path}, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                // A matching row's id is appended to the images table Uri to make its content Uri.
                long id = cursor.getLong(0);
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // When the file is neither in the store nor on disk, there is no Uri to give.
        if (!imageFile.exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        // Inserts a row holding only the file path. The Uri the resolver returns, possibly null,
        // is passed on.
        return context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    /** The file path of a file:// or media content:// Uri. */
    public String getPathByUri4kitkat(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        // Any other Uri is queried for its DATA column, and null is returned when there is no row.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** Writes the picture as JPEG to the path and returns the file. */
    public File SaveBitmap(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            // Closing in finally releases the file even when compress throws.
            out.close();
        }
        return file;
    }
}

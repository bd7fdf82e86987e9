/*
 * Stateless helpers for the app's storage folder, for creating, checking and emptying folders, and
 * for mapping image files to MediaStore content uris and back. getImageContentUri finds an image
 * by its absolute path in the DATA column and inserts a row when none matches, while
 * getPathFromUri reads that column for a content uri. Both swallow resolver errors and fall back
 * to a weaker result.
 */
package com.welreno.common.tools;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Files, folders and media-store uris.
 */
public class RxFileTool {

    /**
     * The app's external files folder, or its internal one when there is no external storage.
     */
    public static String getStorageDirectory(Context context) {
        // getExternalFilesDir(null) returns null when shared storage is unavailable, hence the
        // fallback to internal files.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Makes the folder when it does not exist yet; true when it exists afterwards.
     */
    public static boolean fileExists(String path) {
        File file = new File(path);
        // An existing path returns true at once; otherwise mkdirs creates it and any missing
        // parents as folders.
        return file.exists() || file.mkdirs();
    }

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean deleteFilesInDir(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return false;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    // Subfolders are emptied first because delete fails on a non-empty folder. The
                    // first failed delete returns false, with earlier entries already gone, and
                    // dir itself is kept.
                    deleteFilesInDir(file);
                }
                if (!file.delete()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The media-store uri of an image file, adding it to the store when it is not there yet.
     */
    public static Uri getImageContentUri(Context context, File imageFile) {
        String filePath = imageFile.getAbsolutePath();
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ",
                new String[]{filePath}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                long id = cursor.getLong(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                // A match yields the images collection uri with its row id appended, e.g. row id
                // 42 becomes the last path segment "42".
                return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id);
            }
        } catch (Exception ignored) {
        }
        if (!imageFile.exists()) {
            return null;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        try {
            return resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            return Uri.fromFile(imageFile);
        }
    }

    /**
     * The file path behind a file or content uri.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        // A non-file scheme with no readable DATA row falls back to the uri's own path, which may
        // not be a file path.
        return uri.getPath();
    }
}

package com.welreno.ydlcommon.http;

import android.content.Context;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/**
 * Keeps response texts on disk under the app's cache folder, keyed by the MD5 of their key.
 */
public class DiskLruCacheHelper {

    private static final String DIR_NAME = "diskCache";
    private static final long MAX_SIZE = 10 * 1024 * 1024;

    private final DiskLruCache cache;

    public DiskLruCacheHelper(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), DIR_NAME);
        cache = DiskLruCache.open(dir, 1, 1, MAX_SIZE);
    }

    public String getAsString(String key) {
        try {
            DiskLruCache.Value value = cache.get(hash(key));
            return value == null ? null : value.getString(0);
        } catch (IOException e) {
            return null;
        }
    }

    public void put(String key, String value) {
        DiskLruCache.Editor editor = null;
        try {
            editor = cache.edit(hash(key));
            if (editor == null) {
                return;
            }
            editor.set(0, value);
            editor.commit();
        } catch (IOException e) {
            if (editor != null) {
                editor.abortUnlessCommitted();
            }
        }
    }

    private static String hash(String key) {
        return EncryptUtils.encryptMD5ToString(key).toLowerCase();
    }
}

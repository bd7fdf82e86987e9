/*
 * A 32-entry in-memory LRU cache of notification bitmaps keyed by URL. A null URL reads as a miss.
 */
package com.netease.nim.uikit;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 通知栏头像缓存：只从内存缓存取，不读磁盘或网络
 */
public class ImageLoaderKit {
    private final LruCache<String, Bitmap> cache = new LruCache<>(32);

    public Bitmap getNotificationBitmapFromCache(String url) {
        return url == null ? null : cache.get(url);
    }

    public void putNotificationBitmap(String url, Bitmap bitmap) {
        cache.put(url, bitmap);
    }

    public void clear() {
        cache.evictAll();
    }
}

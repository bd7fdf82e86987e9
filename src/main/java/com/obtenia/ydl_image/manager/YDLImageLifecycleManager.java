/*
 * Wraps a Glide RequestManager chosen from an Activity, Context or support Fragment, forwarding
 * pause, resume and lifecycle calls to it and memory callbacks to the Glide singleton. Each
 * forwarding method does nothing when no RequestManager was found and drops any exception it
 * raises. Memory callbacks also record the latest pressure level in a static field shared by every
 * instance, which getBitmapSize reads to scale bitmap sizes down under low memory.
 */
package com.obtenia.ydl_image.manager;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class YDLImageLifecycleManager {

    /**
     * Null when the constructor's object is none of the types getRequestManager recognises; every
     * method below checks it before use.
     */
    private RequestManager requestManager;
    // Glide 4 trims memory on Glide itself, not on a RequestManager.
    private Glide glide;

    public YDLImageLifecycleManager(Object obj) {
        requestManager = getRequestManager(obj);
        // A Fragment is asked for its Context; any other non-Context object leaves glide null.
        Context context = obj instanceof Fragment ? ((Fragment) obj).getContext() : obj instanceof Context ? (Context) obj : null;
        glide = context != null ? Glide.get(context) : null;
    }

    /**
     * 根据Activity 作用域 获取RequestManager, 否则无法监听内存
     */
    public static RequestManager getRequestManager(@NonNull Object obj) {
        // Activity is tested before Context because every Activity is also a Context, so the
        // Activity overload of Glide.with is the one used for it.
        if (obj instanceof Activity) {
            return Glide.with((Activity) obj);
        } else if (obj instanceof Context) {
            return Glide.with((Context) obj);
        } else if (obj instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) obj);
        } else if (obj instanceof Fragment) {
            return Glide.with((Fragment) obj);
        }
        return null;
    }



    /**
     * trim 监听内存
     */
    public void onTrimMemory(int level) {
        // Only these three levels are remembered for bitmap scaling; other levels still trim below
        // but leave sLastMemoryState unchanged. For example, level 10 sets it to 10, after which
        // getBitmapSize scales by 0.8.
        if (TRIM_MEMORY_RUNNING_CRITICAL == level
                || TRIM_MEMORY_MODERATE == level
                || TRIM_MEMORY_RUNNING_LOW == level) {
            sLastMemoryState = level;
        }
        try {
            if (requestManager != null) {
                // At the UI-hidden level Glide's memory caches are cleared outright before the
                // level-based trim.
                if (level == TRIM_MEMORY_UI_HIDDEN) {
                    glide.onLowMemory();
                }
                glide.trimMemory(level);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 内存不足，这里设置2种作用，一是设置标记值： 内存小,二是释放内存操作
     */
    public void onLowMemory() {
        sLastMemoryState = TRIM_MEMORY_RUNNING_LOW;
        try {
            // 对于已经缓存在内存中的图片，则通知 Glide 下降内存
            if (requestManager != null) {
                glide.onLowMemory();
            }
        } catch (Exception e) {
        }
    }


    /**
     * 是否处于暂停状态
     */
    public boolean isPaused() {
        try {
            if (requestManager != null) {
                return requestManager.isPaused();
            }
        } catch (Exception e) {

        }
        return false;
    }

    /**
     * 暂停请求.正在执行的请求会执行，但是不会启动新的请求
     */
    public void pauseRequests() {
        try {
            if (requestManager != null) {
                requestManager.pauseRequests();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 暂停递归的请求
     */
    public void pauseRequestsRecursive() {
        try {
            if (requestManager != null) {
                requestManager.pauseRequestsRecursive();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 继续执行请求
     */
    public void resumeRequests() {
        try {
            if (requestManager != null) {
                requestManager.resumeRequests();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 继续递归执行请求
     */
    public void resumeRequestsRecursive() {
        try {
            if (requestManager != null) {
                requestManager.resumeRequestsRecursive();
            }
        } catch (Exception e) {

        }
    }


    /**
     * 开启
     */
    public void onStart() {
        try {
            if (requestManager != null) {
                requestManager.onStart();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 停止
     */
    public void onStop() {
        try {
            if (requestManager != null) {
                requestManager.onStop();
            }
        } catch (Exception e) {

        }
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        try {
            if (requestManager != null) {
                requestManager.onDestroy();
            }
        } catch (Exception e) {

        }
    }


    /**
     * These values match the ComponentCallbacks2 trim levels, so the level passed to onTrimMemory
     * can be compared directly.
     */
    private final static int  TRIM_MEMORY_RUNNING_CRITICAL = 15;
    private final static int  TRIM_MEMORY_MODERATE = 60;
    private final static int  TRIM_MEMORY_UI_HIDDEN = 20;
    private final static int  TRIM_MEMORY_RUNNING_LOW = 10;


    private final static int TRIM_MEMORY_INITIAL = -1;
    /**
     * Static, so a memory event seen by any instance changes the scale factor for all callers of
     * getBitmapSize; it starts at -1 and only onTrimMemory or onLowMemory move it.
     */
    private static int sLastMemoryState = TRIM_MEMORY_INITIAL;


    /**
     * 获取不同内存情况的压缩系数
     */
    private static float getBitmapMultiple() {
        float multiple;
        // Only the running-low state gives 0.8; the initial, critical and moderate states all give
        // 1.0.
        switch (sLastMemoryState) {
            case TRIM_MEMORY_RUNNING_LOW:
                multiple = 0.8f;
                break;
            default:
                multiple = 1.0f;
                break;
        }
        return multiple;
    }

    /**
     * 获取Bitmap 的大小走这里设置
     */
    public static int getBitmapSize(int oldSize) {
        // The product is truncated toward zero; for example, 500 becomes 400 in the low state, and
        // 333 becomes 266 (from 266.4).
        return (int) (oldSize * getBitmapMultiple());
    }
}

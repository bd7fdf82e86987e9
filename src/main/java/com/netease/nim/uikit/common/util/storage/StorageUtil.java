package com.netease.nim.uikit.common.util.storage;

import com.welreno.ydlcommon.app.YdlCommonApp;

import java.io.File;

/**
 * Paths in the app's storage folders.
 */
public class StorageUtil {

    /** A path for a new file of the given name in the folder of the type; the folder is made. */
    public static String getWritePath(String fileName, StorageType type) {
        File root = YdlCommonApp.INSTANCE.getApp().getExternalCacheDir();
        if (root == null) {
            root = YdlCommonApp.INSTANCE.getApp().getCacheDir();
        }
        File dir = new File(root, type.getStoragePath());
        dir.mkdirs();
        return new File(dir, fileName).getAbsolutePath();
    }
}

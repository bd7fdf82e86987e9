package com.welreno.ydlcommon.utils;

import android.os.Environment;

import java.io.File;

/**
 * The app's folders on external storage.
 */
public class FileUtil2 {

    public static boolean ExistSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * The folder of that name under the app's folder on external storage, made when missing.
     */
    public static String getLocalStorePath(String dirName) {
        File dir = new File(Environment.getExternalStorageDirectory(), "welreno/" + dirName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}

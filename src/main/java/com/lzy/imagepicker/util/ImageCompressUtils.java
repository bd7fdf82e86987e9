package com.lzy.imagepicker.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ImageCompressUtils {

    /**
     * 压缩图片
     * @param context
     * @param photoPath
     * @param listener
     */
    public static void compress(Context context, String photoPath, OnCompressListener listener) {
        // Images under the ignoreBy threshold of 100 are not compressed. Output goes to the
        // welreno folder on external storage.
        Luban.with(context).load(photoPath).ignoreBy(100).setTargetDir(getPath()).filter(new CompressionPredicate() {
            @Override
            public boolean apply(String path) {
                // Empty paths and GIFs in any case, such as "A.GIF", are not compressed.
                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
            }
        }).setCompressListener(listener).launch();
    }
    private static String getPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/welreno/";
    }

    /**
     * 删除图片
     */
    public static boolean delete(String sourceImagePath) {
        File tmpFile;
        boolean deleteIgnoreException = false;
        // A null or empty path, or a file that does not exist, returns false and changes nothing
        // on disk.
        if (!TextUtils.isEmpty(sourceImagePath)) {
            File source = new File(sourceImagePath);
            if (source.exists()){
                // rename to a temp name
                tmpFile = renameOnDelete(source);
                // rename maybe failed
                // use the origin file and just execute deleting
                if (null == tmpFile) tmpFile = source;
                // The result depends only on this delete, whether or not the rename worked.
                deleteIgnoreException = tmpFile.delete();
            }
        }
        return deleteIgnoreException;
    }
    /**
     * rename to a temp name before deleting
     */
    private static File renameOnDelete(File originFile) {
        String originPath = originFile.getParent();
        File to;
        String tmpFileName;
        // The temp name is the current time in milliseconds plus "_tmp", in the same directory as
        // the original.
        tmpFileName = "" + System.currentTimeMillis(); // current time
        tmpFileName += "_tmp"; // add suffix tag
        to = new File(originPath + "/" + tmpFileName);
        if (originFile.renameTo(to))
            return to;
        // rename may fail
        return null;
    }
}

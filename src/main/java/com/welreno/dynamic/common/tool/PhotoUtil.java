/*
 * Creates picture files through ImageCompress, turning its checked IOException into a
 * RuntimeException, and copies a file's bytes with FileChannels.
 */
package com.welreno.dynamic.common.tool;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

/**
 * File helpers for compressed pictures.
 */
public class PhotoUtil {
    public static File createImageFile() {
        try {
            return ImageCompress.createImageFile();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void copyFileUsingFileChannels(File source, File dest) {
        try (FileChannel in = new FileInputStream(source).getChannel();
             FileChannel out = new FileOutputStream(dest).getChannel()) {
            out.transferFrom(in, 0, in.size());
        } catch (IOException e) {
            // Copy errors are only printed, so callers cannot tell a failed copy from a finished
            // one.
            e.printStackTrace();
        }
    }
}

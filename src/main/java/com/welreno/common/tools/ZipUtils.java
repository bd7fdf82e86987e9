/*
 * Writes files and folders into one zip on the caller's stream; compress walks folders depth
 * first, naming each entry by its path under the top-level item.
 */
package com.welreno.common.tools;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs files and folders into one zip.
 */
public class ZipUtils {

    public static void toZip(List<File> srcFiles, OutputStream out) throws IOException {
        // Closing the ZipOutputStream also closes out. Top-level names are bare file names, so two
        // sources with the same name make putNextEntry throw a duplicate-entry ZipException.
        try (ZipOutputStream zos = new ZipOutputStream(out)) {
            for (File file : srcFiles) {
                compress(file, zos, file.getName());
            }
        }
    }

    private static void compress(File source, ZipOutputStream zos, String name) throws IOException {
        if (source.isDirectory()) {
            File[] children = source.listFiles();
            if (children == null || children.length == 0) {
                // Only empty folders get their own "name/" entry; e.g. folder a holding b.txt
                // yields just "a/b.txt".
                zos.putNextEntry(new ZipEntry(name + "/"));
                zos.closeEntry();
                return;
            }
            for (File child : children) {
                compress(child, zos, name + "/" + child.getName());
            }
            return;
        }
        zos.putNextEntry(new ZipEntry(name));
        byte[] buf = new byte[8192];
        try (InputStream in = new FileInputStream(source)) {
            int len;
            while ((len = in.read(buf)) != -1) {
                zos.write(buf, 0, len);
            }
        }
        zos.closeEntry();
    }
}

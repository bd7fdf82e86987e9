/*
 * Brings image files under a size budget in several ways. scal downsamples on decode and writes a
 * new JPEG at quality 50, scaln lowers JPEG quality in steps of 10 and then overwrites the source,
 * and scaln2 re-encodes through cQuality and saves over the input path with SaveBitmap. All
 * members are static and share no state apart from the patch hook. Units differ: scal and scaln
 * read maxLength as kilobytes, cQuality and so scaln2 as megabytes.
 */
package com.welreno.dynamic.common.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.welreno.common.tools.RxFileTool;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageCompress {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The timestamp puts the creation second in the name, and createTempFile inserts a random part
     * before ".jpg", so two calls in the same second still get distinct, newly created empty
     * files; it throws IOException when the Pictures directory is missing.
     */
    public static File createImageFile() throws IOException {
        // Create an image file name
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], (Object) null, changeQuickRedirect, true, 6395, new Class[0], File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        return image;
    }

    /**
     * 超过最大尺寸时按比例缩放并压缩到新文件，否则返回原文件
     *
     * @param outFilePath
     * @param maxLength   图片最大尺寸kb
     * @return
     */
    public static File scal(String outFilePath, int maxLength) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{outFilePath, new Integer(maxLength)}, (Object) null, changeQuickRedirect, true, 6396, new Class[]{String.class, Integer.TYPE}, File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        File file = new File(outFilePath);
        // A missing input yields null rather than an exception, so callers must check.
        if (!file.exists()) {
            return null;
        }
        long fileSize = file.length();

        // The product is computed in int before widening, so maxLength 200 gives 204800 bytes, but
        // values above 2097151 overflow.
        long fileMaxSize = maxLength * 1024;
        // Files exactly at the limit are recompressed too.
        if (fileSize >= fileMaxSize) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // A bounds-only decode fills outWidth and outHeight without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(outFilePath, options);
            int height = options.outHeight;
            int width = options.outWidth;
            //计算出缩放比例
            double fb = (float) fileSize / fileMaxSize;
            double fz = Math.sqrt(fb);//开平方
            options.outHeight = (int) (height / fz);
            options.outWidth = (int) (width / fz);
            // Rounds to the nearest integer, and the decoder rounds non-powers of two down: fz 2.9
            // gives 3, decoded as 2, while any fb below 2.25 gives 1 and no downsampling, leaving
            // only the quality-50 encode to shrink the file.
            options.inSampleSize = (int) (fz + 0.5);
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(outFilePath, options);

            // The result goes to a new file, and the source file is left untouched.
            File file1 = new File(PhotoUtil.createImageFile().getPath());
            try {
                FileOutputStream out = new FileOutputStream(file1);
                // Quality is fixed at 50; the resulting size is not compared with maxLength again.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Log.d("", "sss ok " + file1.length());

            // A freshly decoded bitmap is normally not yet recycled, so it is freed here;
            // otherwise the written file is copied to another new file and the copy is returned.
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            } else {
                File tempFile = file1;
                file1 = new File(PhotoUtil.createImageFile().getPath());
                PhotoUtil.copyFileUsingFileChannels(tempFile, file1);
            }
            return file1;
        } else {
            return file;
        }
    }

    /**
     * 压缩后覆盖原文件
     *
     * @param outFilePath
     * @param maxLength
     * @return
     */
    public static File scaln(String outFilePath, int maxLength) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{outFilePath, new Integer(maxLength)}, (Object) null, changeQuickRedirect, true, 6397, new Class[]{String.class, Integer.TYPE}, File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        int options = 100;
        File file = new File(outFilePath);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        Bitmap imagebm = BitmapFactory.decodeFile(outFilePath);
        imagebm.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Integer division means 100.9 KB counts as 100 and passes. The first pass re-encodes at
        // 100, then 90, 80 and so on down to 10, after which options reaches 0 and the loop stops.
        while (baos.toByteArray().length / 1024 > maxLength) { //循环判断如果压缩后图片是否大于maxLength,大于继续压缩
            baos.reset(); //重置baos即清空baos
            imagebm.compress(Bitmap.CompressFormat.JPEG, options, baos); //这里压缩options%，把压缩后的数据存放到baos中
            options -= 10;
            if (options <= 0)
                break;
        }
        // Decoding the compressed bytes yields a bitmap carrying the artifacts of the last quality
        // tried.
        imagebm = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);

        File file1 = file;
        try {
            // The source path is overwritten with a second encode at quality 50, so the final file
            // is compressed twice.
            FileOutputStream out = new FileOutputStream(file1);
            imagebm.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The bitmap is freed if still live; otherwise the overwritten file is copied to a new
        // file, which is returned instead.
        if (!imagebm.isRecycled()) {
            imagebm.recycle();
        } else {
            file1 = new File(PhotoUtil.createImageFile().getPath());
            PhotoUtil.copyFileUsingFileChannels(file, file1);
        }
        return file1;
    }

    /**
     * 质量压缩的方法，此方法用到此处不适宜 压缩耗时比较大
     *
     * @param filePath
     * @param maxLength
     * @return
     */
    public static File scaln2(String filePath, int maxLength) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{filePath, new Integer(maxLength)}, (Object) null, changeQuickRedirect, true, 6398, new Class[]{String.class, Integer.TYPE}, File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        Bitmap bm = BitmapFactory.decodeFile(filePath);
        // Here maxLength is passed on as megabytes.
        bm = cQuality(bm, maxLength);
        File file1 = null;
        try {
            // The result overwrites filePath, and null is returned when saving throws.
            file1 = SaveBitmap(bm, filePath);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file1;
    }

    public static File SaveBitmap(Bitmap bitmap, String path) throws IOException {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap, path}, (Object) null, changeQuickRedirect, true, 6399, new Class[]{Bitmap.class, String.class}, File.class);
        if (proxy.isSupported) {
            return (File) proxy.result;
        }
        RxFileTool.fileExists(path);
        File f = new File(path);
        try {
            // createNewFile does nothing for an existing file; the stream opened next truncates it
            // anyway.
            f.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }

        // Writes JPEG when path ends in .jpg or .jpeg, otherwise PNG; PNG is lossless, so the
        // quality argument has no effect there.
        String lowerPath = path.toLowerCase();
        Bitmap.CompressFormat format = (lowerPath.endsWith(".jpg") || lowerPath.endsWith(".jpeg"))
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        bitmap.compress(format, 100, fOut);
        fOut.flush();
        fOut.close();
        // A new File for the same path is returned, not f itself.
        return new File(path);
    }

    public static Bitmap cQuality(Bitmap bitmap, int maxLength) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bitmap, new Integer(maxLength)}, (Object) null, changeQuickRedirect, true, 6400, new Class[]{Bitmap.class, Integer.TYPE}, Bitmap.class);
        if (proxy.isSupported) {
            return (Bitmap) proxy.result;
        }
        // The input is kept and is replaced only when decoding the compressed bytes succeeds.
        Bitmap bit = bitmap;
        int beginRate = 100;
        //将bitmap 放至数组中，意在bitmap的大小（与实际读取的原文件要大）
        //比较耗时间
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        bit.compress(Bitmap.CompressFormat.JPEG, 100, bOut);
        // Integer division in megabytes: a 1.9 MB encode against maxLength 1 counts as 1 and ends
        // the loop.
        while (bOut.size() / 1024 / 1024 > maxLength) {
            // Quality drops by 10 before each re-encode, so passes try 90, 80 and so on.
            beginRate = beginRate - 10;
            bOut.reset();
            //不满足格式大小继续压缩
            bit.compress(Bitmap.CompressFormat.JPEG, beginRate, bOut);
        }
        ByteArrayInputStream bInt = new ByteArrayInputStream(bOut.toByteArray());
        // The input bitmap is not recycled here, so the caller still owns it alongside the new
        // one.
        Bitmap newBitmap = BitmapFactory.decodeStream(bInt);
        if (newBitmap != null) bit = newBitmap;

        return bit;
    }
}

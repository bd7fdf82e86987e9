/*
 * Downloads an image from a URL and saves it locally, then reports the result to a callback. run()
 * decodes the image at full size through Glide and hands the bitmap to saveImageToGallery.
 * saveImageToGallery writes it as a JPEG into a "trend" folder under the app storage directory,
 * records that file in currentFile and asks the media scanner to index it. run's finally block
 * then checks the bitmap and currentFile to choose between onDownLoadSuccess and onDownLoadFailed.
 */
package com.welreno.dynamic.common.tool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.request.target.Target;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.obtenia.ydl_image.module.GlideApp;
import com.welreno.common.tools.RxFileTool;
import com.welreno.ydlcommon.tool.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Implemented as a Runnable so it can be handed to a thread or executor; the blocking get() in run
 * waits for the whole download, so it belongs off the main thread.
 */
public class DownLoadImageService implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context context;
    private String url;
    /**
     * Assigned by saveImageToGallery before any bytes are written and read back by run, so it
     * stays null until a save has begun.
     */
    private File currentFile;
    private ImageDownLoadCallBack callBack;

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context = context;
    }

    /**
     * 后台线程下载图片
     */
    @Override
    public void run() {
        // When an installed patch handles this call, the proxy reports isSupported and the body
        // below is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 6389, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Bitmap bitmap = null;
        try {
            // SIZE_ORIGINAL on both sides asks for the image's own pixel size rather than a
            // view-fitted size, and get() blocks until the bitmap is ready or throws if loading
            // fails.
            bitmap = GlideApp.with(context)
                    .asBitmap()
                    .load(url)
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)//按原图尺寸加载
                    .get();
            //保存图片到本地目录并发出广播,通知页面图片资源已经改变
            if (bitmap != null) {
                saveImageToGallery(context, bitmap);
            }
        } catch (Exception e) {
            // Failures from both the download and the save are only logged here; the finally block
            // turns them into onDownLoadFailed.
            e.printStackTrace();
        } finally {
            // Success needs a decoded bitmap and a file that exists on disk after the save, so a
            // bitmap whose output file could not be created still ends in onDownLoadFailed.
            if (bitmap != null && currentFile.exists()) {
                //回调
                callBack.onDownLoadSuccess(bitmap);
            } else {
                callBack.onDownLoadFailed();
            }
        }
    }

    /**
     * 图片保存到相册
     *
     * @param context
     * @param bmp     图片bitmap
     */
    public void saveImageToGallery(Context context, Bitmap bmp) {
        if (PatchProxy.proxy(new Object[]{context, bmp}, this, changeQuickRedirect, false, 6390, new Class[]{Context.class, Bitmap.class}, Void.TYPE).isSupported)
            return;
        // Every image saved by this class lands in this one subfolder.
        String StoreFileName = "trend";
        // 首先保存图片
        File file = new File(RxFileTool.getStorageDirectory(context), StoreFileName);
        if (!file.exists()) {
            file.mkdirs();
        }
        // The name is derived from the url by StringUtils.UrlToString, and currentFile is set
        // here, before opening the stream, so run's later exists() check shows whether the stream
        // created it.
        String fileName = StringUtils.UrlToString(url);
        currentFile = new File(file, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(currentFile);
            // 格式为 JPEG
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing happens in finally so the file handle is released even when compress or
            // flush throws.
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // 最后通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.fromFile(new File(currentFile.getPath()))));
    }
}

/*
 * Downloads an APK through the system DownloadManager. Callers set the URL, title and version on
 * an instance, usually the shared one from getInstances, then call start, which enqueues the
 * request and returns the download id. That id is what query and cancel take. The settings stay on
 * the instance between calls, so a later start reuses any value that was not set again.
 */
package com.welreno.ydlcommon.utils

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import java.io.File

class SystemDownloadFileUtil(var context: Context) {

    /**
     * Source address; start enqueues nothing while this is null.
     */
    var fileUrl: String? = null
    var mTitle: String? = null
    var desc: String? = null
    /**
     * Only used in the saved file name, "ydl-user-<version>.apk"; a null value is written into it
     * as the text "null".
     */
    var mVersion: String? = null

    /**
     * Returns the same instance so it can be chained with setVersion.
     */
    fun setUrl(fileUrl: String?): SystemDownloadFileUtil {
        this.fileUrl = fileUrl
        return this
    }

    fun setTitle(mTitle: String?) {
        this.mTitle = mTitle
    }

    fun setVersion(version: String?): SystemDownloadFileUtil {
        this.mVersion = version
        return this
    }

    /**
     * Returns the DownloadManager id of the queued download, or 0 when no URL is set.
     */
    fun start(): Long {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 8686, arrayOf<Class<*>>(), java.lang.Long.TYPE)
        if (proxyResult.isSupported) {
            return proxyResult.result as Long
        }
        var result = 0L
        if (this.fileUrl != null) {
            val request = DownloadManager.Request(Uri.parse(fileUrl))
            // The system notification is shown while the download runs and stays after it
            // completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
            request.setTitle(mTitle)
            request.setDescription(desc)

            // The file goes into the directory returned by
            // FileUtil2.getLocalStorePath("download"), so two downloads with the same version
            // target the same path.
            val saveFile = File(FileUtil2.getLocalStorePath("download"), "ydl-user-$mVersion.apk")
            request.setDestinationUri(Uri.fromFile(saveFile))

            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            result = downloadManager.enqueue(request)
        }
        return result
    }

    fun query(downloadId: Long?) {
        if (PatchProxy.proxy(arrayOf<Any?>(downloadId), this, changeQuickRedirect, false, 8687, arrayOf<Class<*>>(Long::class.javaObjectType), Void.TYPE).isSupported) {
            return
        }
        // A null id returns without contacting DownloadManager.
        if (downloadId == null) return
        val downId: Long = downloadId!!
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val query = DownloadManager.Query()
        query.setFilterById(downId)
        val cursor = downloadManager.query(query)
        // The cursor is closed on both branches, whether or not a row was found for the id.
        if (cursor.moveToFirst()) {
            val address = cursor.getLong(cursor.getColumnIndex("_id"))
            val columnReason = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
            //下载的文件到本地的目录
            val address1 = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
            //已经下载的字节数
            val address2 = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
            //总需下载的字节数
            val address3 = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
            cursor.close()
        } else {
            cursor.close()
        }
    }

    fun cancel(downLoadId: Long?) {
        if (PatchProxy.proxy(arrayOf<Any?>(downLoadId), this, changeQuickRedirect, false, 8688, arrayOf<Class<*>>(Long::class.javaObjectType), Void.TYPE).isSupported) {
            return
        }
        if (downLoadId == null) return
        val downId = downLoadId!!
        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // DownloadManager.remove cancels the download if it is still running and removes it from
        // the manager's list.
        downloadManager.remove(downId)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private var systemDownloadFileUtil: SystemDownloadFileUtil? = null

        /**
         * Synchronized so that concurrent first calls create only one instance; the context from
         * the first call is kept, and contexts passed later are ignored.
         */
        @Synchronized
        fun getInstances(context: Context): SystemDownloadFileUtil {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(context), this, changeQuickRedirect, false, 8690, arrayOf<Class<*>>(Context::class.java), SystemDownloadFileUtil::class.java)
            if (proxyResult.isSupported) {
                return proxyResult.result as SystemDownloadFileUtil
            }
            if (systemDownloadFileUtil == null) {
                systemDownloadFileUtil = SystemDownloadFileUtil(context)
            }
            return systemDownloadFileUtil!!
        }
    }
}

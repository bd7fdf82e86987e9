/*
 * Downloads an update APK from the VersionData install link into local storage on a background
 * thread, then opens the system installer for it. start stores the activity, listener and version,
 * then checks install permission. From Android O the app must be allowed to install unknown
 * packages, so the check requests that permission or sends the user to settings before any
 * download. The thread copies the file in 1 KB chunks and reports percentages to the listener. A
 * missing SD card, a bad URL or an IO error goes to downloadFailed.
 */
package com.welreno.ydlcommon.utils

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.support.v4.content.FileProvider

import com.tbruyelle.rxpermissions2.RxPermissions
import com.welreno.common.tools.ToastUtil
import com.welreno.ydlcommon.data.VersionData

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL

/**
 *
 * description：下载apk并安装
 */
class ApkInstallTool {
    private var activity: Activity? = null
    private var listener: UpdateProgressListener? = null
    private var updateData: VersionData? = null
    /**
     * Loop flag for the download thread; cancleDown clears it, so the loop exits after the chunk
     * in progress.
     */
    private var isDownload = true

    /**
     * 进度回调接口
     */
    interface UpdateProgressListener {
        fun startLoad()
        fun progress(progress: Int)
        fun loadFail()
    }

    /**
     * 开始更新
     */
    fun start(activity: Activity?, version: VersionData?, listener: UpdateProgressListener?) {
        this.activity = activity
        this.listener = listener
        this.updateData = version
        // A null activity makes this call do nothing, so no download starts.
        checkIsAndroidO(activity)
    }

    /**
     * 检测安装权限是否允许
     */
    fun checkIsAndroidO(context: Activity?) {
        context?.let { activity ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val b = activity.packageManager.canRequestPackageInstalls()
                if (b) {
                    startDownload()
                } else {
                    // 在主线程请求安装未知来源应用的权限
                    context.runOnUiThread {
                        RxPermissions(context)
                                .requestEach(Manifest.permission.REQUEST_INSTALL_PACKAGES)
                                .subscribe { permission ->
                                    if (permission.granted) {
                                        startDownload()
                                    } else if (permission.shouldShowRequestPermissionRationale) {
                                        // When a rationale should be shown, the whole check runs
                                        // again, which requests the permission a second time.
                                        checkIsAndroidO(context)
                                    } else {
                                        ToastUtil.toastLong(context, "在线更新，请允许开启系统未知来源安装")
                                        // After a permanent denial the user is sent to the system
                                        // screen for unknown sources, and no download is started
                                        // here.
                                        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES)
                                        context.startActivity(intent)
                                    }
                                }
                    }
                }
            } else {
                // Below Android O there is no runtime check for installing unknown apps, so the
                // download begins at once.
                startDownload()
            }
        }
    }

    /**
     * 开始下载
     */
    fun startDownload() {
        // The listener's progress and loadFail methods are called on this background thread, not
        // the UI thread.
        DownloadApkThread().start()
        listener?.startLoad()
    }

    /**
     * 专门用于下载apk的线程
     */
    private inner class DownloadApkThread : Thread() {
        override fun run() {
            try {
                if (FileUtil2.ExistSDCard()) {
                    val downloadPath = FileUtil2.getLocalStorePath("download")
                    val url = URL(updateData?.installLink)
                    val conn = url.openConnection() as HttpURLConnection
                    conn.connect()
                    val length = conn.contentLength
                    val input = conn.inputStream
                    val file = File(downloadPath)
                    if (!file.exists()) {
                        file.mkdir()
                    }
                    // The name carries the version, e.g. ver 3.2 gives ydl-user-3.2.apk.
                    val apkFile = File(downloadPath, "ydl-user-" + updateData?.ver + ".apk")
                    val fos = FileOutputStream(apkFile)
                    var count = 0
                    val buf = ByteArray(1024)
                    do {
                        // read returns -1 at end of stream; that case is handled below, after
                        // progress is reported.
                        val numread = input.read(buf)
                        count += numread
                        // Percentage of the total content length, e.g. 512 of 2048 bytes gives 25.
                        val progress = (count.toFloat() / length.toFloat() * 100).toInt()
                        listener?.progress(progress)
                        // At end of stream the installer opens only while a listener is still
                        // attached, since cancleDown clears it.
                        if (numread <= 0) {
                            if (listener != null) {
                                installApk(apkFile.absolutePath)
                                listener?.progress(100)
                            }
                            break
                        }
                        fos.write(buf, 0, numread)
                    } while (isDownload)
                    fos.close()
                    input.close()
                } else {
                    downloadFailed()
                }
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                downloadFailed()
            } catch (e: IOException) {
                e.printStackTrace()
                downloadFailed()
            }
        }
    }

    /**
     * 下载失败提示（已取消的下载不提示）
     */
    private fun downloadFailed() {
        // A cleared listener means the download was cancelled, so no toast or callback is given.
        if (listener != null) {
            activity?.runOnUiThread { ToastUtil.toastLong(activity, "下载失败，请稍后重试") }
            listener?.loadFail()
        }
    }

    /**
     * 安装apk
     */
    private fun installApk(filePath: String) {
        setPermission(filePath)
        val file = File(filePath)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        if (Build.VERSION.SDK_INT >= 24) {
            val apkUri = FileProvider.getUriForFile(activity!!, "com.jalvitra.welreno.fileprovider", file)
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
        }
        activity?.startActivity(intent)
    }

    /**
     * 通过chmod命令给文件赋予可执行权限
     */
    private fun setPermission(filePath: String) {
        // exec starts chmod as a separate process and does not wait for it; a launch failure is
        // only logged.
        val command = "chmod 777 $filePath"
        val runtime = Runtime.getRuntime()
        try {
            runtime.exec(command)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

    /**
     * 取消更新
     */
    fun cancleDown() {
        // Stops the loop and detaches the listener, which also stops the install and any failure
        // report.
        isDownload = false
        listener = null
    }
}

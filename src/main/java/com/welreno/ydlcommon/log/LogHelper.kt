/*
 * Keeps a single shared logger that appends labelled entries to one file per user per day in a
 * folder under the external cache, deletes files more than a week old, and zips and uploads the
 * logs. Writes and deletions are started on the RxJava io scheduler and nothing waits for them to
 * finish. The upload builds a zip holding the app log folder plus any of two SDK log paths that
 * exist, sends it with the HTTP client, and handles the result on the main thread. File names,
 * made from the uid and a compact date, are what the expiry step reads back to decide what to
 * delete.
 */
package com.welreno.ydlcommon.log

import android.content.Context

import com.tencent.mm.opensdk.utils.Log
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.RxAppTool
import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.RxNetTool
import com.welreno.common.tools.ToastUtil
import com.welreno.common.tools.ZipUtils
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.http.LogParam
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.router.YdlCommonRouterManager
import com.welreno.ydlcommon.utils.FileUtils

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar

/**
 * 日志管理类
 */
class LogHelper private constructor() {
    companion object {
        @JvmStatic
        fun getInstance(): LogHelper = Holder.INSTANCE
    }

    /**
     * Gives an eight-digit year-month-day string, so parsing it as an integer keeps date order: a
     * later day always gives a larger number. Both file naming and expiry depend on this.
     */
    private val dateFormat = SimpleDateFormat("yyyyMMdd")
    private val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * The nested object is initialized on first access to INSTANCE, so the single LogHelper is
     * created lazily when getInstance is first called.
     */
    private object Holder {
        val INSTANCE = LogHelper()
    }

    /**
     * 删除过期的日志
     */
    fun deleteExpireLogSync() {
        // Fire-and-forget: the subscription has no observers and the emitter never signals, so any
        // exception from deleteExpireLog is swallowed here.
        Observable.create(ObservableOnSubscribe { it: ObservableEmitter<Any?> ->
            try {
                deleteExpireLog()
            } catch (e: Exception) {
            }
        }).subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * 删除过期日志，默认为一周前
     */
    fun deleteExpireLog() {
        val files = getLogFolder().listFiles()
        val calendar = Calendar.getInstance()
        // 3 = Calendar.WEEK_OF_YEAR
        calendar.add(3, -1)

        // The cutoff is the date one week back, as a yyyyMMdd integer. A file is removed only when
        // its date integer is strictly smaller than this.
        val date = Integer.parseInt(dateFormat.format(calendar.time))
        if (files != null && files.size != 0) {
            // Each name must contain a dash followed by digits, as made by getLogFile. Any other
            // name makes parseInt or the index throw, which ends the loop early.
            for (file in files) {
                // 文件名格式为 uid-日期
                val logDate = Integer.parseInt(file.name.split("-")[1])
                if (logDate < date) {
                    file.delete()
                }
            }
        }
    }

    /**
     * 在IO线程写入日志
     * @param content 日志内容
     */
    fun writeLogSync(content: String) {
        // 调用者的栈帧
        val element = Throwable().stackTrace[1]
        // The caller's frame is read here on the calling thread. Inside the io lambda, the stack
        // would belong to the scheduler instead.
        val className = element.className
        val methodName = element.methodName
        val line = element.lineNumber

        Observable.create(ObservableOnSubscribe { it: ObservableEmitter<Any?> ->
            try {
                writeLog(content, className, methodName, line)
            } catch (e: Exception) {
            }
        }).subscribeOn(Schedulers.io()).subscribe()
    }

    /**
     * 写入文件
     * @param content    内容
     * @param className  类名
     * @param methodName 方法名称
     * @param line       行号
     */
    private fun writeLog(content: String, className: String, methodName: String, line: Int) {
        try {
            // Opened in append mode on today's file, so entries from the same day build up. Each
            // entry has nine labelled lines plus a dashed separator.
            val fileWriter = FileWriter(getLogFile(), true)
            val bw = BufferedWriter(fileWriter)
            bw.write("Time:" + format.format(Calendar.getInstance().time))
            bw.newLine()
            bw.write("UserInfo:uid = " + YdlCommonRouterManager.getYdlCommonRoute().getUid())
            bw.newLine()
            bw.write("Network:" + RxNetTool.getNetWorkTypeName(YdlCommonApp.app))
            bw.newLine()
            bw.write("DevicesInfo:" + RxDeviceTool.getBuildBrandModel() + "," + RxDeviceTool.getSDKVersionName())
            bw.newLine()
            bw.write("VersionInfo:" + RxAppTool.getAppVersionName(YdlCommonApp.app))
            bw.newLine()
            bw.write("ClassName:$className")
            bw.newLine()
            bw.write("MethodName:$methodName")
            bw.newLine()
            bw.write("Line:$line")
            bw.newLine()
            bw.write("LogInfo:$content")
            bw.newLine()
            bw.write("--------")
            bw.newLine()
            bw.flush()
            bw.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * 立即上传日志，包含App日志、网易云信日志和声网日志
     * @param showToast 是否显示Toast
     */
    fun uploadLog(showToast: Boolean) {
        // Zipping runs on the io thread and its file feeds the upload request through flatMap.
        // Both the success and the error handler run on the main thread and only show a toast when
        // showToast is true.
        Observable.create(ObservableOnSubscribe { it: ObservableEmitter<File> ->
            val zip = zip()
            it.onNext(zip)
            it.onComplete()
        }).subscribeOn(Schedulers.io()).flatMap {
            YdlDataManager.http.uploadLog(LogParam(it))
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer { response ->
            if (showToast) {
                ToastUtil.toastShort(response.msg)
            }
            Log.d("TAG", "")
        }, object : ThrowableConsumer() {
            override fun accept(msg: String) {
                if (showToast) {
                    ToastUtil.toastShort(msg)
                }
                Log.d("TAG", msg)
            }
        })
    }

    /**
     * 压缩文件
     */
    @Throws(IOException::class)
    private fun zip(): File {
        val files = ArrayList<File>()
        // The archive is placed in the parent of the log folder, so it is never inside the folder
        // being zipped.
        val zipFile = File(getLogFolder().parentFile, "NewYdlApp.zip")
        val fileDir = File(getLogFolder().absolutePath)
        val yunxinLog = getYunXinLog(YdlCommonApp.app)
        val agoraLog = getAgoraLog(YdlCommonApp.app)
        // Any earlier archive is replaced by a fresh, empty file before the sources are written
        // into it.
        if (zipFile.exists()) {
            zipFile.delete()
        }

        zipFile.createNewFile()
        // Only sources that exist are added. The app log folder is passed as a whole directory,
        // and each SDK path is passed as found.
        if (fileDir.exists()) {
            files.add(fileDir)
        }

        if (yunxinLog.exists()) {
            files.add(yunxinLog)
        }

        if (agoraLog.exists()) {
            files.add(agoraLog)
        }

        ZipUtils.toZip(files, FileOutputStream(zipFile))
        return zipFile
    }

    /**
     * 获取日志文件
     * @return 日志文件
     */
    @Throws(IOException::class)
    private fun getLogFile(): File {
        val dateStr = dateFormat.format(Calendar.getInstance().time)
        // Builds the uid-date name that deleteExpireLog splits on the dash to recover the date.
        val fileName = YdlCommonRouterManager.getYdlCommonRoute().getUid().toString() + "-" + dateStr
        val file = File(getLogFolder(), fileName)
        if (!file.exists() || !file.isFile) {
            file.createNewFile()
        }

        return file
    }

    /**
     * 获取日志目录
     * @return 日志目录
     */
    private fun getLogFolder(): File {
        val dir = YdlCommonApp.app.externalCacheDir
        val absolutePath = dir!!.absolutePath
        var fileDir = File(absolutePath, "log")
        // Each level is created separately because mkdir does not create missing parents: first
        // the log folder, then NewYdlApp inside it.
        if (!fileDir.exists() || !fileDir.isDirectory) {
            fileDir.mkdir()
        }

        fileDir = File(fileDir, "NewYdlApp")
        if (!fileDir.exists() || !fileDir.isDirectory) {
            fileDir.mkdir()
        }

        return fileDir
    }

    /**
     * 获取网易云信的Log日志文件
     * @param context 上下文
     * @return 网易SDK内部日志文件
     */
    private fun getYunXinLog(context: Context): File {
        // The path is built under the directory from FileUtils.getSDDirectory and the package
        // name. It is returned even if nothing exists there, and zip checks for that.
        val dir = FileUtils.getSDDirectory() + "/" + context.packageName + "/nim/log"
        LogUtil.d(dir)
        return File(dir)
    }

    /**
     * 获取声网的日志文件
     * @param context 上下文
     * @return 声网Log文件
     */
    private fun getAgoraLog(context: Context): File {
        val dir = FileUtils.getSDDirectory() + "/" + context.packageName + "/agorasdk.log"
        return File(dir)
    }
}

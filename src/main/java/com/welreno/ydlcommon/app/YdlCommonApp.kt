/*
 * Holds the process-wide Application and runs one-time startup. initApp stores the Application,
 * deletes expired logs synchronously, then initializes RxTool, BuryPointUtils and the shared
 * ImagePicker, in that order.
 */
package com.welreno.ydlcommon.app

import android.annotation.SuppressLint
import android.app.Application

import com.lzy.imagepicker.ImagePicker
import com.lzy.imagepicker.view.CropImageView
import com.squareup.leakcanary.LeakCanary
import com.squareup.leakcanary.RefWatcher
import com.welreno.common.tools.RxTool
import com.welreno.ydlcommon.imagepicker.YdlImageLoader
import com.welreno.ydlcommon.log.LogHelper
import com.welreno.ydlcommon.tool.BuryPointUtils

@SuppressLint("StaticFieldLeak")
object YdlCommonApp {

    /**
     * Set only through initApp; reading it before initApp has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: Application
        private set

    fun initApp(app: Application) {
        this.app = app
        LogHelper.getInstance().deleteExpireLogSync()
        RxTool.init(app)
        BuryPointUtils.init()
        initImagePicker()

        if (LeakCanary.isInAnalyzerProcess(app)) {
            return
        }
    }

    lateinit var refWatcher: RefWatcher
        private set

    /**
     * Configures the shared picker to show the camera, allow up to 9 images and crop to a
     * rectangle with an 800x800 focus box, saved at 1000x1000.
     */
    private fun initImagePicker() {
        ImagePicker.getInstance().apply {
            imageLoader = YdlImageLoader()
            isShowCamera = true
            isCrop = true
            isSaveRectangle = true
            selectLimit = 9
            style = CropImageView.Style.RECTANGLE
            focusWidth = 800
            focusHeight = 800
            outPutX = 1000
            outPutY = 1000
        }
    }
}

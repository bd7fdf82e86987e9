/*
 * Bundles static helpers that callers reach through the companion object, with shared keys and
 * host strings. Toast, picker and pay-screen calls forward to their own classes. Voice and shake
 * flags go through YdlDataManager.local, while global info, new-year keywords and channel name go
 * through YdlDataManager.ram. The object keeps no state of its own beyond these constants and the
 * host variables.
 */
package com.welreno.ydlcommon.router

import android.app.Activity
import android.support.annotation.StringRes
import android.support.v7.app.AppCompatActivity
import com.welreno.ydlcommon.GlobalInfo
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.constant.YdlConstants
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.imagepicker.PickerCallback
import com.welreno.ydlcommon.imagepicker.YdlImagePicker
import com.welreno.ydlcommon.pay.PayActivity
import com.welreno.ydlcommon.pay.PayParams
import com.welreno.ydlcommon.pay.redpacket.jump.JumpPayActivity
import com.welreno.ydlcommon.remind.ToastHelper

class YdlCommonOut {

    companion object {

        const val PUBLISH_TYPE = "publish_type"

        const val BUNDLE = "bundle"

        const val HELP_URL="https://h2.counsel-app.example/ex-help/96"

        const val BIND_PHONE_ACTION = "wxbind"

        const val API_HOST = "https://app2.counsel-app.example/v3/"

        /**
         * These vars copy the YdlConstants values once, when the companion is first initialized,
         * and reassigning them does not change YdlConstants.
         */
        var API_HOST_H5 = YdlConstants.API_HOST_H5

        var API_HOST_WEB = YdlConstants.API_HOST_WEB

        const val SHAREZJ = "http://m.counsel-share.example/experts/"

        var ZJZHUYE = YdlConstants.ZJZHUYE

        var YUYDETAIL =YdlConstants.YUYDETAIL

        const val HOLDER_PARAM = "holder_param"

        const val SILENCED_CODE = 1000020


        fun showToast(content: String) {
            ToastHelper.show(content)
        }

        fun showToast(@StringRes stringId: Int) {
            ToastHelper.show(stringId)
        }


        fun getApp() = YdlCommonApp.app

        fun startJumpPayActivity(activity: Activity, payParams: PayParams, requestCode: Int) {
            activity.startActivityForResult(JumpPayActivity.newIntent(activity, payParams), requestCode)
            // Passing zero for both animations right after the start turns off the window
            // transition, so the jump pay screen opens with no animation.
            activity.overridePendingTransition(0, 0)
        }

        /**
         * Unlike startJumpPayActivity this keeps the default transition, and the result comes back
         * to the activity's onActivityResult under requestCode.
         */
        fun startPayActivity(activity: Activity, payParams: PayParams, requestCode: Int) {
            activity.startActivityForResult(PayActivity.newIntent(activity, payParams), requestCode)
        }

        fun isVoice() = YdlDataManager.local.isVoice()

        fun putVoice(voice: Boolean) {
            YdlDataManager.local.putVoice(voice)
        }

        fun isShake() = YdlDataManager.local.isShake()

        fun putShake(shake: Boolean) {
            YdlDataManager.local.putShake(shake)
        }

        fun getGlobalInfo() = YdlDataManager.ram.getGlobalInfo()

        fun setGlobalInfo(globalInfo: GlobalInfo) {
            YdlDataManager.ram.setGlobalInfo(globalInfo)
        }

        /**
         * A null value is handed to the ram store unchanged.
         */
        fun putNewYearKeyword(key: String, value: GlobalInfo.GlobalData.NewYearKeyword?) {
            YdlDataManager.ram.putNewYearKeyword(key,value)
        }

        fun getNewYearKeyword(key: String) = YdlDataManager.ram.getNewYearKeyword(key)

        /**
         * Returns null when no global info is set or its info is null, and otherwise hands the
         * lookup to that info object.
         */
        fun getNewYearKeyWordByContent(content:String?)=YdlDataManager.ram.getGlobalInfo()?.info?.getNewYearKeyWordByContent(content)

        fun startPicker(activity: AppCompatActivity, openCamera: Boolean, callback: PickerCallback) {
            YdlImagePicker.startPicker(activity, openCamera, callback)
        }

        fun getChannelName()=YdlDataManager.ram.getChannelName()
    }
}

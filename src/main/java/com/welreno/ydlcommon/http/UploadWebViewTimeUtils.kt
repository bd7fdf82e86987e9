/*
 * Sends a web page's timing report to the server. The page's init time, load time and net speed
 * are combined with the user id, channel, device details, app version, a timestamp and network
 * type into a WebViewTimeBean, turned into JSON with Gson and posted through ApiRequestUtil. The
 * result is only logged, and nothing is returned to the caller.
 */
package com.welreno.ydlcommon.http

import com.google.gson.Gson
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.RxDeviceTool
import com.welreno.common.tools.RxNetTool
import com.welreno.ydlcommon.app.YdlCommonApp
import com.welreno.ydlcommon.bean.WebViewTimeBean
import com.welreno.ydlcommon.data.YdlDataManager
import com.welreno.ydlcommon.http.api.ApiRequestUtil
import com.welreno.ydlcommon.router.YdlCommonRouterManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class UploadWebViewTimeUtils {
    companion object {
        fun uploadWebViewTime(url: String, initTime: String, loadTime: String, netSpeed: String) {
            val userInfo = YdlCommonRouterManager.getYdlCommonRoute().getUserInfo()
            // When there is no user info, the id is sent as an empty string rather than null.
            val userID = if (userInfo == null) "" else userInfo.userId
            val channel = YdlDataManager.ram.channelName
            // Joins manufacturer, brand and model, OS version and app version with commas, so the
            // app version is reported both here and in app_verison.
            val manufacturer: String = RxDeviceTool.getBuildMANUFACTURER() + "," + RxDeviceTool.getBuildBrandModel() + "," + RxDeviceTool.getOsBuileVersion() + "," + RxDeviceTool.getAppVersionName(
                YdlCommonApp.app)
            val app_verison: String = RxDeviceTool.getAppVersionName(YdlCommonApp.app)
            // Whole seconds since the epoch, cut down by integer division: 5999 ms gives "5".
            val timeStamp: String = "" + (System.currentTimeMillis() / 1000).toString()
            val networkType: String = RxNetTool.getNetWorkTypeName(YdlCommonApp.app)
            val bean =
                WebViewTimeBean(url, initTime, loadTime, channel, manufacturer, app_verison, timeStamp, "1", userID,netSpeed,networkType)
            val params: String = Gson().toJson(bean)
            // The request runs on the io scheduler and the log calls run on the main thread. The
            // returned Disposable is not kept, so the upload cannot be cancelled from here.
            ApiRequestUtil.uploadWebViewTime(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response -> LogUtil.d("upload status : " + response.code + " " + response.msg) },
                    { error -> LogUtil.d("upload log error: " + error.toString()) })
        }
    }


}

/*
 * Sends a report for a failed request, built by Command.upLoadLoginStatus from the URL parameter,
 * error code and message, as a fire-and-forget call.
 */
package com.welreno.ydlcommon.http

import com.welreno.common.tools.LogUtil
import com.welreno.ydlcommon.http.api.ApiRequestUtil
import com.welreno.ydlcommon.http.api.Command
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

object UpLoadLogUtils {
    fun upLoadLog(urlParam: String, errorCode: Int, msg: String) {
        val loginStatus = Command.upLoadLoginStatus(urlParam, errorCode, msg)

        // Both outcomes are only logged on the main thread; the error Consumer keeps a failed
        // upload from reaching RxJava's global error handler.
        ApiRequestUtil.upLoadLoginStatus(loginStatus)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                LogUtil.d("upload status : ${it.code} ${it.msg}")
            }, Consumer {
                LogUtil.d("upload log error: ${it}")
            })
    }
}

/*
 * Base error handler for subscribe calls: it filters out suppressed server errors and hands
 * subclasses one display string, chosen first by connectivity and then by
 * ThrowableUtil.getMessage.
 */
package com.welreno.ydlcommon.http

import android.text.TextUtils
import com.welreno.common.tools.LogUtil
import com.welreno.common.tools.RxNetTool
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.app.YdlCommonApp
import io.reactivex.functions.Consumer

abstract class ThrowableConsumer : Consumer<Throwable> {

    var errorCode: Int? = -1

    var urlParam: String? = null

    constructor()

    constructor(errorCode: Int?) {
        this.errorCode = errorCode
        // urlParam is still null when this logs, since this constructor never sets it.
        LogUtil.e("http-----------urlParam=$urlParam---errorCode=$errorCode")

    }

    constructor(urlParam: String?, errorCode: Int?) {
        this.urlParam = urlParam
        this.errorCode = errorCode
        LogUtil.e("http-----------urlParam=$urlParam---errorCode=$errorCode")
    }

    override fun accept(t: Throwable?) {
        val message1 = t?.cause?.message
        // A cause message of "-100" or that exact top-level message is only logged, as happens
        // with resultData and code -100; otherwise being offline outranks the throwable's own
        // type.
        if ((TextUtils.isEmpty(message1) || "-100" != message1) && "服务器内部错误异常" != t?.message) {
            if (RxNetTool.isConnected(YdlCommonApp.app)) {
                accept(ThrowableUtil.getMessage(t))
            } else {
                accept(YdlCommonApp.app.getString(R.string.network_error))
            }
        } else {
            LogUtil.e("Server internal error exception >>> ${t?.message}<<<")
        }
    }


    abstract fun accept(msg: String)
}

/*
 * Forwards OkHttp logging-interceptor messages to LogUtil info logs under the RetrofitLog tag.
 */
package com.welreno.ydlcommon.http

import com.welreno.common.tools.LogUtil
import okhttp3.logging.HttpLoggingInterceptor

object RetrofitLogger : HttpLoggingInterceptor.Logger {

    override fun log(message: String) {
        LogUtil.i("RetrofitLog", "retrofitBack = $message")
    }
}

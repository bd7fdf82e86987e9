/*
 * Maps a throwable from the HTTP layer to a localized user message from YdlCommonApp resources;
 * only ApiThrowable and CustomThrowable pass their own message through, with null becoming an
 * empty string.
 */
package com.welreno.ydlcommon.http

import com.google.gson.JsonParseException
import com.welreno.ydlcommon.R
import com.welreno.ydlcommon.app.YdlCommonApp
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import kotlin.jvm.JvmStatic
import retrofit2.HttpException

object ThrowableUtil {
    /**
     * A plain Throwable, such as those from resultData and resultJavaData, matches no branch and
     * yields loadfailed, so its server msg is not returned here.
     */
    @JvmStatic
    fun getMessage(t: Throwable?): String {
        // ConnectException and SocketTimeoutException are IOExceptions, so they are checked first
        return when (t) {
            is HttpException -> YdlCommonApp.app.getString(R.string.httperror)
            is JsonParseException -> YdlCommonApp.app.getString(R.string.httperror)
            is ConnectException -> YdlCommonApp.app.getString(R.string.network_error)
            is SocketTimeoutException -> YdlCommonApp.app.getString(R.string.timeout)
            is IOException -> YdlCommonApp.app.getString(R.string.data_error)
            is ApiThrowable -> t.message ?: ""
            is CustomThrowable -> t.message ?: ""
            else -> YdlCommonApp.app.getString(R.string.loadfailed)
        }
    }
}

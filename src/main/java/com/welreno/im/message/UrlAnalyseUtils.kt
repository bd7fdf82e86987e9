/*
 * Splits a URL string into its protocol, its host and its id query value, and none of the
 * functions keeps state between calls.
 */
package com.welreno.im.message

import android.text.TextUtils
import com.welreno.ydlcommon.TemporaryUtils

object UrlAnalyseUtils {

    fun getProtocol(url: String): String {
        var protocol = url
        if (!TextUtils.isEmpty(url) && url.contains("://")) {
            protocol = url.substring(0, url.indexOf("://"))
        }
        return protocol
    }

    fun getHost(url: String): String {
        var host = url
        if (url.contains("?")) {
            host = url.substring(url.indexOf("://") + 3, url.indexOf("?"))
        } else {
            host = url.substring(url.indexOf("://") + 3)
        }
        return host
    }


    /**
     * Reads only the "id" entry, so a URL without a query, or one ending in "?", gives an empty
     * id.
     */
    fun getParams(url: String): UrlParams {
        val params = UrlParams()
        if (url.contains("?") && !url.endsWith("?")) {
            val uParams = TemporaryUtils.getUrlParams(url)
            if (uParams != null) {
                uParams["id"]?.let {
                    params.id = it
                }
            }
        }
        return params
    }

    class UrlParams {
        var id: String = ""
            set(value) {
                field = value
            }
    }
}

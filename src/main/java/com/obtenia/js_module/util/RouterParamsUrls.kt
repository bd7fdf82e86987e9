/*
 * Splits a router URL into the full URL, kept as params, and a method name built from its host and
 * path.
 */
package com.obtenia.js_module.util

import android.net.Uri
import android.text.TextUtils
import android.util.Log

/**
 * 用处：解析路由参数
 */
class RouterParamsUrls(url: String) {
    private var uri: Uri? = null
    var params: String? = null
        private set
    var method: String? = null
        private set

    init {
        initParam(url)
    }

    private fun initParam(url: String) {
        uri = Uri.parse(url)
        if (uri == null) {
            return
        }
        params = url
        if (!TextUtils.isEmpty(params)) {
            // A single trailing double quote is dropped from params.
            val len = params!!.lastIndexOf("\"")
            if (len == params!!.length - 1) {
                params = params!!.substring(0, params!!.length - 1)
            }
        }
        val builder = StringBuilder()
        builder.append(uri!!.host).append(uri!!.path!!.replace("/", "_"))//domain:method 的组合
        method = builder.toString()
        Log.e("http", "------$method")
    }
}

/*
 * Parses one router URL in the constructor and exposes what it found. The URL's host picks one of
 * three analyses. Normal and h5 links fill method and params, while host "app" sets otherAppUri
 * and the isOtherApp flag. All setters are private, so each instance is a fixed result read by
 * YDLHaoShiRouterManager.
 */
package com.obtenia.ydl_router.haoshi

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import org.json.JSONObject
import java.io.UnsupportedEncodingException

/**
 * this is description : 此类是分析uri，获得调用的方法名，参数,partUri
 */
class YDLHaoShiRouterParamsUrls {

    private val TAG = YDLHaoShiRouterParamsUrls::class.java.name
    var method: String? = null
        private set
    var params: String? = null
        private set
    private var hasOtherApp//标志是否需要转化为OtherApp的标志
            : Boolean = false
    /**
     * 获得前往其他app的Uri
     * @return
     */
    var otherAppUri: Uri? = null
        private set
    /**
     * Parsed once in initParam and read by every analysis helper, so it must be set before any of
     * them runs.
     */
    private var uri: Uri? = null

    val isOtherApp: Boolean
        get() {
            return hasOtherApp
        }

    constructor(url: String) {
        initParam(url)
    }

    private fun initParam(url: String) {
        uri = Uri.parse(url)
        if (uri != null) {
            // Any host other than "h5" or "app" falls through to normalAnalysis, and that includes
            // a null host.
            when (uri?.host) {
                "h5" -> {
                    h5Analysis()
                }
                "app" //其他app的跳转方式
                -> {
                    otherAppAnalysis()
                }
                else ->normalAnalysis()

            }
        }
    }

    /**
     * 正常的跳转分析
     */
    private fun normalAnalysis() {

        hasOtherApp = false
        try {
            // Uri.getQueryParameter throws UnsupportedOperationException for a non-hierarchical
            // URI. That case is logged and params stays null.
            params = uri?.getQueryParameter("params")
        } catch (e: NullPointerException) {
            Log.e(TAG, "params参数为空")
        } catch (e: UnsupportedEncodingException) {
            Log.e(TAG, "解码错误")
        } catch (e: UnsupportedOperationException) {
            Log.e(TAG, "这不是一个uri格式的地址")
        }
        // The method name is built from host and path. For example, host "ceshi" with path "/home"
        // gives "ceshi" + "_home" = "ceshi_home", and a path "/a/b" adds "_a_b".
        method = uri?.host + uri!!.path!!.replace("/","_")
        if(!TextUtils.isEmpty(method)){

            // 去掉末尾多余的引号
            if (method!!.lastIndexOf("\"") == method!!.length-1 ) {
                method=method!!.substring(0,method!!.length-1)
            }

        }
        Log.e("http","------method="+method+"------params="+params)
    }

    /**
     * 前往其他app的分析
     */
    private fun otherAppAnalysis() {
        hasOtherApp = true
        var otherAppUrl: String? = null
        try {
            otherAppUrl = uri?.getQueryParameter("params")
        } catch (e: UnsupportedOperationException) {
            Log.e(TAG, "otherAppAnalysis 这不是一个uri格式的地址")
        } catch (e: NullPointerException) {
            Log.e(TAG, "不存在params参数")
        }
        // otherAppUri stays null when the "params" query parameter is missing or empty.
        if (!TextUtils.isEmpty(otherAppUrl)) {
            try {
                otherAppUri = Uri.parse(otherAppUrl)
            } catch (e: UnsupportedEncodingException) {
                Log.e(TAG, "otherAppAnalysis 解码错误")
            }
        }
    }
    /**
     * h5路由分析
     */
    private fun h5Analysis() {
        hasOtherApp = false
        // method is just "h5", whatever path the URL carries.
        method = uri?.host
        try {
            // If "url" is missing, the !! throws a NullPointerException, which is caught and
            // leaves params null. Otherwise params becomes JSON text such as {"url":"..."}.
            val url = uri?.getQueryParameter("url")!!
            val jsonObject = JSONObject()
            jsonObject.put("url", url)
            params = jsonObject.toString()

        } catch (e: UnsupportedOperationException) {
            Log.e(TAG, "h5Analysis 这不是一个uri格式的地址")
        } catch (e: NullPointerException) {
            Log.e(TAG, "不存在callback参数")
        }
    }

    /**
     * RN路由的处理
     */
    private fun rnAnalysis() {
        hasOtherApp = false
    }
}

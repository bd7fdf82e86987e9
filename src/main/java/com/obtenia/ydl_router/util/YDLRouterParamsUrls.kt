/*
 * Parses a router URL once, in the constructor, and picks a branch by host. h5 and unlisted hosts
 * get a method name and the params query value. The app host gets a target URI for another app,
 * and rn sets only the flag. Callers then read method, params, callBack, isOtherApp and
 * otherAppUri, whose setters are all private.
 */
package com.obtenia.ydl_router.util

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import java.io.UnsupportedEncodingException

class YDLRouterParamsUrls {

    private val TAG = YDLRouterParamsUrls::class.java.name

    var method: String? = null
        private set
    var params: String? = null
        private set
    private var uri: Uri? = null
    private var hasOtherApp = false
    var otherAppUri: Uri? = null
        private set
    var callBack: String? = ""
        private set

    fun isOtherApp(): Boolean {
        return hasOtherApp
    }

    constructor(url: String) {
        initParam(url)
    }

    private fun initParam(url: String) {
        // 解析url
        uri = Uri.parse(url)
        uri?.let {
            val host = it.host
            when (host) {
                // 普通h5页面 ydl-user://h5/differentc_completedorder
                "h5" -> {
                    h5Analysis()
                    return@let
                }
                // RN页面 ydl-user://rn/rn_view_path
                "rn" -> {
                    rnAnalysis()
                    return@let
                }
                // ydl-buy://app/parply-ydl:?params=%7B%22refundState%22:%223%22%7D
                "app" -> {
                    otherAppAnalysis()
                    return@let
                }
                else -> normalAnalysis()
            }
        }

    }

    /**
     * 普通 show_refundDetail
     * * ydl-user://main/show_refundDetail?params={"orderId":"xxx" , "companyId" : "xxx"}
     * * ydl-user://package/show_refundDetail?params={"orderId":"xxx" , "companyId" : "xxx"}
     */
    private fun normalAnalysis() {
        hasOtherApp = false
        try {
            // getQueryParameter returns the decoded value, or null when params is absent. It
            // throws UnsupportedOperationException for a non-hierarchical URI.
            params = uri!!.getQueryParameter("params")
        } catch (e: NullPointerException) {
            Log.e(TAG, "params参数为空")
        } catch (e: UnsupportedEncodingException) {
            Log.e(TAG, "解码错误")
        } catch (e: UnsupportedOperationException) {
            Log.e(TAG, "这不是一个uri格式的地址")
        }
        // 用host区分不同的入口, 用path来区分具体要跳转的地方
        method = uri!!.host + uri!!.path!!.replace("/".toRegex(), "_")
        if (!TextUtils.isEmpty(method)) {
            // Drops one trailing double quote so a quoted URL end still names a real method.
            val i = method!!.lastIndexOf("\"")
            if (i == method!!.length - 1) {
                method = method!!.substring(0, method!!.length - 1)
            }
        }
        Log.e("http", "------method=$method------params=$params")
    }

    /**
     * 其他应用 如 买单
     * ydl-user://app/parply-ydl:?params=%7B%22refundState%22:%223%22%7D
     */
    private fun otherAppAnalysis() {
        hasOtherApp = true
        var otherAppUrl: String? = null
        try {
            otherAppUrl = uri!!.getQueryParameter("params")
        } catch (e: UnsupportedOperationException) {
            Log.e(TAG, "otherAppAnalysis 这不是一个uri格式的地址")
        } catch (e: NullPointerException) {
            Log.e(TAG, "不存在params参数")
        }
        if (!TextUtils.isEmpty(otherAppUrl)) {
            try {
                // The decoded params value is itself the other app's URI, which openOtherApp opens
                // later.
                otherAppUri = Uri.parse(otherAppUrl)
            } catch (e: UnsupportedEncodingException) {
                Log.e(TAG, "otherAppAnalysis 解码错误")
            }

        }
    }

    /**
     * 普通h5页面
     * ydl-user://h5/differentc_completedorder?title="测试"&url="https://www.baidu.com"&isDefaultTitle=false&isScanGoodsFrom=false&isAuto=false&isShare=false
     */
    private fun h5Analysis() {
        hasOtherApp = false
        normalAnalysis()
        // Replaces the name from normalAnalysis, such as h5_differentc_completedorder, with just
        // h5. Every h5 page then reaches one handler and is told apart only by params.
        method = uri!!.host
    }


    /**
     * RN页面
     * ydl-user://rn/rn_view_path
     */
    private fun rnAnalysis() {
        hasOtherApp = false
    }

}

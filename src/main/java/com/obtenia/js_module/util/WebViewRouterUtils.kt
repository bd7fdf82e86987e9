/*
 * Uses plain substring matching to check whether a URL uses one of three custom schemes and names
 * one of four test routes. WebViewRouterManager uses the result to decide whether to intercept the
 * URL.
 */
package com.obtenia.js_module.util

import android.text.TextUtils

/**
 * 用处：webViewl相关的工具类，判断是否为自定义路由等
 */
class WebViewRouterUtils {

    companion object {
        /*路由规则部分*/
        private var ydlRouterUrl = "ydl-user://"
        private var ydlRouterUrl2 = "ydl-zixun://"
        private var ydlRouterUrl3 = "ydl-test://"
        private var METHOD_1 = "test/detail"
        private var METHOD_2 = "test/result"
        private var METHOD_3 = "test/pay"
        private var METHOD_4 = "test/list"

        /**
         * 判断是不是自定义测试路由url
         *
         * @param url
         * @return
         */
        fun isRouterUrl(url: String): Boolean {
            if (TextUtils.isEmpty(url)) {
                return false
            }
            // This uses contains, not startsWith, so the scheme may appear anywhere in the URL.
            // All three branches share the same route check.
            if (url.contains(ydlRouterUrl)) {
                if (containsMethod(url)) {//需判断是定义路由才会生效
                    return true
                }
            } else if (url.contains(ydlRouterUrl2)) {
                if (containsMethod(url)) {//需判断是定义路由才会生效
                    return true
                }
            } else if (url.contains(ydlRouterUrl3)) {
                if (containsMethod(url)) {//需判断是定义路由才会生效
                    return true
                }
            }
            return false
        }

        /**
         * 判断是否是自定义路由
         */
        private fun containsMethod(url: String): Boolean {
            // Route text anywhere in the URL, even in the query, counts as a match, and
            // test/detail also matches test/details.
            return url.contains(METHOD_1) || url.contains(METHOD_2)
                    || url.contains(METHOD_3) || url.contains(METHOD_4)
        }
    }
}

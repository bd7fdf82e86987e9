/*
 * Decides whether a URL loaded in the web view is a custom router link and, if so, hands it to
 * RouterAnalysis to run natively.
 */
package com.obtenia.js_module.manager

import com.obtenia.js_module.util.RouterParamsUrls
import com.obtenia.js_module.util.WebViewRouterUtils

/**
 * 用处：针对不同的路由处理
 */
class WebViewRouterManager {
    /**
     * 跳转到Native
     *
     * @param url
     * @return 是否符合自定义路由规则
     */
    fun toNative(url: String): Boolean {
        //判断是否为路由
        if (!WebViewRouterUtils.isRouterUrl(url)) {
            return false
        }

        var routerParamsUrls = RouterParamsUrls(url)
        RouterAnalysis.instance.routerInvoke(routerParamsUrls)
        // True tells the caller that the URL was consumed.
        return true
    }

}

/*
 * Turns parsed router URLs into calls on handler methods found by name through reflection.
 * routerInvoke calls a public (String, String) method on one YDLRouterImpl, passing the URL's
 * params and callback. routerHaoShiInvoke calls a one-String method on a HaoShiRouterImpl. Each
 * handler is made on first use and then reused.
 */
package com.obtenia.ydl_router.manager

import android.util.Log
import com.obtenia.ydl_router.haoshi.HaoShiRouterImpl
import com.obtenia.ydl_router.haoshi.YDLHaoShiRouterParamsUrls
import com.obtenia.ydl_router.listener.YDLRouterImpl
import com.obtenia.ydl_router.util.YDLRouterParamsUrls

/**
 * 路由解析器
 */
class YDLRouterAnalysis private constructor() {

    //内部
    private var mRouterImpl: YDLRouterImpl? = null
    //好食
    private var mRouterHaoShiImpl: HaoShiRouterImpl? = null

    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { YDLRouterAnalysis() }
    }

    /**
     * 内部路由解析
     */
    fun routerInvoke(paramsUrls: YDLRouterParamsUrls) {
        try {
            getYDLRouterImpl().javaClass.getMethod(paramsUrls.method, String::class.java, String::class.java).invoke(getYDLRouterImpl(), paramsUrls.params, paramsUrls.callBack)
        } catch (e: Exception) {
            Log.e(YDLRouterAnalysis::class.java.simpleName, "路由解析失败")
        }
    }

    /**
     * 好食路由解析
     */
    fun routerHaoShiInvoke(paramsUrls: YDLHaoShiRouterParamsUrls) {
        try {
            getYDLHaoShiRouterImpl().javaClass.getMethod(paramsUrls.method, String::class.java).invoke(getYDLHaoShiRouterImpl(), paramsUrls.params)
        } catch (e: Exception) {
            Log.e(YDLRouterAnalysis::class.java.simpleName, "好食路由解析失败")
        }
    }

    private fun getYDLRouterImpl(): YDLRouterImpl {
        if (mRouterImpl == null) {
            mRouterImpl = YDLRouterImpl()
        }
        return mRouterImpl!!
    }

    private fun getYDLHaoShiRouterImpl(): HaoShiRouterImpl {
        if (mRouterHaoShiImpl == null) {
            mRouterHaoShiImpl = HaoShiRouterImpl()
        }
        return mRouterHaoShiImpl!!
    }
}

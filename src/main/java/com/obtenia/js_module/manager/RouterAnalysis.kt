/*
 * Uses reflection to send a parsed router URL to the JSInterfaceImpl method whose name matches. It
 * does this through one lazily created, synchronized singleton.
 */
package com.obtenia.js_module.manager

import com.obtenia.js_module.listener.JSInterfaceImpl
import com.obtenia.js_module.util.RouterParamsUrls

class RouterAnalysis private constructor() {
    companion object {
        val instance: RouterAnalysis by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RouterAnalysis() }
    }

    private var mIJSInterface: JSInterfaceImpl? = null

    fun routerInvoke(paramsUrls: RouterParamsUrls) {
        try {
            val javaClass = getJSInterface().javaClass
            // Looks up a public method that takes one String. Any failure, such as an unknown
            // name, is swallowed and nothing happens.
            javaClass.getMethod(paramsUrls.method, String::class.java).invoke(getJSInterface(), paramsUrls.params)
        } catch (e: Exception) {
        }
    }

    private fun getJSInterface(): JSInterfaceImpl {
        if (null == mIJSInterface) {
            mIJSInterface = JSInterfaceImpl()
        }
        return mIJSInterface!!
    }

}

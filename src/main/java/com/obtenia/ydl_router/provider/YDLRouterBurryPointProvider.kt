package com.obtenia.ydl_router.provider

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * The service at "/burry/point" that records a click reported by a page.
 */
interface YDLRouterBurryPointProvider : IProvider {
    fun burryPoint(className: String, clickName: String)
}

/*
 * Collects string pairs for a route in a map made lazily; a repeated name replaces its value, and
 * extra returns that same map.
 */
package com.obtenia.ydl_router.manager

/**
 * 路由参数
 *
 * @method：路由参数封装
 */
class YDLRouterParams {

    private var mExtras: MutableMap<String, String>? = null

    private fun initExtra() {
        if (mExtras == null)
            mExtras = HashMap()
    }

    fun putExtra(name: String, value: String): YDLRouterParams {
        initExtra()
        mExtras!![name] = value
        return this
    }

    val extra: Map<String, String>
        get() {
            initExtra()
            return mExtras!!
        }
}

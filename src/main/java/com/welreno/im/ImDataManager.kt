/*
 * Gives the IM module one access point for its ImHttp client. Each read of http first asks
 * PatchProxy, and unless the proxy claims the call it returns ImHttpImpl.instance.
 */
package com.welreno.im

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.im.http.ImHttp
import com.welreno.im.http.ImHttpImpl

object ImDataManager {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    val http: ImHttp
        get() {
            val result = PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                changeQuickRedirect,
                false,
                7463,
                arrayOf<Class<*>>(),
                ImHttp::class.java
            )
            return if (result.isSupported) result.result as ImHttp else ImHttpImpl.instance
        }
}

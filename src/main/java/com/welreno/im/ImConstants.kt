/*
 * Holds the IM module's page size, a not-logged-in response code and five H5 page URLs, each built
 * by appending a path to a host taken from YdlCommonOut or YdlRetrofitUtils. Every URL getter
 * first passes the call to PatchProxy with an empty argument list and String as the return type.
 * When the proxy reports isSupported, its result, cast to String, is returned instead of the
 * stored field.
 */
package com.welreno.im

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.http.YdlRetrofitUtils
import com.welreno.ydlcommon.router.YdlCommonOut

class ImConstants {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        const val PAGE_SIZE = 20
        const val HTTP_CODE_UNLOGIN = 100005
        /**
         * The concatenation runs once, when the companion object initializes, and is kept in the
         * backing field. The getter returns that stored value and never rebuilds it, even if the
         * host changes later.
         */
        val YYPJ: String = YdlCommonOut.API_HOST_H5 + "comment/"
            get() {
                val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7458, arrayOf<Class<*>>(), String::class.java)
                // If the proxy claims the call, the getter returns whatever string the proxy
                // produced.
                return if (result.isSupported) {
                    result.result as String
                } else {
                    field
                }
            }

        /**
         * The URL ends with "id=", so callers must append the id value directly after it.
         */
        val YTZDETAIL: String = YdlRetrofitUtils.YDL_H5 + "confideDetail?id="
            get() {
                val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7459, arrayOf<Class<*>>(), String::class.java)
                return if (result.isSupported) {
                    result.result as String
                } else {
                    field
                }
            }

        val H5VIDEO_INFO: String = YdlCommonOut.API_HOST_H5 + "ex-help/76"
            get() {
                val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7460, arrayOf<Class<*>>(), String::class.java)
                return if (result.isSupported) {
                    result.result as String
                } else {
                    field
                }
            }

        val MY_CHAT: String = YdlCommonOut.API_HOST_H5 + "consult/my-chat"
            get() {
                val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7461, arrayOf<Class<*>>(), String::class.java)
                return if (result.isSupported) {
                    result.result as String
                } else {
                    field
                }
            }

        val FREEDTAIL: String = YdlCommonOut.API_HOST_H5 + "consult-trial/"
            get() {
                val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 7462, arrayOf<Class<*>>(), String::class.java)
                return if (result.isSupported) {
                    result.result as String
                } else {
                    field
                }
            }
    }
}

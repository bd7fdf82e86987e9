/*
 * Holds shared keys and a code for switching the main tab, each behind an accessor that first asks
 * PatchProxy whether to take the call. When the proxy takes a getter call, its result replaces the
 * stored value. When it takes a setter call, the new value is not stored.
 */
package com.welreno.ydlcommon.utils

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MainUtils {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
        /**
         * Read-only, so only the proxy can change what callers read.
         */
        val MAIN_TAB_INDEX: String = "IMainNewIntent.MAIN_TAB_INDEX"
            get() {
                val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 13333, emptyArray<Class<*>>(), String::class.java)
                if (result.isSupported) {
                    return result.result as String
                }
                return field
            }
        /**
         * Can be reassigned at runtime; it lives in the companion, so every reader sees the new
         * tag.
         */
        var ACTION_TAG: String = "IMainNewIntent.TAG"
            get() {
                val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 13329, emptyArray<Class<*>>(), String::class.java)
                if (result.isSupported) {
                    return result.result as String
                }
                return field
            }
            set(actionTag) {
                if (!PatchProxy.proxy(arrayOf<Any>(actionTag), this, changeQuickRedirect, false, 13330, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
                    field = actionTag
                }
            }
        /**
         * Defaults to 1. A proxied result must be an Int, or the cast throws ClassCastException.
         */
        var JUMP_MAIN_TAB_CHANGE: Int = 1
            get() {
                val result = PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 13331, emptyArray<Class<*>>(), Int::class.java)
                if (result.isSupported) {
                    return result.result as Int
                }
                return field
            }
            set(jumpMainTabChange) {
                if (!PatchProxy.proxy(arrayOf<Any>(jumpMainTabChange), this, changeQuickRedirect, false, 13332, arrayOf<Class<*>>(Int::class.java), Void.TYPE).isSupported) {
                    field = jumpMainTabChange
                }
            }
    }

}

/*
 * Holds one extra entry for the share dialog: an image resource id, a label and an optional
 * action, with the label's setter routed through the PatchProxy check.
 */
package com.welreno.ydlcommon.share

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class ShareMoreBean(var imageResId : Int, actionName : String, var shareMoreAction : ShareMoreAction?) {
    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * The initializer writes the backing field directly, so the constructor value skips this
     * setter; only later assignments go through it.
     */
    var actionName : String = actionName
        set(value) {
            if (changeQuickRedirect != null) {
                val isSupport = PatchProxy.proxy(arrayOf<Any>(value), this, changeQuickRedirect, false, 13117, arrayOf<Class<*>>(String::class.java), Void.TYPE)
                if (isSupport.isSupported) {
                    return
                }
            }
            field = value
        }
}

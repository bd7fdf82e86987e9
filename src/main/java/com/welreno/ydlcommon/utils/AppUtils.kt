/*
 * Tells whether a service with a given class name is among the running services that the system
 * reports.
 */
package com.welreno.ydlcommon.utils

import android.app.ActivityManager
import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

/**
 * Desc:    判断服务是否开启
 *
 */
object AppUtils {
    
    /**
     * An empty name or an empty list gives false. Any exact class-name match gives true, and the
     * loop does not stop early.
     */
    fun isServiceRunning(context: Context, className: String): Boolean {
        // When PatchProxy takes the call, its boolean result is returned in place of the check.
        val result = PatchProxy.proxy(arrayOf<Any>(context, className), this, changeQuickRedirect, false, 13277, arrayOf<Class<*>>(Context::class.java, String::class.java), Boolean::class.javaPrimitiveType)
        if (result.isSupported) {
            return result.result as Boolean
        }

        if (className.length==0) return false
        var isRunning = false
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // At most 30 entries come back, so a running service outside them is reported as not
        // running.
        val serviceList = am.getRunningServices(30)
        if (serviceList.isEmpty()) {
            return false
        }
        for (i in serviceList.indices) {
            if (serviceList[i].service.className == className) {
                isRunning = true
            }
        }
        return isRunning
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

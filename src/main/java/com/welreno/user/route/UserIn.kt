/*
 * Forwards user-module requests to the routers held by RouterManager: main and splash intents, IM
 * account, chatting-account mode, login, logout and data clearing, and closing the course, FM and
 * phone-call players. Every method first passes its arguments, their declared classes and a
 * distinct integer constant to PatchProxy.proxy with changeQuickRedirect. Only when the result is
 * not supported does it run its own body. Otherwise a value-returning method returns the proxied
 * result instead.
 */
package com.welreno.user.route

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.welreno.router.RouterManager
import com.welreno.router.im.IMLoginInfo
import com.welreno.router.im.IMRequestCallback

object UserIn {
    /**
     * The safe call on getAppRouter makes this return null when no app router is registered, so
     * callers must handle a null Intent.
     */
    fun mainIntent(activity: Activity): Intent? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 10963, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)
        return if (result.isSupported) {
            result.result as Intent?
        } else {
            RouterManager.getAppRouter()?.mainIntent(activity)
        }
    }

    fun mainIntent(context: Context, selectTab: Int): Intent? {
        // selectTab is boxed with Integer.valueOf while the class array declares the primitive
        // int, so the proxy sees the signature (Context, int). The app router always receives
        // false as its third argument.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(context, Integer.valueOf(selectTab)), this, changeQuickRedirect, false, 10964, arrayOf<Class<*>>(Context::class.java, Int::class.javaPrimitiveType!!), Intent::class.java)
        return if (result.isSupported) {
            result.result as Intent?
        } else {
            RouterManager.getAppRouter()?.mainIntent(context, selectTab, false)
        }
    }

    /**
     * No null check is applied to getImRouter's result here or in the other IM methods, unlike the
     * app, course, FM and phone-call routers.
     */
    fun imSetAccount(account: String) {
        if (!PatchProxy.proxy(arrayOf(account), this, changeQuickRedirect, false, 10965, arrayOf<Class<*>>(String::class.java), Void.TYPE).isSupported) {
            RouterManager.getImRouter().setAccount(account)
        }
    }

    fun splashIntent(activity: Activity): Intent? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(activity), this, changeQuickRedirect, false, 10966, arrayOf<Class<*>>(Activity::class.java), Intent::class.java)
        return if (result.isSupported) {
            result.result as Intent?
        } else {
            RouterManager.getAppRouter()?.splashIntent(activity)
        }
    }

    fun setChattingAccountAll() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10967, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            RouterManager.getImRouter().setChattingAccountAll()
        }
    }

    fun setChattingAccountNone() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10968, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            RouterManager.getImRouter().setChattingAccountNone()
        }
    }

    /**
     * The callback may accept IMLoginInfo or any supertype and is handed to the IM router's login
     * as is.
     */
    fun imLogin(info: IMLoginInfo, callback: IMRequestCallback<in IMLoginInfo>) {
        if (!PatchProxy.proxy(arrayOf(info, callback), this, changeQuickRedirect, false, 10969, arrayOf<Class<*>>(IMLoginInfo::class.java, IMRequestCallback::class.java), Void.TYPE).isSupported) {
            RouterManager.getImRouter().login(info, callback)
        }
    }

    fun imLogout() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10970, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            RouterManager.getImRouter().logout()
        }
    }

    /**
     * Each router is null-checked on its own, so a missing course router does not stop the FM or
     * phone-call player from being closed.
     */
    fun closePlayer() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10971, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            RouterManager.getCourseRouter()?.closePlayer()
            RouterManager.getFMRouter()?.closePlayer()
            RouterManager.getPhoneCallRouter()?.closePlayer()
        }
    }

    fun clearImData() {
        if (!PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10972, arrayOf<Class<*>>(), Void.TYPE).isSupported) {
            RouterManager.getImRouter().clear()
        }
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

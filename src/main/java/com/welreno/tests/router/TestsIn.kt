/*
 * Gives the tests module one entry point to features owned by other modules. On every call it
 * looks up the user, dynamic, IM or app router from RouterManager instead of keeping a reference.
 * Each method first offers the call to the Robust hook and only reaches a router when no patch
 * handles it. Where the router lookup may yield null, the methods answer false or null instead of
 * throwing.
 */
package com.welreno.tests.router

import android.app.Activity
import android.content.Intent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.welreno.router.RouterManager
import com.welreno.router.im.IMRequestCallback

object TestsIn {
    // Robust hot-patch hook
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun isLogin(): Boolean {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 10706, arrayOfNulls<Class<*>>(0), Boolean::class.javaPrimitiveType)
        // When the user router is absent, the user counts as logged out.
        return if (result.isSupported) {
            result.result as Boolean
        } else RouterManager.getUserRouter()?.isLogin() ?: false
    }

    fun loginWayIntent(activity: Activity): Intent? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 10707, arrayOf<Class<*>?>(Activity::class.java), Intent::class.java)
        // Returns null when the user router is absent, so callers must check the result before
        // starting an activity with it.
        return if (result.isSupported) result.result as Intent? else RouterManager.getUserRouter()?.loginWayIntent(activity)
    }

    fun publishTrendIntent(activity: Activity, url: String, cover: String, title: String): Intent? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(activity, url, cover, title), this, changeQuickRedirect, false, 10708,
                arrayOf<Class<*>?>(Activity::class.java, String::class.java, String::class.java, String::class.java), Intent::class.java)
        // Passes url, cover and title unchanged to the dynamic router, and returns null when that
        // router is absent.
        return if (result.isSupported) result.result as Intent? else RouterManager.getDynamicRouter()?.publishTrendIntent(activity, url, cover, title)
    }

    /**
     * The nullable title, head, url and share_url are forwarded as they are. Nothing is returned,
     * so the outcome reaches the caller only through callback. In the hook's type list, id is
     * given as a primitive int.
     */
    fun sendTestResultMessage(uid: String, content: String, title: String?, head: String?, url: String?, id: Int, share_url: String?, callback: IMRequestCallback<in Void>) {
        if (!PatchProxy.proxy(arrayOf<Any?>(uid, content, title, head, url, id, share_url, callback), this, changeQuickRedirect, false, 10709,
                        arrayOf<Class<*>?>(String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                                Int::class.javaPrimitiveType, String::class.java, IMRequestCallback::class.java), Void.TYPE).isSupported) {
            RouterManager.getImRouter().sendTestResultMessage(uid, content, title, head, url, id, share_url, callback)
        }
    }

    fun myRedPockIntent(activity: Activity) {
        if (!PatchProxy.proxy(arrayOf<Any?>(activity), this, changeQuickRedirect, false, 10710, arrayOf<Class<*>?>(Activity::class.java), Void.TYPE).isSupported) {
            // Builds the intent and starts it at once from the given activity, so unlike
            // loginWayIntent, the caller gets no Intent back.
            activity.startActivity(RouterManager.getAppRouter()?.myRedPockIntent(activity))
        }
    }
}

/*
 * Error consumer for the connectionJava request. It shows the throwable's message as a toast, or a
 * fixed connection-failed text when the message is null. It holds no activity, so
 * ConnectDismissAction is the one that hides the progress dialog.
 */
package com.jalvitra.welreno.router

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.remind.ToastHelper
import io.reactivex.functions.Consumer

internal object ConnectErrorConsumer : Consumer<Throwable> { override fun accept(throwable: Throwable) {
        if (PatchProxy.isSupport(arrayOf<Any>(throwable), this, changeQuickRedirect, false, 971, arrayOf<Class<*>>(Throwable::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(throwable), this, changeQuickRedirect, false, 971, arrayOf<Class<*>>(Throwable::class.java!!), Void.TYPE)
            return
        }
        ToastHelper.show(throwable.message ?: "连接失败")
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

/*
 * Error handler for the callPhp request. It hides the H5 activity's progress dialog, which
 * CallPhpProgressConsumer showed on subscribe, and then shows the message as a toast. Because it
 * implements ThrowableConsumer, its accept receives a message string rather than the Throwable.
 */
package com.jalvitra.welreno.router

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.h5.NewH5Activity
import com.welreno.ydlcommon.http.ThrowableConsumer
import com.welreno.ydlcommon.remind.ToastHelper

internal class CallPhpErrorConsumer : ThrowableConsumer {
    private var activity: NewH5Activity? = null

    constructor(activity: NewH5Activity) : super() {
        this.activity = activity
    }

    override fun accept(msg: String) {
        if (PatchProxy.isSupport(arrayOf<String>(msg), this, changeQuickRedirect, false, 964, arrayOf<Class<*>>(String::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<String>(msg), this, changeQuickRedirect, false, 964, arrayOf<Class<*>>(String::class.java!!), Void.TYPE)
            return
        }
        if (activity != null) {
            // The !! is only reached after the null check just above, so it cannot throw here.
            activity!!.dismissProgressDialog()
        }
        ToastHelper.show(msg)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

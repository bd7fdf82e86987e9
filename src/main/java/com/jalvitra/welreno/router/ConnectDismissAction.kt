/*
 * Terminate action for the connectionJava request. It is registered with doAfterTerminate, so it
 * runs after either the success consumer or the error consumer has finished. It then hides the
 * progress dialog that ConnectProgressConsumer opened, so neither outcome leaves that dialog on
 * screen.
 */
package com.jalvitra.welreno.router

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.h5.NewH5Activity
import io.reactivex.functions.Action

internal class ConnectDismissAction : Action {
    private var activity: NewH5Activity? = null

    constructor(activity: NewH5Activity) {
        this.activity = activity
    }

    @Throws(Exception::class)
    override fun run() {
        if (PatchProxy.isSupport(arrayOf(), this, changeQuickRedirect, false, 967, arrayOf(), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(), this, changeQuickRedirect, false, 967, arrayOf(), Void.TYPE)
            return
        }
        if (activity != null) {
            // The !! follows the null check on the line above, so it cannot throw here.
            activity!!.dismissProgressDialog()
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

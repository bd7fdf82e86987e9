/*
 * Subscribe hook for the connectionJava request: doOnSubscribe runs it when the request starts,
 * and it shows the H5 activity's progress dialog with an empty message. ConnectDismissAction hides
 * that dialog after the request ends, so the two belong on the same chain as a pair.
 */
package com.jalvitra.welreno.router

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.ydlcommon.h5.NewH5Activity
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class ConnectProgressConsumer<T> : Consumer<Disposable> {

    /**
     * Declared nullable, but the only constructor always assigns it.
     */
    private var activity: NewH5Activity? = null

    constructor(activity: NewH5Activity) {
        this.activity = activity
    }

    @Throws(Exception::class)
    override fun accept(disposable: Disposable) {
        if (PatchProxy.isSupport(arrayOf<Any>(disposable), this, changeQuickRedirect, false, 966, arrayOf<Class<*>>(Disposable::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any>(disposable), this, changeQuickRedirect, false, 966, arrayOf<Class<*>>(Disposable::class.java!!), Void.TYPE)
            return
        }
        if (activity != null) {
            activity!!.showProgressDialog("")
        }
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

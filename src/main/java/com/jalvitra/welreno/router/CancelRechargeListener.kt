/*
 * Negative-button handler for the recharge dialog in CallPhpResponseConsumer. It only dismisses
 * the dialog and accepts a null dialog argument. As an object, it is one stateless instance shared
 * by every dialog that uses it.
 */
package com.jalvitra.welreno.router

import android.content.DialogInterface
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

internal object CancelRechargeListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) {
        if (PatchProxy.isSupport(arrayOf<Any?>(di, i), this, changeQuickRedirect, false, 961, arrayOf<Class<*>>(DialogInterface::class.java!!, Integer.TYPE), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<Any?>(di, i), this, changeQuickRedirect, false, 961, arrayOf<Class<*>>(DialogInterface::class.java!!, Integer.TYPE), Void.TYPE)
            return
        }
        di?.dismiss()
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

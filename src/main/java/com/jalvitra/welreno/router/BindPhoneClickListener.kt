/*
 * Click handler for the confirm button of the phone-binding dialog. It opens InputPhoneActivity in
 * "wxbind" mode from the activity of the ConnectResponseConsumer that created it. That activity is
 * read from the consumer at click time, not copied when the listener is built.
 */
package com.jalvitra.welreno.router

import android.view.View
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.welreno.user.ui.InputPhoneActivity

internal class BindPhoneClickListener(private val consumer: ConnectResponseConsumer<*>) : View.OnClickListener {

    override fun onClick(v: View) {
        if (PatchProxy.isSupport(arrayOf<View>(v), this, changeQuickRedirect, false, 969, arrayOf<Class<*>>(View::class.java!!), Void.TYPE)) {
            PatchProxy.accessDispatchVoid(arrayOf<View>(v), this, changeQuickRedirect, false, 969, arrayOf<Class<*>>(View::class.java!!), Void.TYPE)
            return
        }
        InputPhoneActivity.start(consumer.activity, "wxbind", null, false)
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

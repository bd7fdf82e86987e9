/*
 * Left-button handler for the network-warning dialog in callAgora; a click runs no code of its
 * own.
 */
package com.jalvitra.welreno.router

import android.view.View
import com.meituan.robust.ChangeQuickRedirect

internal object NoCallClickListener : View.OnClickListener {
    override fun onClick(v: View) {
    }

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
}

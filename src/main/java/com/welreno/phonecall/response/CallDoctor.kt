/*
 * Serializable response that holds a list of listeners as TellData and a list of call types as
 * CallTag.
 */
package com.welreno.phonecall.response

import com.meituan.robust.ChangeQuickRedirect
import com.welreno.ydlcommon.h5.TellData

import java.io.Serializable

data class CallDoctor(
        val listeners: List<TellData>,
        val types: List<CallTag>
):Serializable{
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

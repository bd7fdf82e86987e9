/*
 * Request command built on BaseCommand that carries id and type strings.
 */
package com.welreno.phonecall.param

import com.meituan.robust.ChangeQuickRedirect
import com.welreno.ydlcommon.http.BaseCommand

class ConnectParamJava() : BaseCommand() {
    var id: String = "0"
    var type: String = "1"

    /**
     * The primary constructor leaves the defaults "0" and "1", while this one replaces both.
     */
    constructor(id: String, type: String) : this() {
        this.id = id
        this.type = type
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Holds the settings for connecting a call, where isCheckStatus always stays 1.
 */
package com.welreno.phonecall.param

import com.meituan.robust.ChangeQuickRedirect

class ConnectParam {
    var id: Int = 0
    var isAxb = 1
    var callType = "agora"
    var isCheckStatus=1
    /**
     * Property initializers run first, so this constructor overrides the defaults "agora" and 1
     * with an empty type and 0.
     */
    constructor(id: Int) {
        this.id = id
        // a plain connection: no call type and no AXB number
        this.callType = ""
        this.isAxb = 0
    }

    constructor(id: Int, isAxb: Int, callType: String) {
        this.id = id
        this.isAxb = isAxb
        this.callType = callType
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

/*
 * Mutable keyword record; IConsultantRouter's hot search getter and setter pass lists of these.
 */
package com.welreno.router.consultant

import com.meituan.robust.ChangeQuickRedirect

class Keyworks  {

    var keyword: String? = null
    var id: Int = 0
    var url: String? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

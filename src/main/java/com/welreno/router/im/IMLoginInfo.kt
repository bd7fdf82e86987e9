/*
 * Immutable account and password pair that IIMRouter's imLogin and login take.
 */
package com.welreno.router.im

import com.meituan.robust.ChangeQuickRedirect

data class IMLoginInfo(val account: String, val passWord: String){
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}

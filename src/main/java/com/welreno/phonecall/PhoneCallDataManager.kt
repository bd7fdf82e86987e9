/*
 * Returns PhoneCallHttpImpl.instance typed as PhoneCallHttp, so callers depend only on the
 * interface.
 */
package com.welreno.phonecall

import com.welreno.phonecall.http.PhoneCallHttp
import com.welreno.phonecall.http.PhoneCallHttpImpl

object PhoneCallDataManager {
    fun getHttp() : PhoneCallHttp {
        return PhoneCallHttpImpl.instance
    }

}
